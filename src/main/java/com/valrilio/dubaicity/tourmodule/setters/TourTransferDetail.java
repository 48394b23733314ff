/*
 * Carries one transfer entry's tour id, exposed through a getter only.
 */
package com.valrilio.dubaicity.tourmodule.setters;

public class TourTransferDetail {
    private String cityTourID;

    public String getCityTourID() {
        return cityTourID;
    }
}
