/*
 * Mirrors the white-label config JSON. Gson fills each field by its exact name, so renaming a
 * field breaks its mapping.
 */
package com.valrilio.dubaicity.splashsetter;

import java.util.List;

/**
 * The white-label config of GetWhiteLabelConfigSetting, as Gson reads it.
 */
public class SetterWhiteLableAPIDetails {
    private int RateCategoryId;
    /**
     * An int flag, not a boolean; it reads 0 when the JSON lacks it.
     */
    private int IsShowSupplier;
    private String CDN_Path;
    private boolean IsSubagent;
    private boolean Concierge;
    /**
     * Null when the JSON has no Home array.
     */
    private List<Home> Home;

    public int getRateCategoryId() {
        return RateCategoryId;
    }

    public int getIsShowSupplier() {
        return IsShowSupplier;
    }

    public String getCDN_Path() {
        return CDN_Path;
    }

    public boolean isSubagentTrue() {
        return IsSubagent;
    }

    public void setConcierge(boolean concierge) {
        Concierge = concierge;
    }

    public List<Home> getHome() {
        return Home;
    }

    /**
     * Entries of the Home array, matched to JSON keys by field name just like the outer class.
     */
    public static class Home {
        private int GuestUserId;
        private boolean Holidays;

        public int getGuestUserId() {
            return GuestUserId;
        }

        public void setHolidays(boolean holidays) {
            Holidays = holidays;
        }
    }
}
