/*
 * Keeps one shared object that holds the visa country, visa option, nationality and living the
 * visa screens pick. Each value is set through its own setter and stays until it is replaced or
 * the process ends.
 */
package com.valrilio.dubaicity.visamodule;

import com.valrilio.dubaicity.visamodule.visasetter.Listofvisa;
import com.valrilio.dubaicity.visamodule.visasetter.LstLiving;
import com.valrilio.dubaicity.visamodule.visasetter.LstNationlity;
import com.valrilio.dubaicity.visamodule.visasetter.SetterVisaOption;

/**
 * The visa screens' shared state: the country, visa option, nationality and living chosen.
 */
public class VisaModel {
    private static VisaModel mInstance = null;
    private Listofvisa currentVisaCountry;
    private SetterVisaOption currentSetterVisaOption;
    private LstNationlity currentNationality;
    private LstLiving currentLiving;

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller sees the choices the others stored.
     */
    public static VisaModel getInstance() {
        if (mInstance == null)
            mInstance = new VisaModel();
        return mInstance;
    }

    public void setCurrentVisaCountry(Listofvisa currentVisaCountry) {
        this.currentVisaCountry = currentVisaCountry;
    }

    public void setCurrentSetterVisaOption(SetterVisaOption currentSetterVisaOption) {
        this.currentSetterVisaOption = currentSetterVisaOption;
    }

    public void setCurrentNationality(LstNationlity currentNationality) {
        this.currentNationality = currentNationality;
    }

    public void setCurrentLiving(LstLiving currentLiving) {
        this.currentLiving = currentLiving;
    }
}
