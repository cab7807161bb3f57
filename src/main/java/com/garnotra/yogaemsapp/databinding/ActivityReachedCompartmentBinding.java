/*
 * Binds the activity_reached_compartment layout to a submit button, an image view, a radio group
 * and its two yes/no radio buttons. inflate builds the tree and passes its root to bind. bind
 * finds each view by id and returns a binding with all five, or throws a NullPointerException
 * naming the first id it could not find. Instances come only from inflate or bind, and getRoot
 * returns the outer LinearLayout.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnotra.yogaemsapp.R;

public final class ActivityReachedCompartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ImageView ivCaptureImage;

  @NonNull
  public final RadioButton rbPassengersBoardedNo;

  @NonNull
  public final RadioButton rbPassengersBoardedYes;

  @NonNull
  public final RadioGroup rgPassengersBoarded;

  /**
   * Reached only from bind after all five lookups succeed, so no field is ever null.
   */
  private ActivityReachedCompartmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull ImageView ivCaptureImage,
      @NonNull RadioButton rbPassengersBoardedNo, @NonNull RadioButton rbPassengersBoardedYes,
      @NonNull RadioGroup rgPassengersBoarded) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCaptureImage = ivCaptureImage;
    this.rbPassengersBoardedNo = rbPassengersBoardedNo;
    this.rbPassengersBoardedYes = rbPassengersBoardedYes;
    this.rgPassengersBoarded = rgPassengersBoarded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReachedCompartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReachedCompartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params, and false prevents automatic attachment. The
    // manual addView below keeps the returned view equal to the layout root, which bind needs. A
    // true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_reached_compartment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReachedCompartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it still holds the id that failed. The
    // check order here (button, image, the two radio buttons, then the group) sets which id is
    // reported if several are missing.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivCaptureImage;
      ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.rbPassengersBoardedNo;
      RadioButton rbPassengersBoardedNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPassengersBoardedNo == null) {
        break missingId;
      }

      id = R.id.rbPassengersBoardedYes;
      RadioButton rbPassengersBoardedYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPassengersBoardedYes == null) {
        break missingId;
      }

      id = R.id.rgPassengersBoarded;
      RadioGroup rgPassengersBoarded = ViewBindings.findChildViewById(rootView, id);
      if (rgPassengersBoarded == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityReachedCompartmentBinding((LinearLayout) rootView, btnSubmit,
          ivCaptureImage, rbPassengersBoardedNo, rbPassengersBoardedYes, rgPassengersBoarded);
    }
    // Example: if only rgPassengersBoarded is missing, the first four checks pass, id is
    // R.id.rgPassengersBoarded, and its package:id/rgPassengersBoarded name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
