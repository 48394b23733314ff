package com.valrilio.dubaicity.raynab2b.login.activity;

import android.app.Activity;

/**
 * A screen that the splash's deep links open; its content is not part of this build.
 */
public class ActivityLoginRaynaB2B extends Activity {
}
