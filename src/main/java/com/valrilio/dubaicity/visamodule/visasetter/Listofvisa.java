/*
 * Holds a visa country's numeric id and name, set through setters only.
 */
package com.valrilio.dubaicity.visamodule.visasetter;

public class Listofvisa {
    private int countryId;
    private String countryName;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
