/*
 * Binds the activity_destination_point layout: a LinearLayout root with a submit button, a capture
 * image and a yes/no radio group. Both inflate overloads build the view tree and defer to bind,
 * which finds each of the five children by id and fails on the first one that is absent. The group
 * and both of its buttons are held separately, so callers can read the group's selection or refer
 * to each option directly.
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

public final class ActivityDestinationPointBinding implements ViewBinding {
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

  /**
   * The two radio buttons above are looked up independently of this group. The binding itself does
   * not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup rgPassengersBoarded;

  private ActivityDestinationPointBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDestinationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view; when attachToParent is true, addView
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_destination_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinationPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still naming that view. Checks run in declaration order, so
    // only the first missing view is reported.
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

      // The root is cast without a lookup; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDestinationPointBinding((LinearLayout) rootView, btnSubmit, ivCaptureImage,
          rbPassengersBoardedNo, rbPassengersBoardedYes, rgPassengersBoarded);
    }
    // For example, if rgPassengersBoarded is missing, id holds R.id.rgPassengersBoarded, and the
    // message ends with package:id/rgPassengersBoarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
