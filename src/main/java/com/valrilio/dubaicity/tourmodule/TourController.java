/*
 * Keeps one lazily created TourController in a static field, and every getInstance call after the
 * first returns it. It implements the network listener interface, but both callbacks have empty
 * bodies, so responses and failures are ignored.
 */
package com.valrilio.dubaicity.tourmodule;

import com.valrilio.dubaicity.network.NetworkManager;
import com.valrilio.dubaicity.network.NetworkResponseListener;

public class TourController implements NetworkResponseListener{
    private static final String TAG = TourController.class.getSimpleName();
    private static TourController mInstance = null;

    public static TourController getInstance() {
        if (mInstance == null)
            mInstance = new TourController();
        return mInstance;
    }


    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType networkRequestType) {
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType networkRequestType) {
    }
}
