package com.valrilio.dubaicity.font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets one of the app's fonts, by number, on a text view. The app ships no font files, so they are
 * the device's own typefaces.
 */
public class Fonts {
    private static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
    private static Fonts mInstance = null;

    public static Fonts getInstance() {
        if (mInstance == null)
            mInstance = new Fonts();
        return mInstance;
    }

    public void setTextViewFont(TextView textView, int font) {
        textView.setTypeface(TYPEFACES[font]);
    }
}
