/*
 * Holds a combo's name and numeric id, both set through setters with no getters.
 */
package com.valrilio.dubaicity.tourmodule.setters.tour;

public class ComboList {
    private String comboName;
    private int comboId;

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }
}
