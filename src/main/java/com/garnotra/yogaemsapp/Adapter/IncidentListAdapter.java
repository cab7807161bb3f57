/*
 * Backs a searchable dialog list of Masterlist rows labelled by incident type, title-cased for
 * display. addAll fills the visible list and the full copy together, and filter rebuilds the
 * visible list from the copy. getCount, getItem and getView read only the visible list, so
 * positions follow the filtered order. Changes end with notifyDataSetChanged so the dialog
 * redraws.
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
 * Lists incident types in a searchable dialog. Items stay in incidents rather than
 * ArrayAdapter's storage, so getCount and getItem read from it.
 */
public class IncidentListAdapter extends ArrayAdapter {
    private Context context;
    private List<Masterlist> incidents = new ArrayList<>();
    /**
     * Full unfiltered set. filter searches this list, and incidents is rebuilt from it on each
     * call.
     */
    private List<Masterlist> incidentsCopy = new ArrayList<>();

    public IncidentListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists. Calling it twice duplicates rows, and rows added during an active
     * query appear until the next filter call.
     */
    public void addAll(List<Masterlist> collection) {
        incidents.addAll(collection);
        incidentsCopy.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return incidents.size();
    }

    @Override
    public Masterlist getItem(int position) {
        return incidents.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing convertView is inflated. Recycled views reuse the holder stored in their
        // tag, and false leaves attaching to the ListView.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.dialog_with_list_item, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(convertView);
            convertView.setTag(myViewHolder);
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();
        // Shows the incident type title-cased. filter still matches the stored value, ignoring
        // case.
        myViewHolder.tv.setText(capitalize(incidents.get(position).getINCIDENT_TYPE()));
        return convertView;
    }

    public void filter(String charText) {
        if (charText.isEmpty()) {
            incidents.clear();
            incidents.addAll(incidentsCopy);
        } else {
            List<Masterlist> filteredList = new ArrayList<>();
            // Default-locale lowercasing of the query and of each type makes the substring match
            // case-insensitive. A null query or null incident type throws NullPointerException.
            charText = charText.toLowerCase();
            for (Masterlist rowItem : incidentsCopy) {
                if (rowItem.getINCIDENT_TYPE().toLowerCase().contains(charText)) {
                    filteredList.add(rowItem);
                }
            }
            incidents.clear();
            incidents.addAll(filteredList);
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
     * Upper-cases the first letter and lower-cases the rest of each run of ASCII letters, so "ROAD
     * accident" becomes "Road Accident". The replacement is letters only, so appendReplacement
     * treats it literally.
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
