/*
 * Holds the agent's holiday markup in one lazily created singleton, so a value set once is seen by
 * every getInstance caller.
 */
package com.valrilio.dubaicity.holiday.model;

public class HolidayModel {
    private static HolidayModel mInstance = null;
    private double agentMarkupHoliday;

    public static HolidayModel getInstance() {
        if (mInstance == null)
            mInstance = new HolidayModel();
        return mInstance;
    }

    public void setAgentMarkupHoliday(double agentMarkupHoliday) {
        this.agentMarkupHoliday = agentMarkupHoliday;
    }
}
