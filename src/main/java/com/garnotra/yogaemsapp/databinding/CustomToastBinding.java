/*
 * Binds R.layout.custom_toast, a LinearLayout root with an ImageView and a TextView, and exposes
 * them through final fields. Instances come from inflate, which passes the inflated root to bind,
 * or from bind directly. Either way, a missing child stops construction with an exception naming
 * its ID.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: bind stores the root here as well, so toastContainer and
   * getRoot() are the same view.
   */
  @NonNull
  public final LinearLayout toastContainer;

  @NonNull
  public final ImageView toastIcon;

  @NonNull
  public final TextView toastMessage;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastContainer,
      @NonNull ImageView toastIcon, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.toastContainer = toastContainer;
    this.toastIcon = toastIcon;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; the root is attached below when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before
      // toast_icon or toast_message is looked up.
      LinearLayout toastContainer = (LinearLayout) rootView;

      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      id = R.id.toast_message;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, toastContainer, toastIcon,
          toastMessage);
    }
    // If toast_icon is absent, the message names it even when toast_message is also absent,
    // because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
