/*
 * Opens the tour category screen for a city and checks its tour and combo lists, the type filter,
 * sharing, titles and closing. The screen starts either from the intent a category link made the
 * splash start, or from a bare intent carrying CityId and an optional TourTypeId. The filter
 * choice lives in a static field, so a test that sets it must clear it.
 */
package com.valrilio.dubaicity.tourmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.StandInTest;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourFilterPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class TourCategoryActivityTest extends StandInTest {
    /** Opens the screen with the intent, once the app has a token, and runs it until its lists load. */
    private static TourCategoryActivity open(Intent intent) throws InterruptedException {
        // A bare intent names no screen, so a splash run first gets a token and the intent is then
        // pointed at this screen; an intent made by the splash already names it.
        if (intent.getComponent() == null) {
            startSplash(null);
            intent.setClass(RuntimeEnvironment.getApplication(), TourCategoryActivity.class);
        }
        TourCategoryActivity activity = Robolectric.buildActivity(TourCategoryActivity.class, intent).setup().get();
        // The combos list getting its adapter is taken as the sign that loading is done.
        idleUntil(0, () -> ((ListView) activity.findViewById(R.id.listCombos)).getAdapter() != null);
        return activity;
    }

    private static int count(TourCategoryActivity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void listsTheLinkedCitysToursAndCombosAndThoseOfTheGivenType() throws Exception {
        // The category link needs a last visited city to open this screen at all.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putString("LastVisitedCityId", "13668").commit();
        TourCategoryActivity linked = open(runSplash("/tour/catagory/"));
        assertEquals(3, count(linked, R.id.listTours));
        assertEquals(2, count(linked, R.id.listCombos));

        // TourTypeId 2 narrows the city's tours from 3 to 1 and its combos from 2 to 1.
        TourCategoryActivity ofType = open(new Intent().putExtra("CityId", "13668").putExtra("TourTypeId", "2"));
        assertEquals(1, count(ofType, R.id.listTours));
        assertEquals("Evening Desert Safari", ((TextView) ((ListView) ofType.findViewById(R.id.listTours)).getAdapter().getView(0, null, null).findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, count(ofType, R.id.listCombos));
    }

    @Test
    public void filterNarrowsBothListsAndBackClearsIt() throws Exception {
        TourCategoryActivity activity = open(new Intent().putExtra("CityId", "13668"));
        activity.findViewById(R.id.filter_image).performClick();
        // The second dialog item is the Desert Safari type; choosing it stores that name and
        // narrows both lists.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Desert Safari", SetterTourFilterPreference.tourTypeName);
        assertEquals(1, count(activity, R.id.listTours));
        assertEquals(1, count(activity, R.id.listCombos));

        // The sliding_drawer view works as back: it clears the stored filter, refills both lists
        // in full and finishes the screen.
        activity.findViewById(R.id.sliding_drawer).performClick();
        assertNull(SetterTourFilterPreference.tourTypeName);
        assertEquals(3, count(activity, R.id.listTours));
        assertEquals(2, count(activity, R.id.listCombos));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheShownToursNamesAndPrices() throws Exception {
        TourCategoryActivity activity = open(new Intent().putExtra("CityId", "13668").putExtra("TourTypeId", "2"));
        activity.findViewById(R.id.search_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser that wraps the actual send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Each line is a tour name, a dash, then the AED price with two decimals, ending in a
        // newline.
        assertEquals("Evening Desert Safari - AED 180.00\nDesert Safari with Dhow Cruise - AED 310.00\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void titleAndFilterIconFollowTheirCalls() throws Exception {
        TourCategoryActivity activity = open(new Intent().putExtra("CityId", "13668"));
        View filter = activity.findViewById(R.id.filter_image);
        // A subtitle given with the title is shown, and setTitleText alone hides it again.
        activity.setTitleAndSubTitleText("Dubai", "5 tours");
        assertEquals("5 tours", activity.titleSubTxt.getText().toString());
        assertEquals(View.VISIBLE, activity.titleSubTxt.getVisibility());
        activity.setTitleText("Tour Categories");
        assertEquals("Tour Categories", activity.titleTxt.getText().toString());
        assertEquals(View.GONE, activity.titleSubTxt.getVisibility());

        // Passing true hides the filter icon and passing false shows it.
        activity.upDateFilterView(true);
        assertEquals(View.GONE, filter.getVisibility());
        activity.upDateFilterView(false);
        assertEquals(View.VISIBLE, filter.getVisibility());

        // onClearListener, the hook for being told to close, finishes the screen.
        activity.onClearListener();
        assertTrue(activity.isFinishing());
    }
}
