/*
 * Checks TourDetailFilter.filterDetail against one fixed set of detail, transfer, image and review
 * entries parsed by Gson, changing only the main tour list. Each test asserts the sizes and ids
 * left in each list, and that TourModel's singleton now holds the returned object.
 */
package com.valrilio.dubaicity.tourmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourDetailv2;

import org.junit.Test;

public class TourDetailFilterTest {
    /**
     * The ids mix digits with upper and lower case letters, so the expected counts show which ids
     * match; images use the key cityTourId and reviews use tourId.
     */
    private static final String PARTS = "'detail':[{'cityTourID':'1'},{'cityTourID':'2'},{'cityTourID':'a'}],"
            + "'tourTransferDetails':[{'cityTourID':'1'},{'cityTourID':'2'},{'cityTourID':'A'},{'cityTourID':'b'}],"
            + "'cityTourImageList':[{'cityTourId':'1'},{'cityTourId':'a'}],"
            + "'cityTourReview':[{'tourId':'2'},{'tourId':'a'}]";

    private static SetterTourDetailv2 detail(String mainTours) {
        // Single quotes keep the JSON readable and become double quotes here; an empty argument
        // gives an empty tourMainDetail array.
        return new Gson().fromJson(("{'tourMainDetail':[" + mainTours + "]," + PARTS + "}").replace('\'', '"'), SetterTourDetailv2.class);
    }

    @Test
    public void mainToursKeepOnlyTheirOwnEntriesOncePerListing() {
        SetterTourDetailv2 trimmed = TourDetailFilter.filterDetail(detail("{'cityTourID':'1'},{'cityTourID':'a'},{'cityTourID':'1'}"));
        assertEquals(3, trimmed.getDetail().size());
        assertEquals("1", trimmed.getDetail().get(0).getCityTourID());
        assertEquals("a", trimmed.getDetail().get(1).getCityTourID());
        assertEquals("1", trimmed.getDetail().get(2).getCityTourID());
        assertEquals(2, trimmed.getTourTransferDetails().size());
        // Images 1 and a, with main tours 1, a, 1, are expected to give three entries, one for
        // each listing.
        assertEquals(3, trimmed.getCityTourImageList().size());
        assertEquals(1, trimmed.getCityTourReview().size());
        assertEquals("a", trimmed.getCityTourReview().get(0).getTourId());
        assertSame(trimmed, TourModel.getInstance().getSetterTourDetailv2());
    }

    @Test
    public void withoutMainToursEveryDetailImageAndReviewStaysWithTheDetailsTransfersIgnoringCase() {
        SetterTourDetailv2 trimmed = TourDetailFilter.filterDetail(detail(""));
        assertEquals(3, trimmed.getDetail().size());
        assertEquals(3, trimmed.getTourTransferDetails().size());
        // A stays, matching detail a when case is ignored; b has no detail and is dropped.
        assertEquals("A", trimmed.getTourTransferDetails().get(2).getCityTourID());
        assertEquals(2, trimmed.getCityTourImageList().size());
        assertEquals(2, trimmed.getCityTourReview().size());
        assertSame(trimmed, TourModel.getInstance().getSetterTourDetailv2());
    }
}
