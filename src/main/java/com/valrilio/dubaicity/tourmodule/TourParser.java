/*
 * Parses the tour list JSON with Gson into SetterTourLists; null or empty input yields null, and
 * malformed JSON throws JsonSyntaxException.
 */
package com.valrilio.dubaicity.tourmodule;

import com.google.gson.Gson;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourLists;

public class TourParser {
    /**
     * Reads getTourlist's answer.
     */
    public static SetterTourLists getToursCache(String response) {
        return new Gson().fromJson(response, SetterTourLists.class);
    }
}
