/*
 * Holds typed references to the views of the activity_bus_start_event layout, whose root is a
 * LinearLayout returned by getRoot. inflate creates the tree and delegates to bind. bind fetches
 * seven required children by id in declaration order and builds the instance only when every one
 * is present; otherwise it throws, naming the first absent id. No field aliases the root, so it is
 * reached only through getRoot.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityBusStartEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText edtNoofParticipantsBoarded;

  @NonNull
  public final ImageView ivCaptureImage;

  /**
   * A child LinearLayout found by id, separate from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBoarded;

  /**
   * The two radio buttons and rgPassengersBoarded are bound as separate fields. Which button is
   * checked is read from the views at runtime and is not stored here.
   */
  @NonNull
  public final RadioButton rbPassengersBoardedNo;

  @NonNull
  public final RadioButton rbPassengersBoardedYes;

  @NonNull
  public final RadioGroup rgPassengersBoarded;

  private ActivityBusStartEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText edtNoofParticipantsBoarded,
      @NonNull ImageView ivCaptureImage, @NonNull LinearLayout llBoarded,
      @NonNull RadioButton rbPassengersBoardedNo, @NonNull RadioButton rbPassengersBoardedYes,
      @NonNull RadioGroup rgPassengersBoarded) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtNoofParticipantsBoarded = edtNoofParticipantsBoarded;
    this.ivCaptureImage = ivCaptureImage;
    this.llBoarded = llBoarded;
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
  public static ActivityBusStartEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root's XML are not resolved against a container,
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusStartEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so bind inspects it. Attaching is done
    // separately just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_start_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusStartEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the return and reaches the exception, and the views found
    // so far are discarded.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtNoofParticipantsBoarded;
      EditText edtNoofParticipantsBoarded = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofParticipantsBoarded == null) {
        break missingId;
      }

      id = R.id.ivCaptureImage;
      ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.llBoarded;
      LinearLayout llBoarded = ViewBindings.findChildViewById(rootView, id);
      if (llBoarded == null) {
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

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ActivityBusStartEventBinding((LinearLayout) rootView, btnSubmit,
          edtNoofParticipantsBoarded, ivCaptureImage, llBoarded, rbPassengersBoardedNo,
          rbPassengersBoardedYes, rgPassengersBoarded);
    }
    // Example: if rbPassengersBoardedYes is missing, the No button has already been found. id then
    // holds R.id.rbPassengersBoardedYes, and the message ends with ":id/rbPassengersBoardedYes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
