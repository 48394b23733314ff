package com.valrilio.dubaicity.Utils;

import android.app.Dialog;

/**
 * Told which button of a RaynaUtils dialog was pressed: "positive" or "negative".
 */
public interface ShowDialogInterface {
    void OnClickListner(String buttonName, Dialog dialog);
}
