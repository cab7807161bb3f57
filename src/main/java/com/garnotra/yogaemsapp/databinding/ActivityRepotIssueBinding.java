/*
 * Binds the activity_repot_issue layout to a submit button, three text fields and an image view.
 * inflate creates the view tree from that layout and forwards its root to bind. bind resolves each
 * of the five views by id and builds the binding, or throws a NullPointerException naming the
 * first id not found. getRoot returns the outer LinearLayout.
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

public final class ActivityRepotIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etEmergency;

  @NonNull
  public final EditText etEmergencyContact;

  @NonNull
  public final EditText etEmergencyContent;

  @NonNull
  public final ImageView ivCaptureImage;

  /**
   * Called only by bind once every lookup has produced a view, so all public fields are non-null.
   */
  private ActivityRepotIssueBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull EditText etEmergency,
      @NonNull EditText etEmergencyContact, @NonNull EditText etEmergencyContent,
      @NonNull ImageView ivCaptureImage) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmergency = etEmergency;
    this.etEmergencyContact = etEmergencyContact;
    this.etEmergencyContent = etEmergencyContent;
    this.ivCaptureImage = ivCaptureImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepotIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepotIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params without being attached to, so bind always sees the layout
    // root. Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_repot_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepotIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup lets the code after the block report exactly the view that
    // failed. If etEmergency and ivCaptureImage are both absent, only etEmergency is named, since
    // it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmergency;
      EditText etEmergency = ViewBindings.findChildViewById(rootView, id);
      if (etEmergency == null) {
        break missingId;
      }

      id = R.id.etEmergencyContact;
      EditText etEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyContact == null) {
        break missingId;
      }

      id = R.id.etEmergencyContent;
      EditText etEmergencyContent = ViewBindings.findChildViewById(rootView, id);
      if (etEmergencyContent == null) {
        break missingId;
      }

      id = R.id.ivCaptureImage;
      ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityRepotIssueBinding((LinearLayout) rootView, btnSubmit, etEmergency,
          etEmergencyContact, etEmergencyContent, ivCaptureImage);
    }
    // Example: a missing etEmergencyContent leaves id as R.id.etEmergencyContent, giving a message
    // ending in its package:id/etEmergencyContent resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
