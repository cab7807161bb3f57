/*
 * Shows NotificationList rows in a RecyclerView as a table of serial number, insertion time and
 * available parking slots. onCreateViewHolder inflates one row layout per holder, and
 * ItemViewHolder finds its three text views once. onBindViewHolder then fills them for each
 * position, putting the not_available string in any field that is null or empty. The row count and
 * contents come straight from the list given to the constructor.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.garnotra.yogaemsapp.ui.home.HomeActivity;

import java.util.List;

public class ParkingDetailsListAdapter extends RecyclerView.Adapter<ParkingDetailsListAdapter.ItemViewHolder> {
    private List<NotificationList> notificationList;
    private HomeActivity context;
    private List<NotificationList> parkingDetails;
    String encrypted = "";
    String decryptedString = "";
    String jsonFormattedString = "";
    private EditText edtOthers;
    private ListView list_data;
    Dialog dg;

    Dialog dialogSlot;

    /**
     * Keeps the caller's list reference rather than a copy. Changes the caller makes to it show up
     * once the adapter is notified.
     */
    public ParkingDetailsListAdapter(HomeActivity context, List<NotificationList> parkingDetails) {
        this.context = context;
        this.parkingDetails = parkingDetails;
    }

    @Override
    public ParkingDetailsListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike ListView, RecyclerView calls this only when it needs a new holder. false leaves
        // attaching the row to the RecyclerView.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.parking_list_adapter_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParkingDetailsListAdapter.ItemViewHolder holder, final int position) {
        // TextUtils.isEmpty is true for both null and "". A missing serial number therefore shows
        // the not_available text instead of a blank cell, and the two fields below follow the same
        // rule.
        if (!TextUtils.isEmpty(parkingDetails.get(position).getsNo())) {
            holder.tvSno.setText(parkingDetails.get(position).getsNo());
        } else {
            holder.tvSno.setText(context.getResources().getString(R.string.not_available));
        }
        if (!TextUtils.isEmpty(parkingDetails.get(position).getInsertedOn())) {
            holder.tvDateandTime.setText(parkingDetails.get(position).getInsertedOn());
        } else {
            holder.tvDateandTime.setText(context.getResources().getString(R.string.not_available));
        }
        if (!TextUtils.isEmpty(parkingDetails.get(position).getParkingSlotsAvailable())) {
            holder.tvTotalNoOfActiveSlots.setText(parkingDetails.get(position).getParkingSlotsAvailable());
        } else {
            holder.tvTotalNoOfActiveSlots.setText(context.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Reads the current size of the shared list. A null list passed to the constructor throws
     * here.
     */
    @Override
    public int getItemCount() {
        return parkingDetails.size();
    }

    /**
     * Looks up the three text cells once when the row view is created. onBindViewHolder only sets
     * their text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvSno;
        TextView tvDateandTime;
        TextView tvTotalNoOfActiveSlots;
        TableRow tbButtons;
        Button btnDispatch;
        Button btnReopen;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvSno = itemView.findViewById(R.id.tvSno);
            tvDateandTime = itemView.findViewById(R.id.tvDateandTime);
            tvTotalNoOfActiveSlots = itemView.findViewById(R.id.tvTotalNoOfActiveSlots);
        }
    }
}
