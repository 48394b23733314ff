/*
 * Starts the home activity from the intent a finished splash launched and waits for its tour list
 * to load. It then checks the rows, images and ratings, the empty case, a late answer and the
 * crash handler. The tests share the test server, so any change to its data is undone in a finally
 * block.
 */
package com.valrilio.dubaicity.tourmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.valrilio.dubaicity.ActivitySplash;
import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.RaynaToursActivity;
import com.valrilio.dubaicity.StandInTest;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.Socket;

public class HomeFragmentTourTest extends StandInTest {
    /**
     * Captured per test instance before the app replaces the default handler, and put back after
     * each test so the app's crash handling does not outlive the test.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private RaynaToursActivity home;

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    /** Starts the app and runs its home screen until the tour list has loaded. */
    private ListView startHome() throws InterruptedException {
        home = Robolectric.buildActivity(RaynaToursActivity.class, runSplash(null)).setup().get();
        // The tour list counts as loaded once the toutProgressHome view is gone.
        idleUntil(0, () -> home.findViewById(R.id.toutProgressHome).getVisibility() == View.GONE);
        return (ListView) home.findViewById(R.id.liastViewHomeTourFrag);
    }

    private static TourList tour(ListView list, int position) {
        return (TourList) list.getAdapter().getItem(position);
    }

    @Test
    public void homeListsGoaHolidayToursByPriceAndRestartsAfterACrash() throws Exception {
        ListView list = startHome();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("North Goa Sightseeing", tour(list, 0).getTourName());
        assertEquals("Dudhsagar Falls Holiday - 2 Nights", tour(list, 1).getTourName());
        assertEquals("Goa Beach Holiday - 3 Nights", tour(list, 2).getTourName());
        // The first row's second text line shows the price with the currency code and two
        // decimals.
        TextView price = (TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text2);
        assertEquals("AED 350.50", price.getText().toString());

        // Calls the app's installed handler directly; instead of ending the process, it starts the
        // splash again.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("crash"));
        assertEquals(ActivitySplash.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tourRowsPrefixRelativeImagesWithTheCdnAndKeepTheDefaultRatingWhenEmpty() throws Exception {
        ListView list = startHome();
        // A relative image path gets the CDN host in front, with its spaces percent-encoded.
        assertEquals("https://cdn.b2c-portal.example/images/tours/north%20goa%20sightseeing.jpg", tour(list, 0).getMainImage());
        // An empty rating leaves the 0.0 default, while a given rating is kept.
        assertEquals(0.0, tour(list, 0).getRating(), 0);
        assertEquals("https://cdn.b2c-portal.example/images/dudhsagar.jpg", tour(list, 1).getMainImage());
        assertEquals(4.0, tour(list, 1).getRating(), 0);
    }

    @Test
    public void tourListAnsweredAfterLeavingHomeIsDropped() throws Exception {
        Intent start = runSplash(null);
        // Holding the server keeps the tour request pending while the home screen is torn down.
        Socket hold = holdServer();
        ActivityController<RaynaToursActivity> controller = Robolectric.buildActivity(RaynaToursActivity.class, start).setup();
        View progress = controller.get().findViewById(R.id.toutProgressHome);
        controller.pause().stop().destroy();
        hold.close();
        // The wait ends when the progress view is hidden, and an exception or a timeout fails the
        // test.
        idleUntil(0, () -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void noHolidayToursShowTheNoHolidayText() throws Exception {
        // Removing the entry keyed 18867 empties the home list; finally puts it back because the
        // server outlives this test.
        JsonElement goa = server.tours.remove("18867");
        try {
            ListView list = startHome();
            TextView noHoliday = (TextView) home.findViewById(R.id.txt_no_holiday_avail);
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, noHoliday.getVisibility());
            assertEquals(Typeface.SERIF, noHoliday.getTypeface());
        } finally {
            server.tours.add("18867", goa);
        }
    }
}
