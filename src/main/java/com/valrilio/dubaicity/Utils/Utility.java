/*
 * Shows the given message as a long toast in the given context.
 */
package com.valrilio.dubaicity.Utils;

import android.content.Context;
import android.widget.Toast;

public class Utility {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
