package com.valrilio.dubaicity.visamodule;

import android.app.Activity;

/**
 * A screen that the splash's deep links open; its content is not part of this build.
 */
public class ActivityVisaSearch extends Activity {
}
