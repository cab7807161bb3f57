/*
 * Supplies a searchable dialog list of Masterlist rows labelled by mandal name, title-cased on
 * screen. addAll stores rows in both the visible list and the master copy, and filter swaps the
 * visible list for the matches taken from that copy. getCount, getItem and getView read the
 * visible list, so positions map to filtered rows. Every change ends with notifyDataSetChanged.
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
 * Lists mandal names in a searchable dialog. Rows are kept in mandals rather than
 * ArrayAdapter's storage, so getCount and getItem read this list.
 */
public class MandalListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> mandals = new ArrayList<>();
    /**
     * Full set searched by filter; mandals is rebuilt from it each time.
     */
    private List<Masterlist> mandalsCopy = new ArrayList<>();

    public MandalListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Adds to both lists. Repeated calls duplicate rows, and new rows stay visible under an active
     * query until filter runs again.
     */
    public void addAll(List<Masterlist> collection) {
        mandals.addAll(collection);
        mandalsCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mandals.size();
    }

    @Override
    public Masterlist getItem(int position) {
        return mandals.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only without a recycled view. The holder is cached in the tag so binds
        // skip findViewById, and false leaves attaching to the ListView.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // Title-casing is display only, and filter compares the stored name.
        myViewHolder.tv.setText(capitalize(mandals.get(position).getMmcName()));
        return convertView;
    }

    /**
     * Case-insensitive substring match; an empty query restores all rows. A null query or null
     * mandal name throws.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            mandals.clear();
            mandals.addAll(mandalsCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();
            // The loop reads mandalsCopy, not mandals. Widening a query, say from "pal" back to
            // "pa", therefore finds rows the narrower query had removed.
            for (Masterlist rowItem : mandalsCopy) {
                if (rowItem.getMmcName().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            mandals.clear();
            mandals.addAll(filteredList);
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
     * Title-cases each run of ASCII letters. Any non-letter splits a run, so "o'NEIL" becomes
     * "O'Neil". The replacement is letters only, so no escaping is needed.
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
