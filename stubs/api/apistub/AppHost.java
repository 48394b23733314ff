/*
 * The app's host here, in place of a device: runs its launcher, ActivitySplash, under Robolectric
 * against the API stand-in (started in-process), then the screen that the splash opens, and prints
 * what each shows. Run by `mvn test -Dtest=AppHost` (README: Start); system properties set up the
 * run: link (a deep-link path), token (replaces the issued token before the config request),
 * pref.KEY / app_preference.KEY (a stored value of the app), and the stand-in's own settings.
 */
package apistub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrilio.dubaicity.ActivitySplash;
import com.valrilio.dubaicity.pref.Pref;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer(ApiServer.PORT);
        try {
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("pref.") || name.startsWith("app_preference."))
                    RuntimeEnvironment.getApplication().getSharedPreferences(name.substring(0, name.indexOf('.')), 0).edit()
                            .putString(name.substring(name.indexOf('.') + 1), System.getProperty(name)).commit();
            }
            String link = System.getProperty("link");
            Intent launch = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.b2c-portal.example" + link));
            ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
            run(0, () -> Pref.getInstance(splash).getToken() != null);
            if (System.getProperty("token") != null)
                Pref.getInstance(splash).setToken(System.getProperty("token"));
            run(100, () -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null || ShadowToast.getTextOfLatestToast() != null);
            run(100, () -> false);
            print("Splash", splash.getWindow().getDecorView());
            if (ShadowDialog.getLatestDialog() != null)
                print("Dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                run(100, () -> false);
                print("Opened " + next.getComponent().getShortClassName() + (next.getExtras() == null ? "" : " " + next.getExtras()), screen.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper in steps until done, or for two seconds of real time. */
    private static void run(long stepMillis, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 2000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10))
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "| ");
                if (list.getAdapter().getItem(i) instanceof TourList && ((TourList) list.getAdapter().getItem(i)).getMainImage() != null)
                    System.out.println(indent + "| image: " + ((TourList) list.getAdapter().getItem(i)).getMainImage());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
