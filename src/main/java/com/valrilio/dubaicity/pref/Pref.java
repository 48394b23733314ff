/*
 * Wraps the SharedPreferences file "pref" with typed getters and setters, most values stored as
 * strings through put and get. Each getInstance call builds a new wrapper. All wrappers share the
 * one file through the application context, so a value written through one is read by the next.
 * Writes use apply: the new value is visible in memory at once, and the save to disk happens in
 * the background.
 */
package com.valrilio.dubaicity.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's session values, kept in SharedPreferences. The last-visited values are written by the
 * screens that visit them; until then the ids read "-1" and the names "".
 */
public class Pref {
    private final SharedPreferences preferences;

    private Pref(Context context) {
        // Going through the application context keeps the wrapper from holding an Activity.
        preferences = context.getApplicationContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setToken(String token) {
        put("Token", token);
    }

    public String getToken() {
        // Null, not an empty string, until a token is set; ToursFragment puts it into a request as
        // it is, where Gson then leaves the token out.
        return get("Token", null);
    }

    public void setAgentId(String agentId) {
        put("AgentId", agentId);
    }

    public void setIsMoengage(int isMoengage) {
        // Stored as an int, unlike the string values written through put.
        preferences.edit().putInt("IsMoEngage", isMoengage).apply();
    }

    public String getMoEngageToken() {
        return get("MoEngageToken", null);
    }

    public void setKeyUrl(String keyUrl) {
        put("KeyUrl", keyUrl);
    }

    public void setShowSupplier(boolean showSupplier) {
        // Stored as a boolean, so it must be read with getBoolean; getString on this key throws
        // ClassCastException.
        preferences.edit().putBoolean("ShowSupplier", showSupplier).apply();
    }

    public void setGuestUserId(String guestUserId) {
        put("GuestUserId", guestUserId);
    }

    public void setShoppingCartCount(String count) {
        put("ShoppingCartCount", count);
    }

    /**
     * Ids are stored as strings; the "-1" default means none has been visited yet, and
     * Integer.parseInt turns it into -1.
     */
    public String getLastVisitedCityId() {
        return get("LastVisitedCityId", "-1");
    }

    public String getLastVistedCountryId() {
        return get("LastVisitedCountryId", "-1");
    }

    public String getLastVisitedCityName() {
        return get("LastVisitedCityName", "");
    }

    public String getLastVisitedVisaId() {
        return get("LastVisitedVisaId", "-1");
    }

    public String getLastVisitedVisaOptionId() {
        return get("LastVisitedVisaOptionId", "-1");
    }

    public String getLastVisitedVisaOptionName() {
        return get("LastVisitedVisaOptionName", "");
    }

    public String getLastVisitedNationalityId() {
        return get("LastVisitedNationalityId", "-1");
    }

    public String getLastVisitedGetLivingId() {
        return get("LastVisitedLivingId", "-1");
    }
}
