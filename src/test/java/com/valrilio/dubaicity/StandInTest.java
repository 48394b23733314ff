package com.valrilio.dubaicity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrilio.dubaicity.pref.Pref;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Runs its tests under Robolectric with the API stand-in listening where the app's URLs point.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServer(ApiServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, stepMillis of its time for each few real milliseconds, until done. */
    public static void idleUntil(long stepMillis, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(10);
        }
    }

    /** Keeps the stand-in, which answers one request at a time, from answering until the socket is closed. */
    public static Socket holdServer() throws IOException, InterruptedException {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), ApiServer.PORT);
        socket.getOutputStream().write("POST /api HTTP/1.1\r\nContent-Length: 2\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Thread.sleep(500);
        return socket;
    }

    /** Starts the splash as the launcher would, with the link if one is given, and waits for its token. */
    public static ActivitySplash startSplash(String link) throws InterruptedException {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://www.b2c-portal.example" + link));
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, intent).setup().get();
        idleUntil(0, () -> Pref.getInstance(RuntimeEnvironment.getApplication()).getToken() != null);
        return splash;
    }

    /** Starts the splash and runs it until it finishes; returns the screen it opened. */
    public static Intent runSplash(String link) throws InterruptedException {
        ActivitySplash splash = startSplash(link);
        idleUntil(100, splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }
}
