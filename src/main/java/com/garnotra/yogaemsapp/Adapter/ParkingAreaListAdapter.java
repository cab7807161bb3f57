/*
 * Backs a searchable dialog list of Masterlist rows labelled by parking stretch name, title-cased
 * for display. addAll fills the visible list and the full copy together, and filter rebuilds the
 * visible list from the copy. getCount, getItem and getView read only the visible list, so
 * positions follow the filtered order. Each change ends with notifyDataSetChanged.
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
 * Lists parking stretch names in a searchable dialog. Rows live here, not in ArrayAdapter's own
 * storage, so getCount and getItem are overridden to read parkingAreas.
 */
public class ParkingAreaListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> parkingAreas = new ArrayList<>();
    /**
     * Unfiltered set that filter searches. parkingAreas is cleared and refilled from it on each
     * call.
     */
    private List<Masterlist> parkingAreasCopy = new ArrayList<>();

    public ParkingAreaListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists. Duplicate calls show rows twice, and rows added during an active
     * query appear until the next filter call.
     */
    public void addAll(List<Masterlist> collection) {
        parkingAreas.addAll(collection);
        parkingAreasCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return parkingAreas.size();
    }

    @Override
    public Masterlist getItem(int position) {
        return parkingAreas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views keep their holder in the tag, so only new views are inflated and searched
        // with findViewById. false leaves attaching to the ListView.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // The shown name is title-cased. filter still matches the stored stretch name.
        myViewHolder.tv.setText(capitalize(parkingAreas.get(position).getParkingStretchName()));
        return convertView;
    }

    public void filter(String charText) {
        if (charText.isEmpty()) {
            parkingAreas.clear();
            parkingAreas.addAll(parkingAreasCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            // Query and names are lowercased in the default locale for a case-insensitive
            // substring match. A null query or null stretch name throws NullPointerException.
            charText = charText.toLowerCase();
            for (Masterlist rowItem : parkingAreasCopy) {
                if (rowItem.getParkingStretchName().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            parkingAreas.clear();
            parkingAreas.addAll(filteredList);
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
     * Title-cases each run of ASCII letters and copies other characters as they are, so
     * "STRETCH-b" becomes "Stretch-B". The replacement text is letters only, so appendReplacement
     * finds nothing to interpret.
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
