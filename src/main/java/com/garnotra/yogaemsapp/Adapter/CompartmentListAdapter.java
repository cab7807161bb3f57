/*
 * Feeds a dialog list with Masterlist rows, showing each compartment code title-cased and
 * narrowing the rows by a typed query. addAll fills both the visible list and the full copy, and
 * filter rebuilds the visible list from the copy. getCount, getItem and getView read only the
 * visible list, so list positions follow the filtered order. Each change ends with
 * notifyDataSetChanged so the dialog redraws.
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
 * Lists compartment codes in a searchable dialog. Rows are kept here rather than in ArrayAdapter's
 * storage, so getCount and getItem read compartments.
 */
public class CompartmentListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> compartments = new ArrayList<>();
    /**
     * Unfiltered master list; filter rebuilds compartments from it on every call.
     */
    private List<Masterlist> compartmentsCopy = new ArrayList<>();

    public CompartmentListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Adds to both lists at once. A second call duplicates rows, and rows added during an active
     * query stay visible until the next filter call.
     */
    public void addAll(List<Masterlist> collection) {
        compartments.addAll(collection);
        compartmentsCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return compartments.size();
    }

    @Override
    public Masterlist getItem(int position) {
        return compartments.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled view, and keeps the holder in the tag
        // so later binds skip findViewById. Passing false leaves attaching to the ListView.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // The display is title-cased while filter matches the raw code. Because matching ignores
        // case, the shown text and the matched text still agree.
        myViewHolder.tv.setText(capitalize(compartments.get(position).getCompartmentCode()));
        return convertView;
    }

    public void filter(String charText) {
        if (charText.isEmpty()) {
            compartments.clear();
            compartments.addAll(compartmentsCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            // Matches case-insensitively in the default locale, on any substring of the code. A
            // null query or null code throws NullPointerException.
            charText = charText.toLowerCase();
            for (Masterlist rowItem : compartmentsCopy) {
                if (rowItem.getCompartmentCode().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            compartments.clear();
            compartments.addAll(filteredList);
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
     * Each run of ASCII letters gets an upper-case first letter and lower-case rest. Digits and
     * symbols pass through, so "s1-GENERAL" becomes "S1-General". The replacement contains only
     * letters, so it needs no escaping for appendReplacement.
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
