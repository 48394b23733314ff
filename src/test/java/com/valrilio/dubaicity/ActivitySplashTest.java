/*
 * Drives the splash screen under Robolectric against the shared test server and checks what it
 * shows, opens or logs. Each test starts the splash, which gets a token first. It then steps the
 * main looper with idleUntil until a dialog, a toast, a finish or a value appears. Server flags
 * and the static currency rate outlive a single test, so resetSettings puts them back after each
 * one.
 */
package com.valrilio.dubaicity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;

import com.valrilio.dubaicity.Utils.AppPreference;
import com.valrilio.dubaicity.Utils.PushNotificationService;
import com.valrilio.dubaicity.currency.RaynaCurrencyManager;
import com.valrilio.dubaicity.pref.Pref;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.security.MessageDigest;

public class ActivitySplashTest extends StandInTest {
    @After
    public void resetSettings() {
        // The server object is shared by every test in the class, so a flag left on would change
        // what the next test's splash does.
        server.settings.setProperty("isForceFullyUpdate", "0");
        server.settings.setProperty("isTempOff", "0");
        RaynaCurrencyManager.currentCurrencyRate = 1.0;
    }

    @Test
    public void freshStartStoresTokenAnimatesAndOpensHomeForANewGuest() throws Exception {
        // Without a link the splash starts the push service, and with no stored currency it falls
        // back to AED.
        ActivitySplash splash = startSplash(null);
        assertEquals(PushNotificationService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        assertEquals("AED", RaynaCurrencyManager.currentCurrency);

        // Steps 100 ms of looper time per round so the splash animations can run to their end
        // before the splash finishes.
        idleUntil(100, splash::isFinishing);
        assertEquals(View.GONE, splash.findViewById(R.id.imgSplash).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.imgSky).getVisibility());
        assertEquals(RaynaToursActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AppPreference appPreference = new AppPreference(splash);
        assertNotEquals("0", appPreference.getUserId());
        // The new guest's id becomes the user id, so the user id is no longer 0.
        assertEquals(appPreference.getUserId(), "" + appPreference.getGuestUserId());
    }

    @Test
    public void forcedUpdateShowsUpdateDialogWhoseButtonOpensTheStoreAndCloses() throws Exception {
        server.settings.setProperty("isForceFullyUpdate", "1");
        server.settings.setProperty("isTempOff", "1");
        // With both flags on, the latest dialog is the update one, so the forced update wins over
        // the disabled notice.
        ActivitySplash splash = startSplash(null);
        idleUntil(100, () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_app).performClick();
        assertEquals("market://details?id=com.valrilio.kl_citytour", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tokenAnsweredAfterTheAnimationStillDecidesWhatOpens() throws Exception {
        server.settings.setProperty("isForceFullyUpdate", "1");
        // Holds the server before the splash starts, so its token request stays unanswered while
        // the animations run.
        Socket hold = holdServer();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idleUntil(100, () -> {
            Animation sky = splash.findViewById(R.id.imgSky).getAnimation();
            return sky != null && sky.hasEnded();
        });
        // Runs whatever the animation's end posted, so the splash is past that point before the
        // token arrives.
        shadowOf(Looper.getMainLooper()).idle();
        hold.close();
        idleUntil(100, () -> ShadowDialog.getLatestDialog() != null || ShadowToast.getTextOfLatestToast() != null);
        // No toast shows: the late token still leads on to the config check, and that check brings
        // up the update dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.update_app));
    }

    @Test
    public void disabledAppShowsDialogWhoseExitCloses() throws Exception {
        server.settings.setProperty("isTempOff", "1");
        ActivitySplash splash = startSplash(null);
        idleUntil(100, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The disabled notice is a plain alert titled App Disabled, and its positive button closes
        // the splash without opening another screen.
        assertEquals("App Disabled", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(0, splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void configRefusedForAnUnissuedTokenShowsMessageAndStays() throws Exception {
        ActivitySplash splash = startSplash(null);
        // Replaces the stored token after startSplash has seen it, so the config request that
        // follows carries a token the server never issued.
        Pref.getInstance(splash).setToken("not-issued-by-the-server");
        idleUntil(100, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some issues are occured", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedCurrencyOtherThanAedGetsItsRate() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preference", 0).edit()
                .putString("CurrentCurrency", "USD").putString("CurrentCurrencySymbol", "$").commit();
        startSplash(null);
        // The symbol comes from the stored value at once, but the rate changes only when its
        // answer arrives, hence the wait for it to leave 1.0.
        assertEquals("$", RaynaCurrencyManager.currentCurrencySymbol);
        idleUntil(0, () -> RaynaCurrencyManager.currentCurrencyRate != 1.0);
        assertEquals(0.2723, RaynaCurrencyManager.currentCurrencyRate, 0);
    }

    @Test
    public void logsSigningCertificateDigestsOnlyWhenThePackageIsInstalled() throws Exception {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // With no package info for the name the splash looks up, nothing is logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("ActivitySplash").isEmpty());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.valrilio.goa";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // SHA here is SHA-1, and Android's Base64 DEFAULT ends the text with a newline, so the
        // logged text must match that exactly.
        String digest = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(new byte[]{1, 2, 3}), Base64.DEFAULT);
        assertEquals(digest, ShadowLog.getLogsForTag("ActivitySplash").get(0).msg);
    }
}
