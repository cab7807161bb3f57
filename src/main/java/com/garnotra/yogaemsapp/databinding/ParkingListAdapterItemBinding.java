/*
 * Holds typed references to the parking_list_adapter_item layout: a ScrollView root, the
 * LinearLayout llMain and three TextViews. Either inflate overload builds the view tree from the
 * layout resource and hands it to bind. bind looks up each child by id and stops at the first one
 * that is absent. Callers may also call bind directly on a tree they have already inflated. The
 * found views are kept in final fields, so each view is looked up once per binding and not on each
 * access.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ParkingListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDateandTime;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvTotalNoOfActiveSlots;

  private ParkingListAdapterItemBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvDateandTime, @NonNull TextView tvSno,
      @NonNull TextView tvTotalNoOfActiveSlots) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDateandTime = tvDateandTime;
    this.tvSno = tvSno;
    this.tvTotalNoOfActiveSlots = tvTotalNoOfActiveSlots;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false keeps
    // the root detached until the attachToParent branch adds it. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.parking_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingListAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after a break, id names the first view not
    // found in the order written here.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvDateandTime;
      TextView tvDateandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateandTime == null) {
        break missingId;
      }

      id = R.id.tvSno;
      TextView tvSno = ViewBindings.findChildViewById(rootView, id);
      if (tvSno == null) {
        break missingId;
      }

      id = R.id.tvTotalNoOfActiveSlots;
      TextView tvTotalNoOfActiveSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNoOfActiveSlots == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, even when all four
      // children were found.
      return new ParkingListAdapterItemBinding((ScrollView) rootView, llMain, tvDateandTime, tvSno,
          tvTotalNoOfActiveSlots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
