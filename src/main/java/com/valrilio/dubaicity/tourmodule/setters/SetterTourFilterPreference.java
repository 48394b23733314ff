package com.valrilio.dubaicity.tourmodule.setters;

/**
 * The tour type name that the tour lists are filtered to, null when they show all.
 */
public class SetterTourFilterPreference {
    public static String tourTypeName = null;

    public static void resetPreference() {
        tourTypeName = null;
    }
}
