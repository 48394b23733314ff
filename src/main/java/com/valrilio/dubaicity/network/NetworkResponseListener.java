package com.valrilio.dubaicity.network;

/**
 * Receives the result of each request sent through NetworkManager.
 */
public interface NetworkResponseListener {
    void onNetworkResponseReceived(String response, NetworkManager.RequestType networkRequestType);

    void onNetworkResponseFailed(NetworkManager.RequestType networkRequestType);
}
