/*
 * Shows participant records as ListView rows with name, mobile and address, a checkbox and a
 * dispatch button, and narrows the rows by typed text. addAll fills both the shown list and the
 * full backup. filter rebuilds the shown list from that backup, and getView binds rows from the
 * shown list. Checkbox ticks are written onto the NotificationList items themselves, so
 * getSelectedParticipantsList can read them back later. Dispatch taps are passed to the owning
 * activity through CallbackInterface.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.ui.home.ParticipantListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for participant rows with a checkbox, a dispatch button and text filtering.
 * participants is what is shown, and participantsCopy keeps everything added so a filter can be
 * undone.
 */
public class ParticipantSelectListAdapter extends ArrayAdapter {

    private List<NotificationList> participants = new ArrayList<>();
    private List<NotificationList> participantsCopy = new ArrayList<>();
    private ParticipantListActivity context;
    /**
     * The hosting activity, held as a CallbackInterface; every dispatch tap is forwarded to it.
     */
    private CallbackInterface mCallback;

    public ParticipantSelectListAdapter(ParticipantListActivity context) {
        super(context, R.layout.participant_list_adapter_item);
        this.context = context;

        try {
            mCallback = context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    /**
     * The hosting activity implements this to receive a dispatch tap with the row's position in
     * the current filtered list and its item.
     */
    public interface CallbackInterface {
        public void onHandleSelection(int position, NotificationList notificationList);
    }

    /**
     * Appends rather than replaces, so earlier rows stay unless clear is called first, and an item
     * added twice is shown twice.
     */
    public void addAll(List<NotificationList> participants) {
        this.participants.addAll(participants);
        this.participantsCopy.addAll(participants);
        notifyDataSetChanged();
    }

    /**
     * Counts the filtered list, so the ListView sees only rows that passed the last filter.
     */
    public int getCount() {
        return participants.size();
    }

    /**
     * Every row has the same layout and getView rebinds all of it, so one view type serves every
     * position, however many rows the list has (ListView reads this once, when it is set).
     */
    public int getViewTypeCount() {
        return 1;
    }

    public NotificationList getItem(int position) {
        return participants.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ParticipantSelectListAdapter.MyViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.participant_list_adapter_item, parent, false);
            holder = new ParticipantSelectListAdapter.MyViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ParticipantSelectListAdapter.MyViewHolder) row.getTag();
        }
        // Each of the three fields falls back to the placeholder when null or empty. Only the
        // address is passed through capitalize, so "12 MAIN road" shows as "12 Main Road" while
        // names and numbers keep their own case.
        if (!TextUtils.isEmpty(participants.get(position).getPtName())) {
            holder.tvParticipantName.setText(participants.get(position).getPtName());
        } else {
            holder.tvParticipantName.setText(capitalize("Not Available"));
        }
        if (!TextUtils.isEmpty(participants.get(position).getPtPrimaryMobileno())) {
            holder.tvParticipantMobile.setText(participants.get(position).getPtPrimaryMobileno());
        } else {
            holder.tvParticipantMobile.setText(capitalize("Not Available"));
        }
        if (!TextUtils.isEmpty(participants.get(position).getPtAddress())) {
            holder.tvAddress.setText(capitalize(participants.get(position).getPtAddress()));
        } else {
            holder.tvAddress.setText(capitalize("Not Available"));
        }

        // A new listener is set on every bind because recycled rows still carry the listener for
        // their previous position.
        holder.btnDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onHandleSelection(position, participants.get(position));
            }
        });

        // Removing the listener first stops setChecked from firing the old listener, which would
        // write this item's state onto the previous item.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(participants.get(position).isSelected());

        // The tick is stored on the item, not the row, so it survives scrolling and filtering.
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            participants.get(position).setSelected(isChecked);
        });

        return row;
    }

    /**
     * Always rebuilds from participantsCopy, so each call filters every item rather than the
     * previous result. An item is kept if the text is a case-insensitive substring of its name,
     * primary mobile or full UID; for example "98" keeps a participant whose mobile is
     * "9876543210".
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            participants.clear();
            participants.addAll(participantsCopy);
        } else {
            ArrayList<NotificationList> filteredList = new ArrayList<>();
            charText = charText.toLowerCase();

            for (NotificationList notification : participantsCopy) {
                if (notification.getPtName().toLowerCase().contains(charText)
                        || notification.getPtPrimaryMobileno().toLowerCase().contains(charText)
                        || notification.getPtUidFull().toLowerCase().contains(charText)) {
                    filteredList.add(notification);
                }
            }
            participants.clear();
            participants.addAll(filteredList);
        }
        notifyDataSetChanged();
    }

    /**
     * Scans only the shown list, so ticked items hidden by the current filter are not returned.
     */
    public List<NotificationList> getSelectedParticipantsList() {
        List<NotificationList> list = new ArrayList<>();
        for (NotificationList item : participants) {
            if (item.isSelected()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Holds the row's views and is stored in the row tag, so recycled rows skip findViewById.
     */
    static class MyViewHolder {

        Button btnDispatch;
        CheckBox checkbox;
        TextView tvParticipantName;
        TextView tvParticipantMobile;
        TextView tvAddress;

        MyViewHolder(View view) {
            tvParticipantName = view.findViewById(R.id.tvParticipantName);
            tvParticipantMobile = view.findViewById(R.id.tvParticipantMobile);
            tvAddress = view.findViewById(R.id.tvAddress);
            btnDispatch = view.findViewById(R.id.btnDispatch);
            checkbox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Gives every run of ASCII letters a capital first letter and a lowercase rest, and leaves
     * digits, spaces and punctuation as they are; "NOT AVAILABLE" becomes "Not Available".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }

    /**
     * Empties both lists, so the filter backup is dropped along with the shown rows.
     */
    public void clear() {
        this.participants.clear();
        this.participantsCopy.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches the single view type declared by getViewTypeCount.
     */
    public int getItemViewType(int position) {
        return 0;
    }
}
