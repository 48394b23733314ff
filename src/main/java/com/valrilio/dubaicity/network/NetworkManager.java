/*
 * Runs each request on its own ThreadGetResponsePost. When the result arrives, every registered
 * listener is called with it and its RequestType, and a null result counts as failure.
 */
package com.valrilio.dubaicity.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valrilio.dubaicity.thread.ThreadGetResponsePost;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests and hands each result, tagged with its RequestType, to every registered listener.
 */
public class NetworkManager {
    public enum RequestType {
        CURRENCY
    }

    private static NetworkManager mInstance = null;
    /**
     * A listener is added at most once. No remove method exists, so each listener stays referenced
     * by the singleton.
     */
    private final List<NetworkResponseListener> listeners = new ArrayList<>();

    public static NetworkManager getInstance() {
        if (mInstance == null)
            mInstance = new NetworkManager();
        return mInstance;
    }

    public void addListener(NetworkResponseListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void sendRequest(Context context, String url, String body, final RequestType requestType) {
        // A Handler built with no Looper binds to the calling thread's Looper. sendRequest must
        // therefore run on a thread that has one, such as the main thread, and the callbacks run
        // there.
        new ThreadGetResponsePost(context, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Iterates a copy, so a callback that registers another listener does not cause a
                // ConcurrentModificationException.
                for (NetworkResponseListener listener : new ArrayList<>(listeners)) {
                    if (msg.obj == null)
                        listener.onNetworkResponseFailed(requestType);
                    else
                        listener.onNetworkResponseReceived((String) msg.obj, requestType);
                }
            }
        }, url, body).execute();
    }
}
