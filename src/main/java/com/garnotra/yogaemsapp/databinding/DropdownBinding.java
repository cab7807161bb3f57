/*
 * Binds the dropdown layout to typed fields: a LinearLayout root with a toolbar, a back image, a
 * title, three AutoCompleteTextView inputs, a LinearLayout container and a button. The inflate
 * overloads build the tree from R.layout.dropdown and pass its root to bind. bind looks up eight
 * required ids in a fixed order and only then constructs the binding. The fields are final and set
 * once, so a binding refers to the views found at bind time, and reinflating the layout needs a
 * new binding.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class DropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnattenadance;

  @NonNull
  public final AutoCompleteTextView etdistrict;

  @NonNull
  public final AutoCompleteTextView etmandal;

  @NonNull
  public final AutoCompleteTextView etsecretarits;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBusStuckTraffic;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every view passed
   * in.
   */
  private DropdownBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnattenadance,
      @NonNull AutoCompleteTextView etdistrict, @NonNull AutoCompleteTextView etmandal,
      @NonNull AutoCompleteTextView etsecretarits, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBusStuckTraffic, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnattenadance = btnattenadance;
    this.etdistrict = etdistrict;
    this.etmandal = etmandal;
    this.etsecretarits = etsecretarits;
    this.ivBack = ivBack;
    this.layoutBusStuckTraffic = layoutBusStuckTraffic;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added by hand, so
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in this order and stop at the first null. A layout missing both etmandal and
    // tvTitle therefore reports etmandal, and tvTitle is never looked up.
    missingId: {
      id = R.id.btnattenadance;
      AppCompatButton btnattenadance = ViewBindings.findChildViewById(rootView, id);
      if (btnattenadance == null) {
        break missingId;
      }

      id = R.id.etdistrict;
      AutoCompleteTextView etdistrict = ViewBindings.findChildViewById(rootView, id);
      if (etdistrict == null) {
        break missingId;
      }

      id = R.id.etmandal;
      AutoCompleteTextView etmandal = ViewBindings.findChildViewById(rootView, id);
      if (etmandal == null) {
        break missingId;
      }

      id = R.id.etsecretarits;
      AutoCompleteTextView etsecretarits = ViewBindings.findChildViewById(rootView, id);
      if (etsecretarits == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBusStuckTraffic;
      LinearLayout layoutBusStuckTraffic = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusStuckTraffic == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type ends in a
      // ClassCastException instead of the missing-view message.
      return new DropdownBinding((LinearLayout) rootView, btnattenadance, etdistrict, etmandal,
          etsecretarits, ivBack, layoutBusStuckTraffic, toolBar, tvTitle);
    }
    // For example, a layout without etmandal gives com.garnotra.yogaemsapp:id/etmandal in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
