/*
 * Lists work details in a RecyclerView with a checkbox on each row. Ticked rows are tracked as a
 * set of adapter positions rather than on the items. Both the checkbox and a tap on the row update
 * that set, and clearSelections empties it and rebinds. getSelectedItems turns the stored
 * positions back into Detail objects from the list given to the constructor.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.model.login.Detail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WorkDetailsAdapter extends RecyclerView.Adapter<WorkDetailsAdapter.ItemViewHolder> {

    private List<Detail> workDetails;
    /**
     * Positions of ticked rows. Because it is a set, adding or removing the same position twice
     * has no further effect.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    private Context context;

    public WorkDetailsAdapter(Context context, List<Detail> workDetails) {
        this.context = context;
        this.workDetails = workDetails;
    }

    // Return only the selected items
    public List<Detail> getSelectedItems() {
        // The result follows HashSet iteration order, which is not guaranteed to match list order.
        List<Detail> selectedSubcategories = new ArrayList<>();
        for (int position : selectedPositions) {
            selectedSubcategories.add(workDetails.get(position));
        }
        return selectedSubcategories;
    }

    public void clearSelections() {
        // notifyDataSetChanged rebinds the visible rows, so their checkboxes are unchecked to
        // match the empty set.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.citizenmappingitems, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Detail data = workDetails.get(position);

        // Cleared before setChecked, so restoring state on a recycled holder does not fire the
        // listener from its last binding.
        holder.checkbox.setOnCheckedChangeListener(null);

        // Set current check state based on selectedPositions
        holder.checkbox.setChecked(selectedPositions.contains(position));

        // Set listener to update selection state
        holder.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // getAdapterPosition is read when the event happens, so the row's current position
                // is stored rather than the one it was bound at.
                selectedPositions.add(holder.getAdapterPosition());
            } else {
                selectedPositions.remove(holder.getAdapterPosition());
            }
        });

        // Clicking the row toggles the checkbox
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            boolean isSelected = selectedPositions.contains(pos);
            if (isSelected) {
                selectedPositions.remove(pos);
                // setChecked here also fires the checkbox listener, which repeats the same add or
                // remove; the set makes that repeat harmless.
                holder.checkbox.setChecked(false);
            } else {
                selectedPositions.add(pos);
                holder.checkbox.setChecked(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return workDetails.size();
    }

    /**
     * Looks up the row's views once, when the holder is created.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
       TextView tvworkid, tvNonmenclature, subcategory;
       CheckBox checkbox;
       Button btnattenadance;


        public ItemViewHolder(final View itemView) {
            super(itemView);
            tvworkid = itemView.findViewById(R.id.tvworkid);
            tvNonmenclature = itemView.findViewById(R.id.tvNonmenclature);
            subcategory = itemView.findViewById(R.id.subcategory);
            checkbox = itemView.findViewById(R.id.checkbox);
            btnattenadance = itemView.findViewById(R.id.btnattenadance);
        }

    }

}
