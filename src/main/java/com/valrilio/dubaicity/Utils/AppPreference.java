package com.valrilio.dubaicity.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings and account, kept in SharedPreferences: currency ("AED" until one is chosen),
 * user id ("0" until one is assigned), login state, guest id and email.
 */
public class AppPreference {
    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    public String getCurrentCurrency() {
        return preferences.getString("CurrentCurrency", "AED");
    }

    public String getCurrentCurrencySymbol() {
        return preferences.getString("CurrentCurrencySymbol", "AED");
    }

    public String getUserId() {
        return preferences.getString("UserId", "0");
    }

    public void setUserId(String userId) {
        preferences.edit().putString("UserId", userId).apply();
    }

    public boolean getLoginFlag() {
        return preferences.getBoolean("LoginFlag", false);
    }

    public int getGuestUserId() {
        return preferences.getInt("GuestUserId", 0);
    }

    public void setGuestUserId(int guestUserId) {
        preferences.edit().putInt("GuestUserId", guestUserId).apply();
    }

    public String getEmail() {
        return preferences.getString("Email", "");
    }
}
