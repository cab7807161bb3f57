/*
 * Drives a searchable dialog list of Masterlist rows by district name, title-casing each name for
 * display. addAll stores rows in both the visible list and the master copy, and filter replaces
 * the visible list with the matching rows from that copy. getCount, getItem and getView read the
 * visible list, so clicked positions map to filtered rows. Every change ends with
 * notifyDataSetChanged.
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
 * Lists district names in a searchable dialog. Rows are held here, not in ArrayAdapter's own
 * storage, so getCount and getItem are overridden to read districts.
 */
public class DistrictsListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> districts = new ArrayList<>();
    /**
     * Master copy that filter searches; districts is rebuilt from it.
     */
    private List<Masterlist> districtsCopy = new ArrayList<>();

    public DistrictsListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists. Repeated calls duplicate rows, and rows added under an active query
     * show until filter runs again.
     */
    public void addAll(List<Masterlist> collection) {
        districts.addAll(collection);
        districtsCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return districts.size();
    }

    @Override
    public Masterlist getItem(int position) {
        return districts.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views already hold a MyViewHolder in their tag. Only new views are inflated,
        // and false leaves attaching to the ListView.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // Title-casing applies only to the shown text. The stored name, used by filter, is not
        // changed.
        myViewHolder.tv.setText(capitalize(districts.get(position).getDistrictName()));
        return convertView;
    }

    /**
     * An empty query restores every row, and any other query keeps the rows whose name contains
     * it, ignoring case in the default locale. A null query or null district name throws
     * NullPointerException.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            districts.clear();
            districts.addAll(districtsCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();
            for (Masterlist rowItem : districtsCopy) {
                if (rowItem.getDistrictName().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            districts.clear();
            districts.addAll(filteredList);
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
     * Title-cases each run of ASCII letters, so "WEST zone" becomes "West Zone". Spaces and
     * non-letters are copied by appendReplacement and appendTail. The replacement holds only
     * letters, so no $ or backslash escape is needed.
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
