/*
 * Backs a ListView of time slots for a pick-from-list dialog. Each slot's time is shown recased by
 * capitalize, and the rows can be narrowed by typed text. addAll fills both the shown list and a
 * full backup, filter rebuilds the shown list from the backup, and getView binds rows from the
 * shown list.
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

public class TimeListAdapter extends ArrayAdapter {

    /**
     * Rows currently shown; timeSlotsCopy keeps every slot added, so clearing the filter can
     * restore them.
     */
    private List<Masterlist> timeSlots = new ArrayList<>();
    private List<Masterlist> timeSlotsCopy = new ArrayList<>();
    private Context context;

    public TimeListAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so existing slots stay and a slot added twice appears twice.
     */
    public void addAll(List<Masterlist> timeSlots) {
        this.timeSlots.addAll(timeSlots);
        this.timeSlotsCopy.addAll(timeSlots);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timeSlots.size();
    }

    @Override
    public Masterlist getItem(final int position) {
        return timeSlots.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;
        TimeListAdapter.MyViewHolder holder;

        // Inflates a row only when ListView has none to recycle. Otherwise it reuses the holder
        // stored in the recycled row's tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new TimeListAdapter.MyViewHolder(row);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (TimeListAdapter.MyViewHolder) row.getTag();
        }
        // Only letters are recased, so "10:00 am - 11:00 AM" shows as "10:00 Am - 11:00 Am".
        holder.tv.setText(capitalize(timeSlots.get(position).getTime()));

        return row;
    }

    /**
     * Starts from the full backup on every call. Empty text restores all slots; otherwise it keeps
     * the slots whose time contains the text, ignoring case.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            timeSlots.clear();
            timeSlots.addAll(timeSlotsCopy);
        } else {
            ArrayList<Masterlist> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (Masterlist feed : timeSlotsCopy) {
                if (feed.getTime().toLowerCase().contains(charText))
                    filteredList.add(feed);
            }
            timeSlots.clear();
            timeSlots.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row's single TextView, so a recycled row is bound without another lookup.
     */
    static class MyViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            tv = view.findViewById(R.id.tv_list_adapetr);
        }
    }

    /**
     * Gives each run of ASCII letters a capital first letter and a lowercase rest, and leaves all
     * other characters unchanged.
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
