/*
 * Starts the splash with a link path and checks which screen it opens and with what extras. Each
 * link needs certain query values. When one is missing or empty the splash opens a fallback screen
 * instead, and for a tour detail it stays open with a message.
 */
package com.valrilio.dubaicity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrilio.dubaicity.holiday.HolidaySearch;
import com.valrilio.dubaicity.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.dubaicity.splashsetter.SetterWhiteLableAPIDetails;
import com.valrilio.dubaicity.tourmodule.ActivityTourDetail;
import com.valrilio.dubaicity.tourmodule.TourCategoryActivity;
import com.valrilio.dubaicity.tourmodule.TourModel;
import com.valrilio.dubaicity.visamodule.ActivityVisaCategories;
import com.valrilio.dubaicity.visamodule.ActivityVisaSearch;
import com.valrilio.dubaicity.visamodule.VisaDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DeepLinkTest extends StandInTest {
    /** Runs the splash with the link until its config answer is handled. */
    private static ActivitySplash open(String link) throws InterruptedException {
        // Keeps the current details object, and the wait ends once a config answer has put a
        // different object there; the comparison is by reference.
        SetterWhiteLableAPIDetails before = ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails();
        ActivitySplash splash = startSplash(link);
        idleUntil(100, () -> ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails() != before);
        return splash;
    }

    /**
     * Returns the started intent so that a test can check its extras too.
     */
    private static Intent assertOpens(Class<?> screen, String link) throws InterruptedException {
        Intent intent = shadowOf(open(link)).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tourDetailLinkOpensTheTourAndOneWithoutTourIdLeavesTheSplashOpenWithAMessage() throws Exception {
        assertOpens(ActivityTourDetail.class, "/tour/detail/?tourId=30101&name=Goa%20Beach");
        // The tourId text becomes the current tour's numeric id.
        assertEquals(30101, TourModel.getInstance().getCurrentTourNormal().getCityTourID());

        // Without tourId nothing opens, the splash stays open and the generic message shows.
        ActivitySplash splash = open("/tour/detail/?name=Goa%20Beach");
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertEquals("Some issues are occured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void holidayLinkOpensTheSearchOnlyWithBothIds() throws Exception {
        Intent search = assertOpens(HolidaySearch.class, "/package/detail/?CountryId=15399&CityId=18867");
        // The city id travels as an int extra.
        assertEquals(18867, search.getIntExtra("CITYID", 0));
        // CountryId alone is not enough, so the home screen opens instead.
        assertOpens(RaynaToursActivity.class, "/package/detail/?CountryId=15399");
    }

    @Test
    public void categoryLinkOpensCategoriesOnlyWithALastVisitedCity() throws Exception {
        // With no LastVisitedCityId stored, the category link falls back to home.
        assertOpens(RaynaToursActivity.class, "/tour/catagory/");

        // The stored text id, read from the pref file, becomes the preferred city's numeric id.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit().putString("LastVisitedCityId", "13668").commit();
        assertOpens(TourCategoryActivity.class, "/tour/catagory/");
        assertEquals(13668, TourModel.getInstance().getCurrentPrefferCity().getCityId());
    }

    @Test
    public void visaLinksOpenTheirScreenOnlyWithTheirValues() throws Exception {
        Intent search = assertOpens(ActivityVisaSearch.class, "/visa/countryList/?CountryId=12&CountryName=Oman");
        assertEquals("Oman", search.getStringExtra("CountryName"));
        // An empty CountryName counts as missing and falls back to the categories screen.
        assertOpens(ActivityVisaCategories.class, "/visa/countryList/?CountryId=12&CountryName=");

        Intent detail = assertOpens(VisaDetailsActivity.class, "/visa/detail/?CountryId=12&CountryName=Oman&LivingId=3&VisaOptionId=4");
        // The detail intent carries FromNotification as the text 1.
        assertEquals("1", detail.getStringExtra("FromNotification"));
        // Missing CountryName and VisaOptionId also fall back to the categories screen.
        assertOpens(ActivityVisaCategories.class, "/visa/detail/?CountryId=12&LivingId=3");
    }
}
