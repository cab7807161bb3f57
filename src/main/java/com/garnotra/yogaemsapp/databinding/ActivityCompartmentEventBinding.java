/*
 * Gives typed handles to the fourteen required views in the activity_compartment_event layout,
 * under a LinearLayout root returned by getRoot. bind resolves each id in the order the fields are
 * declared, stopping at the first missing one and throwing with its resource name. Only a full set
 * reaches the private constructor. inflate builds the tree without letting the inflater attach it,
 * optionally adds it to a parent, then calls bind, so every instance has passed the same checks.
 * No field aliases the root.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnotra.yogaemsapp.R;

public final class ActivityCompartmentEventBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate MaterialButtons are bound. What each one does is decided by the code that uses
   * this binding.
   */
  @NonNull
  public final MaterialButton btnReportCompartment;

  @NonNull
  public final MaterialButton btnSubmitCompartment;

  /**
   * Four EditText inputs. The binding does no parsing or validation of their text, so empty or
   * non-numeric input reaches whatever reads them.
   */
  @NonNull
  public final EditText edtBuses;

  @NonNull
  public final EditText edtCompartment;

  @NonNull
  public final EditText edtNoofBusesReached;

  @NonNull
  public final EditText edtNoofParticipantsReached;

  /**
   * The four radio buttons are bound individually alongside their two RadioGroups. Callers can
   * query a single button's checked state or a group's checked id.
   */
  @NonNull
  public final RadioButton rbFoodAvailabilityCompartmentNo;

  @NonNull
  public final RadioButton rbFoodAvailabilityCompartmentYes;

  @NonNull
  public final RadioButton rbWaterAvailabilityCompartmentNo;

  @NonNull
  public final RadioButton rbWaterAvailabilityCompartmentYes;

  @NonNull
  public final RadioGroup rgFoodAvailabilityCompartment;

  @NonNull
  public final RadioGroup rgWaterAvailabilityCompartment;

  /**
   * These two TextViews are separate views from the similarly named EditText fields above. Their
   * ids differ, so each must exist in the layout on its own.
   */
  @NonNull
  public final TextView tvNoofBusesReached;

  @NonNull
  public final TextView tvNoofPassengersReached;

  /**
   * Private, so instances come only from bind after all fourteen lookups succeed, and no field is
   * ever null.
   */
  private ActivityCompartmentEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReportCompartment, @NonNull MaterialButton btnSubmitCompartment,
      @NonNull EditText edtBuses, @NonNull EditText edtCompartment,
      @NonNull EditText edtNoofBusesReached, @NonNull EditText edtNoofParticipantsReached,
      @NonNull RadioButton rbFoodAvailabilityCompartmentNo,
      @NonNull RadioButton rbFoodAvailabilityCompartmentYes,
      @NonNull RadioButton rbWaterAvailabilityCompartmentNo,
      @NonNull RadioButton rbWaterAvailabilityCompartmentYes,
      @NonNull RadioGroup rgFoodAvailabilityCompartment,
      @NonNull RadioGroup rgWaterAvailabilityCompartment, @NonNull TextView tvNoofBusesReached,
      @NonNull TextView tvNoofPassengersReached) {
    this.rootView = rootView;
    this.btnReportCompartment = btnReportCompartment;
    this.btnSubmitCompartment = btnSubmitCompartment;
    this.edtBuses = edtBuses;
    this.edtCompartment = edtCompartment;
    this.edtNoofBusesReached = edtNoofBusesReached;
    this.edtNoofParticipantsReached = edtNoofParticipantsReached;
    this.rbFoodAvailabilityCompartmentNo = rbFoodAvailabilityCompartmentNo;
    this.rbFoodAvailabilityCompartmentYes = rbFoodAvailabilityCompartmentYes;
    this.rbWaterAvailabilityCompartmentNo = rbWaterAvailabilityCompartmentNo;
    this.rbWaterAvailabilityCompartmentYes = rbWaterAvailabilityCompartmentYes;
    this.rgFoodAvailabilityCompartment = rgFoodAvailabilityCompartment;
    this.rgWaterAvailabilityCompartment = rgWaterAvailabilityCompartment;
    this.tvNoofBusesReached = tvNoofBusesReached;
    this.tvNoofPassengersReached = tvNoofPassengersReached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompartmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompartmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind expects to be a LinearLayout.
    // Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_compartment_event, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompartmentEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any break from this block falls through to the exception. Reaching the return inside it
    // means every lookup succeeded.
    missingId: {
      id = R.id.btnReportCompartment;
      // findChildViewById checks the descendants of rootView. It returns null when none has the
      // id, or when rootView is not a ViewGroup.
      MaterialButton btnReportCompartment = ViewBindings.findChildViewById(rootView, id);
      if (btnReportCompartment == null) {
        break missingId;
      }

      id = R.id.btnSubmitCompartment;
      MaterialButton btnSubmitCompartment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCompartment == null) {
        break missingId;
      }

      id = R.id.edtBuses;
      EditText edtBuses = ViewBindings.findChildViewById(rootView, id);
      if (edtBuses == null) {
        break missingId;
      }

      id = R.id.edtCompartment;
      EditText edtCompartment = ViewBindings.findChildViewById(rootView, id);
      if (edtCompartment == null) {
        break missingId;
      }

      id = R.id.edtNoofBusesReached;
      EditText edtNoofBusesReached = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofBusesReached == null) {
        break missingId;
      }

      id = R.id.edtNoofParticipantsReached;
      EditText edtNoofParticipantsReached = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofParticipantsReached == null) {
        break missingId;
      }

      id = R.id.rbFoodAvailabilityCompartmentNo;
      RadioButton rbFoodAvailabilityCompartmentNo = ViewBindings.findChildViewById(rootView, id);
      if (rbFoodAvailabilityCompartmentNo == null) {
        break missingId;
      }

      id = R.id.rbFoodAvailabilityCompartmentYes;
      RadioButton rbFoodAvailabilityCompartmentYes = ViewBindings.findChildViewById(rootView, id);
      if (rbFoodAvailabilityCompartmentYes == null) {
        break missingId;
      }

      id = R.id.rbWaterAvailabilityCompartmentNo;
      RadioButton rbWaterAvailabilityCompartmentNo = ViewBindings.findChildViewById(rootView, id);
      if (rbWaterAvailabilityCompartmentNo == null) {
        break missingId;
      }

      id = R.id.rbWaterAvailabilityCompartmentYes;
      RadioButton rbWaterAvailabilityCompartmentYes = ViewBindings.findChildViewById(rootView, id);
      if (rbWaterAvailabilityCompartmentYes == null) {
        break missingId;
      }

      id = R.id.rgFoodAvailabilityCompartment;
      RadioGroup rgFoodAvailabilityCompartment = ViewBindings.findChildViewById(rootView, id);
      if (rgFoodAvailabilityCompartment == null) {
        break missingId;
      }

      id = R.id.rgWaterAvailabilityCompartment;
      RadioGroup rgWaterAvailabilityCompartment = ViewBindings.findChildViewById(rootView, id);
      if (rgWaterAvailabilityCompartment == null) {
        break missingId;
      }

      id = R.id.tvNoofBusesReached;
      TextView tvNoofBusesReached = ViewBindings.findChildViewById(rootView, id);
      if (tvNoofBusesReached == null) {
        break missingId;
      }

      id = R.id.tvNoofPassengersReached;
      TextView tvNoofPassengersReached = ViewBindings.findChildViewById(rootView, id);
      if (tvNoofPassengersReached == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here. A different root type throws ClassCastException,
      // but only after all fourteen lookups have passed.
      return new ActivityCompartmentEventBinding((LinearLayout) rootView, btnReportCompartment,
          btnSubmitCompartment, edtBuses, edtCompartment, edtNoofBusesReached,
          edtNoofParticipantsReached, rbFoodAvailabilityCompartmentNo,
          rbFoodAvailabilityCompartmentYes, rbWaterAvailabilityCompartmentNo,
          rbWaterAvailabilityCompartmentYes, rgFoodAvailabilityCompartment,
          rgWaterAvailabilityCompartment, tvNoofBusesReached, tvNoofPassengersReached);
    }
    // Example: if rgWaterAvailabilityCompartment is absent, the eleven views before it have been
    // found and id holds R.id.rgWaterAvailabilityCompartment. The message ends with
    // ":id/rgWaterAvailabilityCompartment", and the two TextViews after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
