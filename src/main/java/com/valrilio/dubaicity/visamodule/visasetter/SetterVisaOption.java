/*
 * Holds a visa option: the visa's id, the option's own id and its name, all set through setters
 * with no getters.
 */
package com.valrilio.dubaicity.visamodule.visasetter;

public class SetterVisaOption {
    private int visaId;
    private int visaOptionId;
    private String visaOptionName;

    public void setVisaId(int visaId) {
        this.visaId = visaId;
    }

    public void setVisaOptionId(int visaOptionId) {
        this.visaOptionId = visaOptionId;
    }

    public void setVisaOptionName(String visaOptionName) {
        this.visaOptionName = visaOptionName;
    }
}
