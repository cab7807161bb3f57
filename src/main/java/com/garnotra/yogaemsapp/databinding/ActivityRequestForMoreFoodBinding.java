/*
 * Binds the activity_request_for_more_food layout to its submit button and one text field. inflate
 * builds the tree and hands the root to bind, which finds both views by id and returns the
 * binding, or throws naming the first id not found. getRoot returns the outer LinearLayout.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnotra.yogaemsapp.R;

public final class ActivityRequestForMoreFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText edtNoofRequiredParcels;

  private ActivityRequestForMoreFoodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText edtNoofRequiredParcels) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtNoofRequiredParcels = edtNoofRequiredParcels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestForMoreFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestForMoreFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by hand so bind gets the layout
    // root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_for_more_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestForMoreFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a lookup fails id names that view; btnSubmit is
    // checked before edtNoofRequiredParcels.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtNoofRequiredParcels;
      EditText edtNoofRequiredParcels = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofRequiredParcels == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityRequestForMoreFoodBinding((LinearLayout) rootView, btnSubmit,
          edtNoofRequiredParcels);
    }
    // Example: a missing edtNoofRequiredParcels yields a message ending in
    // package:id/edtNoofRequiredParcels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
