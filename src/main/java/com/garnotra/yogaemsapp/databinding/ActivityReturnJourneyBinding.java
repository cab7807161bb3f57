/*
 * Binds the activity_return_journey layout to a submit button, an image view, a radio group and
 * its two yes/no radio buttons. The fields and ids match the reached-compartment binding, but the
 * layout resource is different. inflate creates the tree and passes its root to bind, which looks
 * up the five views by id and returns the binding or throws naming the first missing id. getRoot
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

public final class ActivityReturnJourneyBinding implements ViewBinding {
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

  private ActivityReturnJourneyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityReturnJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params and never attaches automatically. The manual addView
    // keeps the layout root as the value given to bind. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_return_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before looking it up, so a break leaves id on the failing view. The
    // order of these checks decides which one is reported when more than one is missing.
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

      // Requires the layout's top element to be a LinearLayout, otherwise ClassCastException.
      return new ActivityReturnJourneyBinding((LinearLayout) rootView, btnSubmit, ivCaptureImage,
          rbPassengersBoardedNo, rbPassengersBoardedYes, rgPassengersBoarded);
    }
    // Example: if rbPassengersBoardedNo is absent, the checks stop there and the message ends with
    // package:id/rbPassengersBoardedNo, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
