/*
 * Binds the activity_participant_added_list layout, whose root is a LinearLayout, to four required
 * children: a ScrollView, a LinearLayout, a TextView and a RecyclerView. inflate produces the root
 * view, and bind looks the children up in that order. A binding is returned only when all four are
 * present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityParticipantAddedListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView llaccept;

  @NonNull
  public final LinearLayout nodatafound;

  @NonNull
  public final TextView notificationNoData;

  @NonNull
  public final RecyclerView rvAcceptList;

  private ActivityParticipantAddedListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView llaccept, @NonNull LinearLayout nodatafound,
      @NonNull TextView notificationNoData, @NonNull RecyclerView rvAcceptList) {
    this.rootView = rootView;
    this.llaccept = llaccept;
    this.nodatafound = nodatafound;
    this.notificationNoData = notificationNoData;
    this.rvAcceptList = rvAcceptList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticipantAddedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticipantAddedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back for bind. Attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_participant_added_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantAddedListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a failed check it still names that view: for
    // example, R.id.notificationNoData if llaccept and nodatafound were found but that view was
    // not.
    int id;
    missingId: {
      id = R.id.llaccept;
      ScrollView llaccept = ViewBindings.findChildViewById(rootView, id);
      if (llaccept == null) {
        break missingId;
      }

      id = R.id.nodatafound;
      LinearLayout nodatafound = ViewBindings.findChildViewById(rootView, id);
      if (nodatafound == null) {
        break missingId;
      }

      id = R.id.notificationNoData;
      TextView notificationNoData = ViewBindings.findChildViewById(rootView, id);
      if (notificationNoData == null) {
        break missingId;
      }

      id = R.id.rvAcceptList;
      RecyclerView rvAcceptList = ViewBindings.findChildViewById(rootView, id);
      if (rvAcceptList == null) {
        break missingId;
      }

      return new ActivityParticipantAddedListBinding((LinearLayout) rootView, llaccept, nodatafound,
          notificationNoData, rvAcceptList);
    }
    // Only the first missing ID in lookup order is reported; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
