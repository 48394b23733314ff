/*
 * Keeps the current portal URL, the parsed white-label config and a tab flag in one lazily created
 * singleton, reached through geInstance.
 */
package com.valrilio.dubaicity.splashmodel;

import com.valrilio.dubaicity.splashsetter.SetterWhiteLableAPIDetails;

/**
 * The portal host in use and the white-label config that the splash fetched for it.
 */
public class ModelWhiteLableAPIDetails {
    private static ModelWhiteLableAPIDetails mInstance = null;
    private String currentUrl;
    /**
     * Null until setSetterWhiteLableAPIDetails is called, so readers must check it before calling
     * its getters.
     */
    private SetterWhiteLableAPIDetails setterWhiteLableAPIDetails;
    private boolean tabStand;

    /**
     * Every caller gets the same instance, so values set once persist until the process ends.
     */
    public static ModelWhiteLableAPIDetails geInstance() {
        if (mInstance == null)
            mInstance = new ModelWhiteLableAPIDetails();
        return mInstance;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public SetterWhiteLableAPIDetails getSetterWhiteLableAPIDetails() {
        return setterWhiteLableAPIDetails;
    }

    public void setSetterWhiteLableAPIDetails(SetterWhiteLableAPIDetails setterWhiteLableAPIDetails) {
        this.setterWhiteLableAPIDetails = setterWhiteLableAPIDetails;
    }

    public void setTabStand(boolean tabStand) {
        this.tabStand = tabStand;
    }
}
