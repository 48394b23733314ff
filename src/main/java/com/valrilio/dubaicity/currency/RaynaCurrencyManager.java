/*
 * Keeps the chosen currency, symbol and rate in static fields that any screen reads directly. The
 * rate comes back through NetworkManager, so registerNetworkListener must run before
 * sendCurrencyRequest for the answer to land here. A failed request or an answer without a numeric
 * Rate leaves the previous rate in place.
 */
package com.valrilio.dubaicity.currency;

import android.content.Context;

import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.network.NetworkManager;
import com.valrilio.dubaicity.network.NetworkResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the chosen currency and its rate against AED, which price screens multiply by. The rate is
 * asked of the API server for any currency other than AED.
 */
public class RaynaCurrencyManager implements NetworkResponseListener {
    public static String currentCurrency = "AED";
    public static String currentCurrencySymbol = "AED";
    /**
     * 1.0 leaves AED prices unchanged, e.g. 100 stays 100.00.
     */
    public static double currentCurrencyRate = 1.0;
    private static RaynaCurrencyManager mInstance = null;

    /**
     * Created lazily on first call, with no locking.
     */
    public static RaynaCurrencyManager getInstance() {
        if (mInstance == null)
            mInstance = new RaynaCurrencyManager();
        return mInstance;
    }

    public void registerNetworkListener() {
        NetworkManager.getInstance().addListener(this);
    }

    public void sendCurrencyRequest(Context context, String currency) {
        try {
            JSONObject request = new JSONObject();
            request.put("apiname", "getCurrencyRate");
            // The body holds only apiname and payload, with no token, e.g. apiname getCurrencyRate
            // and payload {"Currency":"USD"}.
            request.put("payload", new JSONObject().put("Currency", currency));
            // Tagged CURRENCY so the response handler can pick this answer out of all the traffic
            // its listeners see.
            NetworkManager.getInstance().sendRequest(context, context.getResources().getString(R.string.commonApiDetail), request.toString(), NetworkManager.RequestType.CURRENCY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkResponseReceived(String response, NetworkManager.RequestType networkRequestType) {
        // Every listener receives every response, so answers of other request types are ignored.
        if (networkRequestType != NetworkManager.RequestType.CURRENCY)
            return;
        try {
            currentCurrencyRate = new JSONObject(response).getDouble("Rate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkResponseFailed(NetworkManager.RequestType networkRequestType) {
    }
}
