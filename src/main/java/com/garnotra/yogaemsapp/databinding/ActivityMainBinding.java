/*
 * Binds the activity_main layout: a ConstraintLayout root, exposed both as rootView and as main,
 * and two required text views. inflate builds the tree and passes it to bind, which finds both
 * text views by id and throws if either one is missing.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmit1;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmit1) {
    this.rootView = rootView;
    this.main = main;
    this.tvSubmit = tvSubmit;
    this.tvSubmit1 = tvSubmit1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A wrong root type fails with ClassCastException,
      // not with the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The layout ids use underscores (tv_submit, tv_submit1), while the fields use the
      // camel-case forms tvSubmit and tvSubmit1.
      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit1;
      TextView tvSubmit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit1 == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, main, tvSubmit, tvSubmit1);
    }
    // For example, if tv_submit1 is missing, id holds R.id.tv_submit1, and the message ends with
    // package:id/tv_submit1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
