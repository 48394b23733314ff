/*
 * Carries one tour image's tour id, exposed through a getter only.
 */
package com.valrilio.dubaicity.tourmodule.setters;

public class CityTourImage {
    private String cityTourId;

    public String getCityTourId() {
        return cityTourId;
    }
}
