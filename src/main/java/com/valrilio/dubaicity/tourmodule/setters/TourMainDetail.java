/*
 * Carries one main tour entry's tour id, exposed through a getter only.
 */
package com.valrilio.dubaicity.tourmodule.setters;

public class TourMainDetail {
    private String cityTourID;

    public String getCityTourID() {
        return cityTourID;
    }
}
