/*
 * Loads the holiday tour list for one preferred city and shows it in a list, or shows a "no
 * holiday" message when nothing comes back. onCreateView inflates and caches the layout, and
 * onActivityCreated then starts getTourList. getTourList records the city in TourModel, blocks
 * touches on the activity window, builds a JSON request with Gson and posts it through
 * ThreadGetResponsePost. The answer reaches the TourListResponse handler, which clears the touch
 * block, sorts and converts the tours, stores them in TourModel and passes them to setData. The
 * request and the handler share the progress bar, the window's touch flag and the list views.
 */
package com.valrilio.dubaicity.tourmodule;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.Utils.DefaultExceptionHandler;
import com.valrilio.dubaicity.Utils.RaynaController;
import com.valrilio.dubaicity.commonpayload.CommonPayload;
import com.valrilio.dubaicity.commonpayload.Payload;
import com.valrilio.dubaicity.font.Fonts;
import com.valrilio.dubaicity.pref.Pref;
import com.valrilio.dubaicity.raynab2b.login.model.ModelLoginDetails;
import com.valrilio.dubaicity.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.dubaicity.thread.ThreadGetResponsePost;
import com.valrilio.dubaicity.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.dubaicity.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourLists;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentTour extends Fragment {


    /**
     * Root view kept across calls to onCreateView, so the layout is inflated and its child views
     * are looked up only once per fragment instance; later calls return the same view and keep the
     * same references.
     */
    private View view;



    private ProgressBar progressBar;
    private TextView txtNoHoliday;

    private ListView listView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so when
        // RaynaController.isHandleException is set, every creation of this view replaces the
        // handler for all threads.
        if (RaynaController.isHandleException) {
            Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        }
        if (view == null) {
            view = inflater.inflate(R.layout.layout_home_tours, container, false);
            listView = view.findViewById(R.id.liastViewHomeTourFrag);
            progressBar = view.findViewById(R.id.toutProgressHome);

            txtNoHoliday = view.findViewById(R.id.txt_no_holiday_avail);
        }


        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after the host activity exists, which getTourList needs for getActivity() and
        // its window; each call sends a new request.
        getTourList();
    }

    /**
     * Builds and sends the tour-list request; the reply arrives later in TourListResponse, which
     * is the only place that lifts the touch block set here.
     */
    private void getTourList() {
        progressBar.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.urlTourDetailMB);


        SetterPrefferdCity setterPrefferdCity = new SetterPrefferdCity();

        // The compared value is the fixed literal "kl_citytour", which equals none of the names
        // tested in this chain, so the final else branch runs and its Goa city and country IDs are
        // used.
        if ("kl_citytour".equalsIgnoreCase("kerala")) {
            setterPrefferdCity.setCityId(19880);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Kerala");
        } else if ("kl_citytour".equalsIgnoreCase("kutch")) {
            setterPrefferdCity.setCityId(43254);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("kutch");
        } else if ("kl_citytour".equalsIgnoreCase("bangkok")) {
            setterPrefferdCity.setCityId(16424);
            setterPrefferdCity.setCountryId("15486");
            setterPrefferdCity.setCityName("Bangkok");
        } else if ("kl_citytour".equalsIgnoreCase("andaman")) {
            setterPrefferdCity.setCityId(43358);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Andaman");
        } else if ("kl_citytour".equalsIgnoreCase("singapore")) {
            setterPrefferdCity.setCityId(23726);
            setterPrefferdCity.setCountryId("15474");
            setterPrefferdCity.setCityName("Singapore City");
        } else if ("kl_citytour".equalsIgnoreCase("lehladakh")) {
            setterPrefferdCity.setCityId(43312);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Leh Ladakh");
        } else if ("kl_citytour".equalsIgnoreCase("kualalumpur")) {
            setterPrefferdCity.setCityId(20097);
            setterPrefferdCity.setCountryId("15442");
            setterPrefferdCity.setCityName("Kuala Lumpur");
        } else if ("kl_citytour".equalsIgnoreCase("himachalpradesh")) {
            setterPrefferdCity.setCityId(39014);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Himachal Pradesh");
        } else if ("kl_citytour".equalsIgnoreCase("nepal")) {
            setterPrefferdCity.setCityId(20085);
            setterPrefferdCity.setCountryId("15451");
            setterPrefferdCity.setCityName("Nepal");
        } else if ("kl_citytour".equalsIgnoreCase("northeast")) {
            setterPrefferdCity.setCityId(17727);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Darjeeling");
        } else if ("kl_citytour".equalsIgnoreCase("chardham")) {
            setterPrefferdCity.setCityId(43374);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Chardham Yatra");
        } else if ("kl_citytour".equalsIgnoreCase("tamilnadu")) {
            setterPrefferdCity.setCityId(38827);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Tamilnadu");
        } else if ("kl_citytour".equalsIgnoreCase("lonavala")) {
            setterPrefferdCity.setCityId(43376);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Lonavala");
        } else if ("kl_citytour".equalsIgnoreCase("bhutan")) {
            setterPrefferdCity.setCityId(43367);
            setterPrefferdCity.setCountryId("25774");
            setterPrefferdCity.setCityName("Bhutan");
        } else if ("kl_citytour".equalsIgnoreCase("mauritius")) {
            setterPrefferdCity.setCityId(21439);
            setterPrefferdCity.setCountryId("15438");
            setterPrefferdCity.setCityName("Mauritius");
        } else if ("kl_citytour".equalsIgnoreCase("srilanka")) {
            setterPrefferdCity.setCityId(43379);
            setterPrefferdCity.setCountryId("15420");
            setterPrefferdCity.setCityName("Sri Lanka");
        } else if ("kl_citytour".equalsIgnoreCase("hongkong")) {
            setterPrefferdCity.setCityId(19237);
            setterPrefferdCity.setCountryId("15391");
            setterPrefferdCity.setCityName("Hong Kong");
        } else {
            setterPrefferdCity.setCityId(18867);
            setterPrefferdCity.setCountryId("15399");
            setterPrefferdCity.setCityName("Goa");
        }

        // The chosen city goes into the shared TourModel first, and the request's cityId is then
        // read back from it, so the two always agree.
        TourModel.getInstance().setCurrentPrefferCity(setterPrefferdCity);


        // block touches while the list is loading
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        // The request envelope holds the API name, the token saved in Pref and a Payload that
        // carries the city ID and the category "Holidays".
        CommonPayload tourListPayload = new CommonPayload();
        tourListPayload.setApiname("getTourlist");


        Payload payload = new Payload();
        // Concatenating with an empty string turns the int city ID into text, e.g. 18867 becomes
        // "18867".
        payload.setCityId("" + TourModel.getInstance().getCurrentPrefferCity().getCityId());
        payload.setCategoryType("Holidays");

        tourListPayload.setToken(Pref.getInstance(getActivity()).getToken());
        tourListPayload.setPayload(payload);



        // Sub-agent fields are filled only when the current white-label URL equals one of these
        // two hosts, ignoring case; for any other URL they stay unset. The payload is already
        // attached to the envelope, so these late changes still reach the serialized JSON.
        if (ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("www.partner-portal.example")||ModelWhiteLableAPIDetails.geInstance().getCurrentUrl().equalsIgnoreCase("concierge.tours-desk.example")) {
            if (ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().isSubagentTrue()) {
                payload.setSubAgent(true);
                // The logged-in user's parent ID is sent as text.
                payload.setParentId(ModelLoginDetails.getInstance().getSetterLoginDetails().getParentId() + "");

            } else {
                payload.setSubAgent(false);
            }
        }
        Gson gson = new Gson();
        // Serialization happens only after every payload field is set; a field changed after this
        // line would not be sent.
        String sPayload = gson.toJson(tourListPayload);
        Log.d("test", "url: " + url);
        // The handler is created here with no Looper argument, so it binds to the calling thread's
        // looper and handleMessage runs on that thread, the main thread for fragment lifecycle
        // calls.
        new ThreadGetResponsePost(getActivity(), new TourListResponse(), url, sPayload).execute();

    }


    /**
     * Receives the raw response text in msg.obj and turns it into the list shown by setData.
     */
    public class TourListResponse extends Handler {


        public TourListResponse() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The progress bar and touch block are cleared before any parsing. A null response
            // therefore still restores touch, but it leaves the list and the "no holiday" text
            // unchanged. A response that comes after the fragment has left its activity is dropped.
            progressBar.setVisibility(View.GONE);
            if (getActivity() == null) {
                return;
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            // msg.obj must be a String or null; any other type fails this cast.
            String response = (String) msg.obj;
            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);


                    // Building a JSONObject and turning it back into text rejects malformed input
                    // with a JSONException before TourParser sees it.
                    SetterTourLists setterTourList = TourParser.getToursCache(json.toString());
                    // Tours are sorted in ascending natural order of getFinalAdultAmount before
                    // conversion, so the displayed list and TourModel keep that order.
                    Collections.sort(setterTourList.getTourList(), new Comparator<com.valrilio.dubaicity.tourmodule.setters.TourList>() {
                        public int compare(com.valrilio.dubaicity.tourmodule.setters.TourList p1, com.valrilio.dubaicity.tourmodule.setters.TourList p2) {
                            return p1.getFinalAdultAmount().compareTo(p2.getFinalAdultAmount());
                        }
                    });

                    ArrayList<TourList> listTourList = new ArrayList<>();
                    // Each parsed tour is copied into the tour.TourList type that
                    // AdapterHomeTourList takes. Numeric fields arrive as text and are parsed
                    // here, so the type ID, tour ID, review count, isPercentage, isDiscount and
                    // discount must hold valid numbers; only JSONException is caught below.
                    for (int i = 0; i < setterTourList.getTourList().size(); i++) {
                        TourList tourList = new TourList();
                        com.valrilio.dubaicity.tourmodule.setters.TourList tourListAct = setterTourList.getTourList().get(i);

                        tourList.setCityTourTypeId(Integer.parseInt(tourListAct.getCityTourTypeId()));
                        tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                        tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                        tourList.setTourName(tourListAct.getTourName());
                        tourList.setDuration(tourListAct.getDuration());
                        tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                        tourList.setFinalAdultAmountWithoutDiscount(tourListAct.getFinalAdultAmountWithoutDiscount());
                        tourList.setCouponCount(tourListAct.getCouponCount());

                        // Absolute image URLs are kept as they are, and relative paths get the
                        // white-label CDN path in front. Either way spaces become %20; for
                        // example, "img/beach day.jpg" becomes the CDN path followed by
                        // "img/beach%20day.jpg".
                        if (tourListAct.getMainImage().startsWith("http"))
                            tourList.setMainImage(tourListAct.getMainImage().replaceAll(" ", "%20"));
                        else
                            tourList.setMainImage((ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().getCDN_Path() + tourListAct.getMainImage()).replaceAll(" ", "%20"));

                        tourList.setReviewCount(Integer.parseInt(tourListAct.getReviewCount()));
                        if (tourListAct.getIsPercentage().equalsIgnoreCase("1"))
                            tourList.setIsPercentage(1.0);
                        else
                            tourList.setIsPercentage(0.0);

                        // An empty rating string skips parsing, so no rating is set on the copy.
                        if (!tourListAct.getRating().isEmpty())
                            tourList.setRating(Double.parseDouble(tourListAct.getRating()));

                        tourList.setType(tourListAct.getType());
                        tourList.setBookingCode(tourListAct.getBookingCode());
                        tourList.setDiscountName(tourListAct.getDiscountName());
                        tourList.setIsPercentage(Double.parseDouble(tourListAct.getIsPercentage()));
                        tourList.setIsDiscount(Double.parseDouble(tourListAct.getIsDiscount()));
                        tourList.setDiscountType(tourListAct.getDiscountType());
                        tourList.setDiscount(Double.parseDouble(tourListAct.getDiscount()));

                        listTourList.add(tourList);

                        // After the last pass, TourModel has been given the complete list. With
                        // zero tours the loop never runs and setListTourList is not called, so
                        // TourModel keeps its earlier list.
                        TourModel.getInstance().setListTourList(listTourList);


                    }
                    setData(listTourList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is handled like an empty result, so the "no holiday" text
                    // replaces the list.
                    setData(new ArrayList<TourList>());
                }

            }


        }

    }

    /**
     * A non-empty list gets a fresh AdapterHomeTourList on each call. An empty list hides the
     * ListView, shows txtNoHoliday and applies Fonts style 3 to it.
     */
    private void setData(ArrayList<TourList> listTourList) {
        if (listTourList.size() > 0) {
            txtNoHoliday.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            AdapterHomeTourList adapterHomeTourList = new AdapterHomeTourList(getActivity(), listTourList);
            listView.setAdapter(adapterHomeTourList);
        } else {
            listView.setVisibility(View.GONE);
            txtNoHoliday.setVisibility(View.VISIBLE);
            Fonts.getInstance().setTextViewFont(txtNoHoliday, 3);
        }
    }


}
