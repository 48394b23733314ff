package com.valrilio.dubaicity.commonpayload;

/**
 * The body of an API request: its name, the session token and its payload.
 */
public class CommonPayload {
    private String apiname;
    private String token;
    private Payload payload;

    public void setApiname(String apiname) {
        this.apiname = apiname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }
}
