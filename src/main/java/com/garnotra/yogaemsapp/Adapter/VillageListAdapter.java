/*
 * Backs a ListView of village names for a pick-from-list dialog, and narrows the rows as the user
 * types. addAll fills both the shown list and a full backup. filter rebuilds the shown list from
 * that backup, and getView binds rows from the shown list, recasing each name through capitalize.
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

public class VillageListAdapter extends ArrayAdapter {

    /**
     * Rows currently shown; villagesCopy keeps every village added, so any filter can be undone.
     */
    private List<Masterlist> villages = new ArrayList<>();
    private List<Masterlist> villagesCopy = new ArrayList<>();
    private Context context;

    public VillageListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Adds to both lists without clearing them, so repeated calls accumulate rows.
     */
    public void addAll(List<Masterlist> villages) {
        this.villages.addAll(villages);
        this.villagesCopy.addAll(villages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return villages.size();
    }

    @Override
    public Masterlist getItem(final int position) {
        return villages.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        VillageListAdapter.MyViewHolder holder;

        // A new row is inflated only when there is no recycled view; a recycled row brings its
        // holder back through the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new VillageListAdapter.MyViewHolder(row);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (VillageListAdapter.MyViewHolder) row.getTag();
        }
        // Names are shown recased, so "NEW TOWN" appears as "New Town". filter still matches
        // against the stored name, ignoring case.
        holder.tv.setText(capitalize(villages.get(position).getVswsName()));

        return row;
    }

    /**
     * Each call filters from the full backup, not from the previous result. Empty text shows every
     * village; otherwise it keeps names containing the text in any case, so "town" keeps "NEW
     * TOWN".
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            villages.clear();
            villages.addAll(villagesCopy);
        } else {
            ArrayList<Masterlist> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (Masterlist rowItem : villagesCopy) {
                if (rowItem.getVswsName().toLowerCase().contains(charText))
                    filteredList.add(rowItem);
            }
            villages.clear();
            villages.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's TextView in the row tag so getView does not look it up again.
     */
    static class MyViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            tv = view.findViewById(R.id.tv_list_adapetr);
        }
    }

    /**
     * Recases each run of ASCII letters to a capital followed by lowercase letters; digits, spaces
     * and punctuation pass through unchanged.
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
