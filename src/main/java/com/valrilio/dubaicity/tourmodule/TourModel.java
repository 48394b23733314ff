/*
 * Keeps the tour screens' selection state in one lazily created singleton, so a value one screen
 * sets is read by another through getInstance. The preferred city and the v2 combo start as empty
 * objects. The chosen tour, the combo, the tour list and the detail stay null until set. Setters
 * store the caller's objects as they are, so later changes to those objects show here.
 */
package com.valrilio.dubaicity.tourmodule;

import com.valrilio.dubaicity.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourDetailv2;
import com.valrilio.dubaicity.tourmodule.setters.tour.ComboList;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/**
 * The tour screens' shared state: the preferred city, the tour or combo chosen, the listed tours
 * and the detail shown.
 */
public class TourModel {
    /**
     * Values for setSelectedTourType: TOUR is 0 and COMBO is 1.
     */
    public static final int TOUR = 0;
    public static final int COMBO = 1;
    private static TourModel mInstance = null;
    private int selectedTourType;
    private TourList currentTourNormal;
    /**
     * Created up front so getCurrentPrefferCity does not return null unless null is set;
     * ToursFragment reads its city id when no CityId argument is given.
     */
    private SetterPrefferdCity currentPrefferCity = new SetterPrefferdCity();
    private ComboList currentComboNormal;
    /**
     * There is no setter, so callers change this object in place through its getter.
     */
    private TourList currentComboNormalv2 = new TourList();
    private double agentMarkup;
    private ArrayList<TourList> listTourList;
    /**
     * getSetterTourDetailv2 returns null until setSetterTourDetailv2 is called.
     */
    private SetterTourDetailv2 setterTourDetailv2;

    public static TourModel getInstance() {
        if (mInstance == null)
            mInstance = new TourModel();
        return mInstance;
    }

    public void setSelectedTourType(int selectedTourType) {
        this.selectedTourType = selectedTourType;
    }

    public TourList getCurrentTourNormal() {
        return currentTourNormal;
    }

    public void setCurrentTourNormal(TourList currentTourNormal) {
        this.currentTourNormal = currentTourNormal;
    }

    public SetterPrefferdCity getCurrentPrefferCity() {
        return currentPrefferCity;
    }

    public void setCurrentPrefferCity(SetterPrefferdCity currentPrefferCity) {
        this.currentPrefferCity = currentPrefferCity;
    }

    public void setCurrentComboNormal(ComboList currentComboNormal) {
        this.currentComboNormal = currentComboNormal;
    }

    public TourList getCurrentComboNormalv2() {
        return currentComboNormalv2;
    }

    public void setAgentMarkup(double agentMarkup) {
        this.agentMarkup = agentMarkup;
    }

    public void setListTourList(ArrayList<TourList> listTourList) {
        this.listTourList = listTourList;
    }

    public SetterTourDetailv2 getSetterTourDetailv2() {
        return setterTourDetailv2;
    }

    public void setSetterTourDetailv2(SetterTourDetailv2 setterTourDetailv2) {
        this.setterTourDetailv2 = setterTourDetailv2;
    }
}
