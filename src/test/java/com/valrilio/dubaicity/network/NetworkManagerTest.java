/*
 * Checks that a request whose connection fails reaches a registered listener through its failure
 * callback, tagged with the request type it was sent with.
 */
package com.valrilio.dubaicity.network;

import static org.junit.Assert.assertEquals;

import com.valrilio.dubaicity.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    @Test
    public void aFailedRequestReachesTheListenersAsFailed() throws Exception {
        int closedPort;
        // Port 0 makes the system pick a free port, and closing the socket at once leaves nothing
        // listening there, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        final List<String> results = new ArrayList<>();
        NetworkManager.getInstance().addListener(new NetworkResponseListener() {
            @Override
            public void onNetworkResponseReceived(String response, NetworkManager.RequestType networkRequestType) {
                results.add("received");
            }

            @Override
            public void onNetworkResponseFailed(NetworkManager.RequestType networkRequestType) {
                results.add("failed " + networkRequestType);
            }
        });
        NetworkManager.getInstance().sendRequest(RuntimeEnvironment.getApplication(), "http://localhost:" + closedPort + "/api", "{}", NetworkManager.RequestType.CURRENCY);
        // Zero-step idling runs the main looper's due tasks until a callback has recorded a
        // result.
        StandInTest.idleUntil(0, () -> !results.isEmpty());
        assertEquals("failed CURRENCY", results.get(0));
    }
}
