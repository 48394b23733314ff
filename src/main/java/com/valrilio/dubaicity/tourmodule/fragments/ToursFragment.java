/*
 * Loads a city's tours with a getTourlist POST and splits them into two lists, one for combos and
 * one for everything else, each with its own adapter. onCreateView starts the request. The handler
 * runs on the main thread: it copies each returned entry into the tourmodule TourList model, skips
 * entries of other tour types when TourTypeId is given, and attaches both adapters. The filter
 * dialog and sharing both work on those adapters and on listedTours, which the response fills.
 */
package com.valrilio.dubaicity.tourmodule.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.valrilio.dubaicity.R;
import com.valrilio.dubaicity.commonpayload.CommonPayload;
import com.valrilio.dubaicity.commonpayload.Payload;
import com.valrilio.dubaicity.pref.Pref;
import com.valrilio.dubaicity.thread.ThreadGetResponsePost;
import com.valrilio.dubaicity.tourmodule.TourModel;
import com.valrilio.dubaicity.tourmodule.TourParser;
import com.valrilio.dubaicity.tourmodule.adapters.AdapterHomeTourList;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourFilterPreference;
import com.valrilio.dubaicity.tourmodule.setters.SetterTourLists;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/**
 * The tours and the combos of the CityId argument (the preferred city when it is null), only those
 * of the TourTypeId argument when it is given. Both lists can be filtered to a tour type name and
 * shared.
 */
public class ToursFragment extends Fragment {
    /**
     * Both adapters stay null until the response is handled.
     */
    public AdapterHomeTourList adapterTourList;
    public AdapterHomeTourList adapterCombolist;
    /**
     * Every tour and combo kept from each handled response; only the filter dialog reads it, to
     * collect type names.
     */
    private ArrayList<TourList> listedTours = new ArrayList<>();
    private ListView listTours, listCombos;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tours, container, false);
        listTours = view.findViewById(R.id.listTours);
        listCombos = view.findViewById(R.id.listCombos);
        // onCreateView runs again when the fragment returns from the back stack, so the request is
        // sent again and listedTours grows again.
        getTourList();
        return view;
    }

    private void getTourList() {
        // getArguments must not be null: the fragment has to be created with a Bundle even when
        // that Bundle holds neither key.
        String cityId = getArguments().getString("CityId");
        if (cityId == null)
            cityId = "" + TourModel.getInstance().getCurrentPrefferCity().getCityId();

        Payload payload = new Payload();
        payload.setCityId(cityId);
        CommonPayload commonPayload = new CommonPayload();
        commonPayload.setApiname("getTourlist");
        // A null token is left out of the JSON by Gson's default settings.
        commonPayload.setToken(Pref.getInstance(getActivity()).getToken());
        commonPayload.setPayload(payload);
        // The handler is created here on the main thread, so its handleMessage runs there and may
        // touch the list views.
        new ThreadGetResponsePost(getActivity(), new TourListResponse(), getResources().getString(R.string.urlTourDetailMB), new Gson().toJson(commonPayload)).execute();
    }

    private class TourListResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // A failed request (null) or an answer with no tour list returns early, so both
            // adapters stay unset.
            SetterTourLists setterTourLists = msg.obj == null ? null : TourParser.getToursCache((String) msg.obj);
            if (setterTourLists == null || setterTourLists.getTourList() == null)
                return;
            // Without TourTypeId every entry is kept; with it, only entries whose CityTourTypeId
            // equals it as a string.
            String tourTypeId = getArguments().getString("TourTypeId");
            ArrayList<TourList> tours = new ArrayList<>();
            ArrayList<TourList> combos = new ArrayList<>();
            // The entries are the setters TourList, a different class from the imported tour
            // TourList that the adapters show, so each is copied field by field.
            for (com.valrilio.dubaicity.tourmodule.setters.TourList tourListAct : setterTourLists.getTourList()) {
                if (tourTypeId != null && !tourTypeId.equals(tourListAct.getCityTourTypeId()))
                    continue;
                // An entry whose type is "Combo", in any case, goes to combos; any other type,
                // null included, goes to tours.
                TourList tourList = new TourList();
                // Integer.parseInt throws NumberFormatException on a missing or non-numeric id,
                // and nothing here catches it.
                tourList.setCityTourID(Integer.parseInt(tourListAct.getCityTourID()));
                tourList.setCityTourTypeName(tourListAct.getCityTourTypeName());
                tourList.setTourName(tourListAct.getTourName());
                tourList.setFinalAdultAmount(tourListAct.getFinalAdultAmount());
                ("Combo".equalsIgnoreCase(tourListAct.getType()) ? combos : tours).add(tourList);
                // Tours and combos both go into listedTours, so the filter dialog offers type
                // names from both lists.
                listedTours.add(tourList);
            }
            // New adapters replace any earlier ones, and a filter chosen before is not applied to
            // them.
            adapterTourList = new AdapterHomeTourList(getActivity(), tours);
            adapterCombolist = new AdapterHomeTourList(getActivity(), combos);
            listTours.setAdapter(adapterTourList);
            listCombos.setAdapter(adapterCombolist);
        }
    }

    /**
     * Offers the tour type names of the listed tours and combos; the one chosen filters both lists
     * and is kept in SetterTourFilterPreference.
     */
    public void showFilterDialog() {
        // Names are distinct and in the order first seen, e.g. Desert, City, Desert gives Desert,
        // City.
        final ArrayList<String> names = new ArrayList<>();
        for (TourList tour : listedTours) {
            if (!names.contains(tour.getCityTourTypeName()))
                names.add(tour.getCityTourTypeName());
        }
        // With nothing listed yet the dialog has no items, so no choice can reach the adapters
        // before they exist.
        new AlertDialog.Builder(getActivity())
                .setTitle("Tour type")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Kept in a static field, so the choice outlives this fragment.
                        SetterTourFilterPreference.tourTypeName = names.get(which);
                        // Both lists are filtered by the same name; a type found only among tours
                        // leaves the combo list empty.
                        adapterTourList.filter(names.get(which));
                        adapterCombolist.filter(names.get(which));
                    }
                })
                .show();
    }

    /**
     * Shares the name and price of each tour and combo shown.
     */
    public void getShareList() {
        // Shares what each adapter shows at the moment, so an active filter limits the text; each
        // line reads like "Desert Safari - AED 150.00".
        StringBuilder text = new StringBuilder();
        // Both adapters must be set, so calling this before the response is handled throws
        // NullPointerException.
        for (AdapterHomeTourList adapter : new AdapterHomeTourList[]{adapterTourList, adapterCombolist}) {
            for (int i = 0; i < adapter.getCount(); i++)
                text.append(adapter.getItem(i).getTourName()).append(" - ").append(AdapterHomeTourList.getPrice(adapter.getItem(i))).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // createChooser shows the app picker each time instead of going straight to a default
        // share app.
        startActivity(Intent.createChooser(intent, "Share tours"));
    }
}
