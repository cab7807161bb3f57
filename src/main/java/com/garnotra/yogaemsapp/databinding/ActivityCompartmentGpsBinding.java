/*
 * Binds the activity_compartment_gps layout and keeps direct, final references to its four
 * required child views, so callers never repeat the lookups. Both inflate overloads create the
 * root view and pass it to bind, which resolves each child once and builds the instance. bind can
 * also be called on its own with a root that is already inflated.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garnotra.yogaemsapp.R;

public final class ActivityCompartmentGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText edtNoofParticipantsBoarded;

  @NonNull
  public final ImageView ivCaptureImage;

  @NonNull
  public final LinearLayout llBoarded;

  private ActivityCompartmentGpsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText edtNoofParticipantsBoarded,
      @NonNull ImageView ivCaptureImage, @NonNull LinearLayout llBoarded) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtNoofParticipantsBoarded = edtNoofParticipantsBoarded;
    this.ivCaptureImage = ivCaptureImage;
    this.llBoarded = llBoarded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompartmentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompartmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. The parent still lets it build matching
    // layout params, and attaching happens only through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compartment_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompartmentGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this labeled block with id still naming that view. Lookups run
    // in declaration order, so if several views are absent only the first one is reported.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityCompartmentGpsBinding((LinearLayout) rootView, btnSubmit,
          edtNoofParticipantsBoarded, ivCaptureImage, llBoarded);
    }
    // For example, if ivCaptureImage is absent, id still holds R.id.ivCaptureImage, and the
    // message ends with its name in the form package:id/ivCaptureImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
