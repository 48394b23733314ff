/*
 * Keeps the logged-in agent's details in one lazily created singleton. Its SetterLoginDetails is
 * built up front, so getSetterLoginDetails does not return null.
 */
package com.valrilio.dubaicity.raynab2b.login.model;

/**
 * The signed-in B2B agent's details.
 */
public class ModelLoginDetails {
    private static ModelLoginDetails mInstance = null;
    private SetterLoginDetails setterLoginDetails = new SetterLoginDetails();

    public static ModelLoginDetails getInstance() {
        if (mInstance == null)
            mInstance = new ModelLoginDetails();
        return mInstance;
    }

    public SetterLoginDetails getSetterLoginDetails() {
        return setterLoginDetails;
    }

    public static class SetterLoginDetails {
        /**
         * An int, so it reads 0 until something fills it.
         */
        private int ParentId;

        public int getParentId() {
            return ParentId;
        }
    }
}
