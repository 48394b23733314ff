/*
 * Holds a living option's id as text, set through a setter only.
 */
package com.valrilio.dubaicity.visamodule.visasetter;

public class LstLiving {
    private String livingId;

    public void setLivingId(String livingId) {
        this.livingId = livingId;
    }
}
