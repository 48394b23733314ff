/*
 * Runs the launch screen. A one-shot frame animation plays, then logo, bag and sky animations
 * follow, while a token request is posted in parallel. When the sky animation ends and the token
 * response has been handled, the screen does one of three things: it shows a forced-update dialog,
 * shows a disabled-app dialog, or calls callServer(1). callServer(1) fetches the white-label
 * configuration and routes to a login screen, the home screen or a deep-link target, then
 * finishes. The token response and the animation end can arrive in either order. They meet through
 * isTokenHandled and pendingSplashEnd. The update flags and intentType carry state from one
 * asynchronous step to the next.
 */
package com.valrilio.dubaicity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.specials.in.DropOutAnimator;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.valrilio.dubaicity.Utils.AppPreference;
import com.valrilio.dubaicity.Utils.PushNotificationService;
import com.valrilio.dubaicity.Utils.RaynaUtils;
import com.valrilio.dubaicity.Utils.ShowDialogInterface;
import com.valrilio.dubaicity.Utils.Utility;
import com.valrilio.dubaicity.currency.RaynaCurrencyManager;
import com.valrilio.dubaicity.holiday.HolidaySearch;
import com.valrilio.dubaicity.holiday.model.HolidayModel;
import com.valrilio.dubaicity.hotel.activity.ActivityHotel;
import com.valrilio.dubaicity.login.RaynaTourLoginAcivity;
import com.valrilio.dubaicity.pref.Pref;
import com.valrilio.dubaicity.raynab2b.login.activity.ActivityLoginRaynaB2B;
import com.valrilio.dubaicity.shoppingcart.ActivityShoppingCart;
import com.valrilio.dubaicity.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.dubaicity.splashsetter.SetterWhiteLableAPIDetails;
import com.valrilio.dubaicity.thread.ThreadGetResponsePost;
import com.valrilio.dubaicity.token.SetterToken;
import com.valrilio.dubaicity.tourmodule.ActivityComboDetail;
import com.valrilio.dubaicity.tourmodule.TourCategoryActivity;
import com.valrilio.dubaicity.tourmodule.ActivitySelectTourCity;
import com.valrilio.dubaicity.tourmodule.ActivityTourDetail;
import com.valrilio.dubaicity.tourmodule.TourModel;
import com.valrilio.dubaicity.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.dubaicity.tourmodule.setters.tour.ComboList;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;
import com.valrilio.dubaicity.visamodule.ActivityVisaCategories;
import com.valrilio.dubaicity.visamodule.ActivityVisaSearch;
import com.valrilio.dubaicity.visamodule.VisaDetailsActivity;
import com.valrilio.dubaicity.visamodule.VisaModel;
import com.valrilio.dubaicity.visamodule.visasetter.Listofvisa;
import com.valrilio.dubaicity.visamodule.visasetter.LstLiving;
import com.valrilio.dubaicity.visamodule.visasetter.LstNationlity;
import com.valrilio.dubaicity.visamodule.visasetter.SetterVisaOption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplash extends Activity {
    ImageView imgLogo;
    ImageView imgSky, imgBag;
    private String intentType;
    private final int NORMAL_NOTIFICATION = 0;
    private final int TOUR_NOTIFICATION = 1;
    private final int VISA_NOTIFICATION = 2;
    private final int COMBO_NOTIFICATION = 3;
    private final int SHOPPINGCART_NOTIFICATION = 4;
    private final int PASSENGER_PAYMENT_INFO = 5;
    private final int TOUR_CITY_LIST = 6;
    private final int ALL_TOUR_CATEGORRY = 7;
    private final int LAST_VISITED_TOUR_DETAIL = 8;
    private final int LAST_VISITED_HOLIDAY_DETAIL = 9;
    private final int LAST_VISITED_VISA_DETAIL = 10;
    private final int SIGN_IN = 11;
    private final int TOUR_DETAIL = 12;
    private final int CITY_WISE_TOUR = 13;
    private final int VISA_COUNTRIES_LIST = 14;
    private final int VISA_COUNTRY_WISE = 15;
    private final int HOLIDAY_COUNTRIES_LIST = 16;
    private final int HOLIDAY_COUNTRY_WISE = 17;
    private final int VISA_TYPE_DETAILS = 18;
    private final int HOTEL_SEARCH = 19;
    private final int HOTEL_LIST = 20;
    private final int HOTEL_DETAIL = 21;
    private final int HOLIDAY_CITYWISE_LIST = 22;
    private final int HOTEL_SEARCH_OFFER = 23;
    private final int VISA_DETAIL_OFFER = 24;
    private final int TOUR_CATEGORY_WISE = 25;
    private final int TOUR_LASTVISITED = 26;
    /**
     * Read only in the raynab2b branch of HandlerB2BResponse. When true, holidays are turned off
     * on the first Home entry, tab mode is set and the home activity opens instead of the B2B
     * login.
     */
    private boolean tabstand = false;
    /**
     * Set only by HandlerGetTokenResponse and read when the sky animation ends. If the token
     * response is not handled by then, the animation's end waits for it.
     */
    private boolean isTempOff = false;
    /**
     * Set true by HandlerGetTokenResponse when the response has isForceFullyUpdate equal to 1. The
     * sky animation's end checks it before isTempOff, so a forced update wins when both are set.
     */
    private boolean isForceFullyUpdate = false;
    /**
     * Set true at the end of every run of HandlerGetTokenResponse.handleMessage, whether or not
     * parsing succeeded. It is the gate that lets the sky animation's end go past its early
     * return.
     */
    private boolean isTokenHandled = false;
    /**
     * Holds the sky animation listener when its end fired before the token was handled. The token
     * handler later replays it by calling onAnimationEnd(null); the listener ignores its argument.
     */
    private Animation.AnimationListener pendingSplashEnd;
    /**
     * The full-screen update dialog, created only on the forced-update path; onBackPressed checks
     * it.
     */
    private Dialog dialog;
    ImageView imgSplash;
    private static final String TAG = ActivitySplash.class.getSimpleName();
    private String currentCurrency;

    public ActivitySplash() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spash_screen);
        // sends the request to get token
        getToken();

        // Logs only whether each token exists, not the token values.
        Log.d("test" , "Firebase Token available: "+ (FirebaseInstanceId.getInstance().getToken() != null));
        Log.d("test" , "Moengage Token available: "+ (Pref.getInstance(this).getMoEngageToken() != null));

        Intent intent = new Intent(getApplicationContext(), PushNotificationService.class);
        startService(intent);

        // Currency Request
        AppPreference appPreference = new AppPreference(ActivitySplash.this);
        // The saved currency and symbol are copied into RaynaCurrencyManager's static fields
        // before the network listener is registered. A conversion request goes out only for a
        // currency other than "AED": for example, a saved "USD" sends a request and "AED" sends
        // none.
        currentCurrency = appPreference.getCurrentCurrency();
        RaynaCurrencyManager.currentCurrency = currentCurrency;
        RaynaCurrencyManager.currentCurrencySymbol = appPreference.getCurrentCurrencySymbol();
        RaynaCurrencyManager.getInstance().registerNetworkListener();
        if (!currentCurrency.equals("AED")) {
            RaynaCurrencyManager.getInstance().sendCurrencyRequest(this, currentCurrency);
        }

        imgLogo = findViewById(R.id.logo);
        imgSplash = findViewById(R.id.imgSplash);
        imgBag = findViewById(R.id.logo_bag);
        imgSky = findViewById(R.id.imgSky);

        // The cast on the next line needs the spinner drawable to be an animation-list; any other
        // drawable type would make the cast throw a ClassCastException.
        imgSplash.setBackgroundResource(R.drawable.spinner);

        AnimationDrawable spinnerAnimation = (AnimationDrawable) imgSplash
                .getBackground();
        spinnerAnimation.start();
        // One-shot mode makes the animation stop on its last frame and stay there, which is the
        // state checkIfAnimationDone polls for.
        spinnerAnimation.setOneShot(true);
        checkIfAnimationDone(spinnerAnimation);

        packageInfo();
    }
    /**
     * Routes a deep link by path prefix, and the first matching branch wins. Numeric query
     * parameters pass through Integer.parseInt, so a missing or non-numeric value throws. The
     * caller's catch-all then shows an error message and skips both navigation and finish(),
     * leaving the splash on screen.
     */
    private void getParseData(Uri data) {
        // A URI without a path gives null here, and startsWith then throws. The throw ends up in
        // HandlerB2BResponse's catch like any other parse failure.
        String path = data.getPath();
        // TOUR NOTIFICATIONS
        if (path.startsWith("/tour/detail/")) {

            Log.d("test", "beta out ActonId: " + data.getQueryParameter("tourId"));
            Log.d("test", "beta out ActonId: " + data.getQueryParameter("name"));
            TourModel.getInstance().setSelectedTourType(TourModel.TOUR);
            TourList tourList = new TourList();
            if (data.getQueryParameter("name")!=null){
                tourList.setTourName(data.getQueryParameter("name"));
            }

            // tourId is required. For example "?tourId=42" sets 42, while a missing tourId passes
            // null to parseInt, which throws NumberFormatException. The name parameter is
            // optional.
            tourList.setCityTourID(Integer.parseInt(data.getQueryParameter("tourId")));
            TourModel.getInstance().setCurrentTourNormal(tourList);
            Intent intent = new Intent(ActivitySplash.this, ActivityTourDetail.class);

            startActivity(intent);

        } else if (path.startsWith("/tour/list/")) {

            Intent intent = new Intent(ActivitySplash.this, ActivitySelectTourCity.class);
            startActivity(intent);

        } else if (path.startsWith("/tour/catagory/")) {

            Pref pref = Pref.getInstance(this);
            Log.d("test","last visited city:"+pref.getLastVisitedCityId());
            // A stored city id of "-1" means there is no last visited city, so the general home
            // activity opens. Otherwise the preferred city is rebuilt from the last-visited Pref
            // values, and its id must parse as an int.
            if (!pref.getLastVisitedCityId().equalsIgnoreCase("-1")){
                SetterPrefferdCity setterPrefferdCity = new SetterPrefferdCity();
                setterPrefferdCity.setCountryId(pref.getLastVistedCountryId());
                setterPrefferdCity.setCityName(pref.getLastVisitedCityName());
                setterPrefferdCity.setCityId(Integer.parseInt(pref.getLastVisitedCityId()));
                TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);

                startActivity(new Intent(this,TourCategoryActivity.class));
            } else {
                Intent intent = new Intent(ActivitySplash.this, RaynaToursActivity.class);
                startActivity(intent);

            }

        }

        // Sign In
        else if (path.startsWith("/signin/")) {
            Intent intentSignin = new Intent(this, RaynaTourLoginAcivity.class);
            startActivity(intentSignin);

        }

        // COMBO NOTIFICATION
        else if (path.startsWith("/tour/combo/detail/")) {
            TourModel.getInstance().setSelectedTourType(TourModel.COMBO);
            ComboList comboList = new ComboList();
            if (data.getQueryParameter("tourname")!=null){
                comboList.setComboName(data.getQueryParameter("tourname"));
            }

            // Both cityid and id are required. The city id is written into the preferred-city
            // object that TourModel already holds, in place, and no new one is created. The same
            // id then goes to both the combo and getCurrentComboNormalv2(). That second call comes
            // after setCurrentComboNormal.
            TourModel.getInstance().getCurrentPrefferCity().setCityId(Integer.parseInt(data.getQueryParameter("cityid")));
            comboList.setComboId(Integer.parseInt(data.getQueryParameter("id")));
            TourModel.getInstance().setCurrentComboNormal(comboList);
            TourModel.getInstance().getCurrentComboNormalv2().setCityTourID(Integer.parseInt(data.getQueryParameter("id")));

            Intent intentCombo = new Intent(this, ActivityComboDetail.class);
            // Passed as a boolean here, while the visa detail branch passes the string "1" under
            // the same key. Each receiving activity has to read the type that its branch sends.
            intentCombo.putExtra("FromNotification", true);
            startActivity(intentCombo);
        }


        // ShoppingCart  Notification
        else if (path.startsWith("/shoppingCart/")) {
            Intent shoppingcart = new Intent(this, ActivityShoppingCart.class);
            startActivity(shoppingcart);

        }

        // Visa Module
        // Visa List
        else if (path.startsWith("/visa/list/")) {

            Intent visa_countries_list = new Intent(ActivitySplash.this, ActivityVisaCategories.class);
            startActivity(visa_countries_list);

        }
        // country wise detail
        else if (path.startsWith("/visa/countryList/")) {

            Listofvisa listofvisa = new Listofvisa();
            // Both CountryId and CountryName must be present and non-empty; otherwise the visa
            // category list opens. For example, "?CountryId=7" alone falls back to the list.
            if (data.getQueryParameter("CountryId") != null && data.getQueryParameter("CountryName") != null && !data.getQueryParameter("CountryId").equalsIgnoreCase("") && !data.getQueryParameter("CountryName").equalsIgnoreCase("")) {
                listofvisa.setCountryId(Integer.parseInt(data.getQueryParameter("CountryId")));
                listofvisa.setCountryName(data.getQueryParameter("CountryName"));
                VisaModel.getInstance().setCurrentVisaCountry(listofvisa);
                String countryName = data.getQueryParameter("CountryName");
                Intent visa_country_wise = new Intent(ActivitySplash.this, ActivityVisaSearch.class);
                visa_country_wise.putExtra("CountryName", countryName);
                startActivity(visa_country_wise);
            } else {
                Intent intent = new Intent(ActivitySplash.this, ActivityVisaCategories.class);
                startActivity(intent);
            }

        }
        // visa details page
        else if (path.startsWith("/visa/detail/")) {

            Listofvisa listofvisa = new Listofvisa();
            Pref pref = Pref.getInstance(this);
            // Only these three parameters are checked, and CountryName may be absent and stored as
            // null. The visa option, nationality and living values below come from the
            // last-visited values in Pref, not from the link's VisaOptionId or LivingId.
            if (data.getQueryParameter("CountryId") != null && data.getQueryParameter("LivingId") != null && data.getQueryParameter("VisaOptionId") != null) {
                listofvisa.setCountryId(Integer.parseInt(data.getQueryParameter("CountryId")));
                listofvisa.setCountryName(data.getQueryParameter("CountryName"));
                VisaModel.getInstance().setCurrentVisaCountry(listofvisa);

                SetterVisaOption setterVisaOption = new SetterVisaOption();
                // The stored visa ids go through parseInt, so a stored value that is not a number
                // throws here.
                setterVisaOption.setVisaId(Integer.parseInt(pref.getLastVisitedVisaId()));
                setterVisaOption.setVisaOptionId(Integer.parseInt(pref.getLastVisitedVisaOptionId()));
                setterVisaOption.setVisaOptionName(pref.getLastVisitedVisaOptionName());
                VisaModel.getInstance().setCurrentSetterVisaOption(setterVisaOption);

                LstNationlity lstNationlity = new LstNationlity();
                lstNationlity.setNationalityId(pref.getLastVisitedNationalityId());
                VisaModel.getInstance().setCurrentNationality(lstNationlity);

                LstLiving lstLiving = new LstLiving();
                lstLiving.setLivingId(pref.getLastVisitedGetLivingId());
                VisaModel.getInstance().setCurrentLiving(lstLiving);

                Intent intent = new Intent(this, VisaDetailsActivity.class);
                intent.putExtra("FromNotification", "1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActivitySplash.this, ActivityVisaCategories.class);
                startActivity(intent);
            }


        }


        // Holiday
        else if (path.startsWith("/package/detail/")) {
            // Without CountryId or CityId the default activity opens. CityName may be absent.
            String countryId = "";

            String cityId = "";

            String cityName = "";
            if (data.getQueryParameter("CountryId") != null) {
                countryId = data.getQueryParameter("CountryId");
            }
            if (data.getQueryParameter("CityId") != null) {
                cityId = data.getQueryParameter("CityId");
            }
            if (data.getQueryParameter("CityName") != null) {
                cityName = data.getQueryParameter("CityName");
            }
            // For example, "?CountryId=5&CityId=12" opens HolidaySearch with 5, 12 and an empty
            // city name. A missing CityId opens the home activity and returns before any parsing.
            // Non-numeric ids throw at parseInt below.
            if (countryId.isEmpty() || cityId.isEmpty()) {
                startActivity(new Intent(ActivitySplash.this, RaynaToursActivity.class));
                return;
            }
            Intent intent = new Intent(ActivitySplash.this, HolidaySearch.class);
            Bundle bundle = new Bundle();
            bundle.putInt("COUNTRYID", Integer.parseInt(countryId));
            bundle.putInt("CITYID", Integer.parseInt(cityId));
            bundle.putString("CITYNAME", cityName);
            intent.putExtras(bundle);
            startActivity(intent);

        }
        // Hotel
        else if (path.startsWith("/hotel/detail")) {

            Intent intent = new Intent(ActivitySplash.this, ActivityHotel.class);
            startActivity(intent);

        } else {
            // Any path that matches none of the prefixes above opens the home activity.
            Intent intent = new Intent(ActivitySplash.this, RaynaToursActivity.class);
            startActivity(intent);

        }
    }
    /**
     * Reads the signing certificates of the package named here, hashes each one with SHA, and logs
     * the digest as Base64. A missing package or an unavailable algorithm is swallowed silently,
     * and nothing is logged.
     */
    private void packageInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.valrilio.goa",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created for each signature, so every logged hash covers only one
                // certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG, Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Polls every 300 ms through a Handler bound to the calling thread's looper, which is the main
     * thread when called from onCreate. Each check that finds the animation unfinished posts a
     * fresh delayed runnable rather than blocking or recursing on the stack.
     */
    private void checkIfAnimationDone(final AnimationDrawable anim) {
        int timeBetweenChecks = 300;
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                // Completion is detected by identity with the last frame. With 10 frames, for
                // example, the chain stops once getCurrent() returns the same drawable as
                // getFrame(9).
                if (anim.getCurrent() != anim.getFrame(anim.getNumberOfFrames() - 1)) {

                    checkIfAnimationDone(anim);
                } else {

                    // Once the spinner has finished, it is hidden and the bag and logo are shown,
                    // so that their animations run on visible views.
                    imgSplash.setVisibility(View.GONE);
                    imgBag.setVisibility(View.VISIBLE);
                    imgLogo.setVisibility(View.VISIBLE);

                    DropOutAnimator dropOutAnimator = new DropOutAnimator();
                    dropOutAnimator.animate(imgLogo);
                    dropOutAnimator.setDuration(1000);
                    dropOutAnimator.start();

                    // fillAfter keeps the bag at the end position once the 2000 ms animation ends.
                    // This listener does nothing, so only the sky animation drives what happens
                    // next.
                    Animation top_to_center = AnimationUtils.loadAnimation(ActivitySplash.this, R.anim.splash_screen_top_to_center);
                    top_to_center.setInterpolator(new AccelerateDecelerateInterpolator());
                    top_to_center.setDuration(2000);
                    top_to_center.setFillAfter(true);
                    imgBag.setAnimation(top_to_center);
                    top_to_center.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {


                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    imgSky.setVisibility(View.VISIBLE);
                    // Runs for the same 2000 ms as the bag. Its end listener decides what happens
                    // after the splash.
                    Animation down_from_top = AnimationUtils.loadAnimation(ActivitySplash.this, R.anim.down_from_top);
                    down_from_top.setInterpolator(new AccelerateDecelerateInterpolator());
                    down_from_top.setDuration(2000);
                    down_from_top.setFillAfter(true);
                    imgSky.setAnimation(down_from_top);
                    down_from_top.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // If the token response has not arrived yet, the listener stores
                            // itself and stops. HandlerGetTokenResponse calls it again after
                            // setting isTokenHandled, so the checks below run exactly once,
                            // whichever event comes last.
                            if (!isTokenHandled) {
                                pendingSplashEnd = this;
                                return;
                            }

                            // The branches are ordered so that a forced update takes precedence
                            // over a temporary shutdown, and the server call happens only when
                            // neither flag is set.
                            if (isForceFullyUpdate) {
                                dialog = new Dialog(ActivitySplash.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                dialog.setContentView(R.layout.layout_app_update);
                                ImageView view = dialog.findViewById(R.id.view);
                                dialog.findViewById(R.id.update_app).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            // Tries the store app first and falls back to the web
                                            // store page when no activity handles the market URI.
                                            // After either one, finishAffinity closes this task's
                                            // activities.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrilio.kl_citytour")));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.valrilio.kl_citytour")));
                                        }
                                        finishAffinity();
                                    }
                                });
                                dialog.show();
                            } else if (isTempOff) {
                                RaynaUtils.showDialog(ActivitySplash.this, "App Disabled", "Tripzy is currently Disabled. Come back Later", "Exit", "", false, true, true, true, false, false, new ShowDialogInterface() {
                                    @Override
                                    public void OnClickListner(String buttonName, Dialog dialog) {
                                        // Only the "positive" button acts, closing the task's
                                        // activities and dismissing the dialog. Any other button
                                        // name leaves the dialog as it is.
                                        if (buttonName.equalsIgnoreCase("positive")) {
                                            finishAffinity();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            } else {
                                // App type 1 selects the raynab2c setup in callServer.
                                callServer(1);
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });


                }
            }
        }, timeBetweenChecks);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                finish();
            }
        }
    }

    /**
     * The credentials chosen by the switch, together with app type "android" and version "2", are
     * serialized by Gson into the request body. The body is posted to the token URL resource, and
     * HandlerGetTokenResponse receives the result.
     */
    public void getToken() {
        String url = getResources().getString(R.string.urlGetTokenWeb);
        SetterToken setterToken = new SetterToken();
        // The selector is a string literal, so only the "kl_citytour" case ever matches.
        switch ("kl_citytour") {
            case "kl_citytour":
                setterToken.setUserName("kl_citytour");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "singpore_halfday_island":
                setterToken.setUserName("HalfDaySentosaIsland");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "kl_hop_on_hop_off_bus":
                setterToken.setUserName("HopOnHop");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "hd_batu_caves_and_kl_countryside":
                setterToken.setUserName("HDBatuCaves");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "petronas_twin_towers":
                setterToken.setUserName("PetronasTwinTowers");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "malacca_day_tour_from_kl":
                setterToken.setUserName("MalaccaDayTour");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "kl_cultural_night":
                setterToken.setUserName("KlCulturalNight");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "fullday_genting_excursion":
                setterToken.setUserName("FdGentingExcursion");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "sunway_lagoon_day_tour":
                setterToken.setUserName("SunwayLagoonTour");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "fireflies_night_cruise_with_dinner":
                setterToken.setUserName("FirefliesNightCruise");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;
            case "kl_gandah_elephant_sanctuary_tour_with_lunch":
                setterToken.setUserName("GandahElephant");
                setterToken.setPassword("YOUR_PASSWORD_HERE");
                break;


        }
        setterToken.setApptype("android");
        setterToken.setAppversion("2");
        Gson gson = new Gson();
        String strReq = gson.toJson(setterToken);


        new ThreadGetResponsePost(this, new HandlerGetTokenResponse(), url, strReq).execute();
    }

    /**
     * A null response leaves Pref and both flags untouched. Token, AgentId and IsMoEngage are all
     * read before anything is saved. If any one is missing, getString/getInt throws and none of
     * them are stored. Either way, a splash animation end that waits for the token then goes on.
     */
    public class HandlerGetTokenResponse extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is expected to be the response body as a String; null means no response
            // arrived.
            String serverResponse = (String) msg.obj;
            if (serverResponse != null) {
                String token = null;
                try {
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    token = jsonObject.getString("Token");
                    String agentId = jsonObject.getString("AgentId");
                    int isMoEngage = jsonObject.getInt("IsMoEngage");

                    Pref.getInstance(ActivitySplash.this).setToken(token);
                    Pref.getInstance(ActivitySplash.this).setAgentId(agentId);

                    Pref.getInstance(ActivitySplash.this).setIsMoengage(isMoEngage);

                    // If either key is present, both are read with getInt. A response with only
                    // one of them, for example {"isForceFullyUpdate":1}, throws here after the
                    // token has already been saved, and both flags stay false.
                    if (jsonObject.has("isForceFullyUpdate") || jsonObject.has("isTempOff")) {
                        int isForceFullyUpdate = jsonObject.getInt("isForceFullyUpdate");
                        int isTempOff = jsonObject.getInt("isTempOff");

                        // Only a value of exactly 1 sets a flag. Other values leave it as it was,
                        // and nothing here resets a flag to false.
                        if (isForceFullyUpdate == 1)
                            ActivitySplash.this.isForceFullyUpdate = true;
                        if (isTempOff == 1)
                            ActivitySplash.this.isTempOff = true;
                    }
                    Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    getResources().getString(R.string.commonApiDetail);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Runs after the try block on every path, so that a splash end waiting on a failed or
            // null response still moves on.
            isTokenHandled = true;
            // Passing null is allowed because the stored listener never reads its Animation
            // argument.
            if (pendingSplashEnd != null) {
                pendingSplashEnd.onAnimationEnd(null);
            }
        }
    }

    /**
     * Builds a request body holding the API name and the saved token. It also fixes the portal
     * URL, intentType and the Pref key for the given app type. 0 resets the user id to "0"; 1
     * zeroes both tour and holiday markup; 2 zeroes only tour markup. Any other value leaves
     * intentType unchanged, so on a first call it stays null and HandlerB2BResponse fails at its
     * equalsIgnoreCase check.
     */
    private void callServer(final int appType) {

        String url;

        url = getResources().getString(R.string.urlWhitelableWeb);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("apiname", "GetWhiteLabelConfigSetting");

            if (appType == 0) {
                ModelWhiteLableAPIDetails.geInstance().setCurrentUrl("www.b2b-portal.example");
                new AppPreference(this).setUserId("0");

                intentType = "raynab2b";// for B2B

                Pref.getInstance(ActivitySplash.this).setKeyUrl(intentType);
            } else if (appType == 1) {
                ModelWhiteLableAPIDetails.geInstance().setCurrentUrl("www.b2c-portal.example");
                TourModel.getInstance().setAgentMarkup(0.0);
                HolidayModel.getInstance().setAgentMarkupHoliday(0.0);

                intentType = "raynab2c";
                Pref.getInstance(ActivitySplash.this).setKeyUrl(intentType);
            } else if (appType == 2) {
                ModelWhiteLableAPIDetails.geInstance().setCurrentUrl("concierge.portal.example");
                TourModel.getInstance().setAgentMarkup(0.0);

                intentType = "concierge";
                Pref.getInstance(ActivitySplash.this).setKeyUrl(intentType);
            }

            // The token comes from Pref. Because the splash end waits for isTokenHandled, the
            // token handler has already run by now; if its parse failed, whatever Pref held before
            // is sent.
            jsonObject.put("token", Pref.getInstance(ActivitySplash.this).getToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // HandlerB2BResponse reads intentType, which was set above, so the type branch must run
        // before this post.
        new ThreadGetResponsePost(ActivitySplash.this, new HandlerB2BResponse(), url, jsonObject.toString()).execute();
    }

    /**
     * Parses the white-label config and routes by intentType. Any exception, including an empty
     * Home list, a null intentType or a bad deep link, is caught here. In that case an error
     * message shows and no finish() happens.
     */
    private class HandlerB2BResponse extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            try {
                Log.d("test", "response:" + response);
                AppPreference aPref = new AppPreference(ActivitySplash.this);
                Log.d("test", "Response:" + aPref.getUserId());
                // A null or non-JSON response throws here and lands in the catch below, which
                // shows an error and keeps the splash open.
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 when Status is missing or not numeric, so a missing Status is
                // treated as success. Only 1 shows an error, and that path does not finish the
                // activity.
                int status = jsonObject.optInt("Status");


                if (status == 1) {
                    Utility.showMessage(ActivitySplash.this, "Some issues are occured");
                } else {
                    // go next screen
                    Gson gson = new Gson();
                    // The same response is also parsed by Gson and stored in the
                    // ModelWhiteLableAPIDetails singleton before routing, so the next screen can
                    // read the configuration from there.
                    SetterWhiteLableAPIDetails whiteLabelDetails = gson.fromJson(response, SetterWhiteLableAPIDetails.class);
                    ModelWhiteLableAPIDetails.geInstance().setSetterWhiteLableAPIDetails(whiteLabelDetails);
                    Log.d("My Response", "whiteLabelDetails.getRateCategoryId():" + whiteLabelDetails.getRateCategoryId());

                    Log.d("test", "ActivitySplash - showSupplier : " + whiteLabelDetails.getIsShowSupplier());
                    // isShowSupplier of 1 maps to true and any other value maps to false.
                    Pref.getInstance(ActivitySplash.this).setShowSupplier(whiteLabelDetails.getIsShowSupplier() == 1);
                    //Temporory set showSupplier true

                    Pref.getInstance(ActivitySplash.this).setShowSupplier(true);
                    if (intentType.equalsIgnoreCase("raynab2b")) {
                        // Takes the guest user id from the first Home entry and stores it as a
                        // string; an empty Home list throws here.
                        Pref.getInstance(ActivitySplash.this).setGuestUserId(whiteLabelDetails.getHome().get(0).getGuestUserId() + "");
                        if (tabstand) {
                            whiteLabelDetails.getHome().get(0).setHolidays(false);
                            ModelWhiteLableAPIDetails.geInstance().setTabStand(true);
                            startActivity(new Intent(ActivitySplash.this, RaynaToursActivity.class));
                        } else {
                            startActivity(new Intent(ActivitySplash.this, ActivityLoginRaynaB2B.class));
                        }
                    } else if (intentType.equalsIgnoreCase("concierge")) {
                        startActivity(new Intent(ActivitySplash.this, ActivityLoginRaynaB2B.class));
                    } else {

                        // The B2C path clears the concierge flag on the stored configuration
                        // before choosing a screen.
                        ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setConcierge(false);

                        AppPreference appPreference = new AppPreference(ActivitySplash.this);
                        Log.d("test", "Guest user id:" + appPreference.getUserId());
                        // A logged-in user keeps their saved guest id, copied into Pref. The JSON
                        // built below holds only the email and is just logged.
                        if (appPreference.getLoginFlag()) {
                            Log.d("test", "user is already login");
                            Pref.getInstance(ActivitySplash.this).setGuestUserId(appPreference.getGuestUserId() + "");
                            Log.d("test", "email:" + appPreference.getEmail());
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("email_id", appPreference.getEmail());
                            } catch (JSONException e) {

                            }
                            Log.d("test", "Track Event: SignIn: " + jsonObject2.toString());

                        } else {
                            // A guest whose user id is still "0" takes the first Home entry's
                            // guest id as both guest and user id, and the cart count is cleared.
                            // For example, GuestUserId 315 makes the user id "315". Any other user
                            // id is kept as it is.
                            if (appPreference.getUserId().equalsIgnoreCase("0")) {
                                appPreference.setGuestUserId(whiteLabelDetails.getHome().get(0).getGuestUserId());
                                appPreference.setUserId("" + whiteLabelDetails.getHome().get(0).getGuestUserId());
                                Pref.getInstance(ActivitySplash.this).setShoppingCartCount("");
                            }
                        }
                        Intent i = getIntent();
                        String action = i.getAction();
                        Uri data = i.getData();
                        // Data on the launching intent means the screen was opened through a link,
                        // so getParseData picks the target; without data the home activity opens.
                        if (data != null){
                            Log.d("test", "beta out: " + data);
                            Log.d("test", "beta out Acton: " + action);
                            getParseData(data);
                        } else {
                            Log.d("test", "else Log");
                            Intent intent = new Intent(ActivitySplash.this, RaynaToursActivity.class);
                            startActivity(intent);
                        }
                    }
                    Log.d("test", "Finish Log");
                    // Reached after any of the three routing branches returns normally, so the
                    // splash leaves the back stack. An exception during routing skips this line.
                    finish();

                }

            } catch (Exception e) {
                e.printStackTrace();
                Utility.showMessage(ActivitySplash.this, "Some issues are occured");
            }
        }
    }

    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                JSONObject notification_intent = new JSONObject(intent.getExtras().getString("beta_out_push_custom_keys"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

}
