/*
 * Binds the activity_preparedness layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id, then either returns
 * a binding holding all of them or throws, naming the first one that is absent. The binding holds
 * one submit button, one text field, one inner LinearLayout, three radio groups and six radio
 * buttons in yes/no pairs, all final and set once in the private constructor. Callers get an
 * instance only through inflate or bind, and getRoot returns the outer LinearLayout.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnotra.yogaemsapp.R;

/**
 * Every public field is non-null in any instance, because bind refuses to construct the binding
 * when any lookup comes back null.
 */
public final class ActivityPreparednessBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the same object passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etVehicleNumber;

  @NonNull
  public final LinearLayout llVehicle;

  @NonNull
  public final RadioButton rbBannerAvailableNo;

  @NonNull
  public final RadioButton rbBannerAvailableYes;

  @NonNull
  public final RadioButton rbPickUpPointNo;

  @NonNull
  public final RadioButton rbPickUpPointYes;

  @NonNull
  public final RadioButton rbWaterAvailableNo;

  @NonNull
  public final RadioButton rbWaterAvailableYes;

  @NonNull
  public final RadioGroup rgBannerAvailable;

  @NonNull
  public final RadioGroup rgPickUpPoint;

  @NonNull
  public final RadioGroup rgWaterAvailable;

  private ActivityPreparednessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etVehicleNumber,
      @NonNull LinearLayout llVehicle, @NonNull RadioButton rbBannerAvailableNo,
      @NonNull RadioButton rbBannerAvailableYes, @NonNull RadioButton rbPickUpPointNo,
      @NonNull RadioButton rbPickUpPointYes, @NonNull RadioButton rbWaterAvailableNo,
      @NonNull RadioButton rbWaterAvailableYes, @NonNull RadioGroup rgBannerAvailable,
      @NonNull RadioGroup rgPickUpPoint, @NonNull RadioGroup rgWaterAvailable) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etVehicleNumber = etVehicleNumber;
    this.llVehicle = llVehicle;
    this.rbBannerAvailableNo = rbBannerAvailableNo;
    this.rbBannerAvailableYes = rbBannerAvailableYes;
    this.rbPickUpPointNo = rbPickUpPointNo;
    this.rbPickUpPointYes = rbPickUpPointYes;
    this.rbWaterAvailableNo = rbWaterAvailableNo;
    this.rbWaterAvailableYes = rbWaterAvailableYes;
    this.rgBannerAvailable = rgBannerAvailable;
    this.rgPickUpPoint = rgPickUpPoint;
    this.rgWaterAvailable = rgWaterAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreparednessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching. Attachment is done by hand below so that bind always receives the layout's own
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_preparedness, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so callers asking for
    // attachment must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreparednessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that was not
    // found. The order of these steps decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etVehicleNumber;
      EditText etVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleNumber == null) {
        break missingId;
      }

      id = R.id.llVehicle;
      LinearLayout llVehicle = ViewBindings.findChildViewById(rootView, id);
      if (llVehicle == null) {
        break missingId;
      }

      id = R.id.rbBannerAvailableNo;
      RadioButton rbBannerAvailableNo = ViewBindings.findChildViewById(rootView, id);
      if (rbBannerAvailableNo == null) {
        break missingId;
      }

      id = R.id.rbBannerAvailableYes;
      RadioButton rbBannerAvailableYes = ViewBindings.findChildViewById(rootView, id);
      if (rbBannerAvailableYes == null) {
        break missingId;
      }

      id = R.id.rbPickUpPointNo;
      RadioButton rbPickUpPointNo = ViewBindings.findChildViewById(rootView, id);
      if (rbPickUpPointNo == null) {
        break missingId;
      }

      id = R.id.rbPickUpPointYes;
      RadioButton rbPickUpPointYes = ViewBindings.findChildViewById(rootView, id);
      if (rbPickUpPointYes == null) {
        break missingId;
      }

      id = R.id.rbWaterAvailableNo;
      RadioButton rbWaterAvailableNo = ViewBindings.findChildViewById(rootView, id);
      if (rbWaterAvailableNo == null) {
        break missingId;
      }

      id = R.id.rbWaterAvailableYes;
      RadioButton rbWaterAvailableYes = ViewBindings.findChildViewById(rootView, id);
      if (rbWaterAvailableYes == null) {
        break missingId;
      }

      id = R.id.rgBannerAvailable;
      RadioGroup rgBannerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rgBannerAvailable == null) {
        break missingId;
      }

      id = R.id.rgPickUpPoint;
      RadioGroup rgPickUpPoint = ViewBindings.findChildViewById(rootView, id);
      if (rgPickUpPoint == null) {
        break missingId;
      }

      id = R.id.rgWaterAvailable;
      RadioGroup rgWaterAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rgWaterAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPreparednessBinding((LinearLayout) rootView, btnSubmit, etVehicleNumber,
          llVehicle, rbBannerAvailableNo, rbBannerAvailableYes, rbPickUpPointNo, rbPickUpPointYes,
          rbWaterAvailableNo, rbWaterAvailableYes, rgBannerAvailable, rgPickUpPoint,
          rgWaterAvailable);
    }
    // Example: if every view up to rbPickUpPointNo is found but that one is absent, id is
    // R.id.rbPickUpPointNo, and getResourceName gives a name of the form
    // package:id/rbPickUpPointNo, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
