/*
 * Hosts ToursFragment under a toolbar with back, share and filter icons, and forwards taps on
 * those icons to the fragment. onCreate always builds the screen through mobileMode, which copies
 * the CityId, TourTypeId and FromNotification intent extras into the fragment's arguments before
 * adding it. The fragment can call back into the activity to change the title, the subtitle and
 * the filter icon. Going back first resets the shared filter preference and both fragment
 * adapters.
 */
package com.valrilio.dubaicity.tourmodule;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.Utils.DefaultExceptionHandler;
import com.valrilio.dubaicity.Utils.RaynaController;
import com.valrilio.dubaicity.tourmodule.fragments.ToursFragment;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourFilterPreference;

import shopping.ClearPreviousActivities;

public class TourCategoryActivity extends AppCompatActivity implements View.OnClickListener, ClearPreviousActivities {
    private Toolbar toolbar;
    private ImageView filterImage;
    /**
     * This is the single fragment instance that onClick and onBackPressed forward to; it is
     * assigned while the screen is built, and both methods depend on that having run.
     */
    private ToursFragment fragment;
    public TextView titleTxt, titleSubTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The process-wide uncaught-exception handler is replaced only when
        // RaynaController.isHandleException is set.
        if (RaynaController.isHandleException) {
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        }

        mobileMode();

    }

    /**
     * Builds the same toolbar as mobileMode but adds ToursFragment with no arguments, so the
     * fragment receives no city, tour type or notification flag.
     */
    private void tabletMode() {
        setContentView(R.layout.activity_tour);

        toolbar = findViewById(R.id.toolbar);

        ImageView searchImage, drawerImage;

        searchImage = toolbar.findViewById(R.id.search_image);
        drawerImage = toolbar.findViewById(R.id.sliding_drawer);
        filterImage = toolbar.findViewById(R.id.filter_image);
        TextView tooltextRight = toolbar.findViewById(R.id.tooltextRight);

        titleTxt = toolbar.findViewById(R.id.toolbar_text);
        titleTxt.setText("Tour Categories");

        titleSubTxt = toolbar.findViewById(R.id.toolbar_subtext);

        setTitleText("Tour Categories");

        drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_bar_back_arrow));

        searchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_rayna_share));
        filterImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_rayna_filter));

        drawerImage.setVisibility(View.VISIBLE);
        searchImage.setVisibility(View.VISIBLE);
        filterImage.setVisibility(View.VISIBLE);

        drawerImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        filterImage.setOnClickListener(this);

        setSupportActionBar(toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new ToursFragment();
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container1, fragment)
                .commit();

    }

    private void mobileMode() {

        setContentView(R.layout.activity_tour);

        toolbar = findViewById(R.id.toolbar);

        ImageView searchImage, drawerImage;

        searchImage = toolbar.findViewById(R.id.search_image);
        drawerImage = toolbar.findViewById(R.id.sliding_drawer);
        filterImage = toolbar.findViewById(R.id.filter_image);
        TextView tooltextRight = toolbar.findViewById(R.id.tooltextRight);
        titleTxt = toolbar.findViewById(R.id.toolbar_text);
        titleTxt.setText("Tour Categories");

        titleSubTxt = toolbar.findViewById(R.id.toolbar_subtext);

        // setTitleText also hides the subtitle view, so the toolbar starts with the title only.
        setTitleText("Tour Categories");

        drawerImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_bar_back_arrow));

        // The icon in the search_image slot is a share icon, and onClick sends its taps to
        // fragment.getShareList.
        searchImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_rayna_share));
        filterImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_rayna_filter));

        drawerImage.setVisibility(View.VISIBLE);
        searchImage.setVisibility(View.VISIBLE);
        filterImage.setVisibility(View.VISIBLE);

        drawerImage.setOnClickListener(this);
        searchImage.setOnClickListener(this);
        filterImage.setOnClickListener(this);

        setSupportActionBar(toolbar);


        // Missing extras arrive as null strings and false, and they are passed to the fragment
        // unchanged.
        String cityId = getIntent().getStringExtra("CityId");
        String tourTypeId = getIntent().getStringExtra("TourTypeId");
        boolean isFromNotification = getIntent().getBooleanExtra("FromNotification", false);

        Bundle bundle = new Bundle();
        bundle.putString("CityId", cityId);
        bundle.putString("TourTypeId", tourTypeId);
        bundle.putBoolean("FromNotification", isFromNotification);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new ToursFragment();
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction()
                .replace(R.id.frame_container1, fragment)
                .commit();
    }

    /**
     * Passing true hides the filter icon; passing false shows it and attaches this activity as its
     * click listener again.
     */
    public void upDateFilterView(boolean isVisible) {
        if (isVisible) {
            filterImage.setVisibility(View.GONE);

        } else {
            filterImage.setVisibility(View.VISIBLE);
            filterImage.setOnClickListener(TourCategoryActivity.this);
        }


    }

    public void setTitleText(String text) {
        titleTxt.setText(text);
        titleSubTxt.setVisibility(View.GONE);
    }

    /**
     * Counterpart of setTitleText that shows the subtitle; between them, the two calls switch the
     * subtitle view between visible and gone.
     */
    public void setTitleAndSubTitleText(String text, String subText) {
        titleTxt.setText(text);
        titleSubTxt.setText(subText);
        titleSubTxt.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view ID. The back arrow calls onBackPressed, so it gets the same filter
        // reset as the system back key.
        switch (v.getId()) {
            case R.id.sliding_drawer:
                onBackPressed();

                break;
            case R.id.filter_image:
                fragment.showFilterDialog();


                break;
            case R.id.search_image:
                fragment.getShareList();

                break;
        }
    }

    /**
     * Filter state in SetterTourFilterPreference and in both fragment adapters is reset before
     * leaving. Any exception from these resets is caught and printed, so super.onBackPressed still
     * runs.
     */
    @Override
    public void onBackPressed() {
        Log.d("back", "back pressed");
        try {
            SetterTourFilterPreference.resetPreference();
            fragment.adapterTourList.resetFilter();
            fragment.adapterCombolist.resetFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onClearListener() {

        this.finish();
        }


}
