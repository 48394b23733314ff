/*
 * Callback contract that hands a chosen time slot, as an Integer, to its listener.
 */
package com.valrilio.dubaicity.tourmodule;

public interface TimeSlotInterface {
    void callBack(Integer slot);
}
