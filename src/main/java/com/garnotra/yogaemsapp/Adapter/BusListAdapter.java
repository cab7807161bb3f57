/*
 * Backs a dialog list of Masterlist rows that shows each row's vehicle number and narrows the rows
 * as the user types. addAll loads rows into both the visible list and the master copy, and filter
 * rebuilds the visible list from that copy. getCount, getItem and getView all read the visible
 * list, so a ListView position always refers to the filtered order. Every method that changes the
 * visible list ends with notifyDataSetChanged so the dialog redraws.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.model.districts.Masterlist;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists vehicle numbers from Masterlist rows in a searchable dialog. Rows live in buses,
 * not in ArrayAdapter's own storage, so getCount and getItem must read this list.
 */
public class BusListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> buses = new ArrayList<>();
    /**
     * Full unfiltered set. Filter always searches this list, and buses holds only the
     * currently visible subset of it.
     */
    private List<Masterlist> busesCopy = new ArrayList<>();

    public BusListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists, so calling it twice shows each row twice. Rows added while a query is
     * active appear even if they do not match, until filter runs again.
     */
    public void addAll(List<Masterlist> collection) {
        buses.addAll(collection);
        busesCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buses.size();
    }

    /**
     * Position indexes the filtered list. After filtering three rows down to only the third,
     * getItem(0) returns that third row.
     */
    @Override
    public Masterlist getItem(int position) {
        return buses.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag, so the layout is inflated and the
        // TextView looked up only once per row view. attachToRoot is false because the ListView
        // adds the row itself.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // The vehicle number is shown as stored, without going through capitalize.
        myViewHolder.tv.setText(buses.get(position).getVehicleNumber());
        return convertView;
    }

    public void filter(String charText) {
        if (charText.isEmpty()) {
            buses.clear();
            buses.addAll(busesCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            // Lowercasing both the query and each vehicle number makes the match case-insensitive,
            // using the default locale. A null query or a null vehicle number throws
            // NullPointerException.
            charText = charText.toLowerCase();
            for (Masterlist rowItem : busesCopy) {
                if (rowItem.getVehicleNumber().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            buses.clear();
            buses.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    static class MyViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            tv = view.findViewById(R.id.tv_list_adapetr);
        }
    }

    /**
     * Title-cases each run of ASCII letters and copies everything else unchanged, so "ap09 BZ1234"
     * becomes "Ap09 Bz1234". The replacement text holds only letters, so appendReplacement finds
     * no $ or backslash to interpret.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }
}
