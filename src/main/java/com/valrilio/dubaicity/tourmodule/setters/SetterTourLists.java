/*
 * Gson fills the list from the TourList key; when an answer lacks that key the getter returns
 * null, not an empty list.
 */
package com.valrilio.dubaicity.tourmodule.setters;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * getTourlist's answer, as Gson reads it.
 */
public class SetterTourLists {
    @SerializedName("TourList")
    private ArrayList<TourList> tourList;

    public ArrayList<TourList> getTourList() {
        return tourList;
    }
}
