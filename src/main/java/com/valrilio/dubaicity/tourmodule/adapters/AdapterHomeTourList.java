/*
 * Shows tours as two-line rows, with the name above the price. The adapter keeps the whole list
 * and shows either all of it or a filtered copy. filter builds a new list of the tours whose type
 * name matches, and resetFilter goes back to the whole list; both redraw the rows. Prices are
 * converted from the static currency fields when a row is drawn, so a rate change shows on the
 * next redraw.
 */
package com.valrilio.dubaicity.tourmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrilio.dubaicity.currency.RaynaCurrencyManager;
import com.valrilio.dubaicity.tourmodule.setters.tour.TourList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A row a tour: its name, and its adult price in the chosen currency. The rows can be filtered to
 * one tour type.
 */
public class AdapterHomeTourList extends BaseAdapter {
    private final Context context;
    private final ArrayList<TourList> allTours;
    private ArrayList<TourList> tours;

    public AdapterHomeTourList(Context context, ArrayList<TourList> tours) {
        this.context = context;
        this.allTours = tours;
        // Both fields start as the same caller's list, not a copy, so later changes the caller
        // makes show in the unfiltered rows.
        this.tours = tours;
    }

    public static String getPrice(TourList tour) {
        // Example: an amount of 100, a rate of 0.27 and the symbol USD give "USD 27.00". Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%s %.2f", RaynaCurrencyManager.currentCurrencySymbol, tour.getFinalAdultAmount() * RaynaCurrencyManager.currentCurrencyRate);
    }

    public void filter(String tourTypeName) {
        tours = new ArrayList<>();
        for (TourList tour : allTours) {
            // The match is exact and case-sensitive; when no tour matches, the list shows no rows.
            if (tourTypeName.equals(tour.getCityTourTypeName()))
                tours.add(tour);
        }
        notifyDataSetChanged();
    }

    public void resetFilter() {
        tours = allTours;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tours.size();
    }

    @Override
    public TourList getItem(int position) {
        return tours.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an item's id changes when the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getTourName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(getPrice(getItem(position)));
        return convertView;
    }
}
