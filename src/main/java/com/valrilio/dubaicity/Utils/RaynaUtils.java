/*
 * Builds an AlertDialog from flags and shows it at once. Each part is added only when its show
 * flag is set. Both buttons share one listener, which turns the pressed button into a name for the
 * callback.
 */
package com.valrilio.dubaicity.Utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class RaynaUtils {
    /**
     * Shows a dialog with the parts whose show flag is set. Its buttons report "positive" or
     * "negative" to showDialogInterface.
     */
    public static void showDialog(Context context, String title, String message, String positiveText, String negativeText, boolean cancelable, boolean showTitle, boolean showMessage, boolean showPositive, boolean showNegative, boolean cancelOnTouchOutside, final ShowDialogInterface showDialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (showTitle)
            builder.setTitle(title);
        if (showMessage)
            builder.setMessage(message);
        // Anything other than BUTTON_POSITIVE is reported as "negative", so a neutral button added
        // with this listener would also read as negative.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The shown dialog is passed back with the name; the standard positive and
                // negative buttons also dismiss it after the click.
                showDialogInterface.OnClickListner(which == DialogInterface.BUTTON_POSITIVE ? "positive" : "negative", (Dialog) dialog);
            }
        };
        if (showPositive)
            builder.setPositiveButton(positiveText, listener);
        if (showNegative)
            builder.setNegativeButton(negativeText, listener);
        Dialog dialog = builder.setCancelable(cancelable).create();
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelling on, so cancelOnTouchOutside
        // true makes the back key cancel even when cancelable is false.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
