/*
 * Carries one review's tour id, named tourId here, exposed through a getter only.
 */
package com.valrilio.dubaicity.tourmodule.setters;

public class TourReview {
    private String tourId;

    public String getTourId() {
        return tourId;
    }
}
