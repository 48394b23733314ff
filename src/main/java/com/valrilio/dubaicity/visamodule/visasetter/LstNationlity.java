/*
 * Holds a nationality's id as text, set through a setter only.
 */
package com.valrilio.dubaicity.visamodule.visasetter;

public class LstNationlity {
    private String nationalityId;

    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }
}
