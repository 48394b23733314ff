/*
 * Shows the tour home: onCreate inflates activity_tour, then commits a new HomeFragmentTour into
 * frame_container1.
 */
package com.valrilio.dubaicity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrilio.dubaicity.tourmodule.HomeFragmentTour;

/**
 * The home screen that the splash opens: it shows HomeFragmentTour.
 */
public class RaynaToursActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour);
        // replace swaps out whatever fragment the container holds already, including one restored
        // after the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container1, new HomeFragmentTour())
                .commit();
    }
}
