/*
 * Binds the activity_login layout: username, password and captcha inputs, a captcha text with a
 * refresh image, a logo and a login control. inflate creates the view tree and passes it to bind,
 * which resolves each child by id and stops at the first one missing. main is not looked up; it is
 * the ConstraintLayout root itself, so main and getRoot() return the same view.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The login control is typed as a LinearLayout, not a Button, so callers treat it as a clickable
   * container.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCaptcha;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnLogin,
      @NonNull EditText etCaptcha, @NonNull EditText etPassword, @NonNull EditText etUserName,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRefresh, @NonNull ConstraintLayout main,
      @NonNull TextView tvCaptcha) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.ivLogo = ivLogo;
    this.ivRefresh = ivRefresh;
    this.main = main;
    this.tvCaptcha = tvCaptcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attaching happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id before it tests for null, so a break leaves id naming the view that was
    // absent. Later views are not checked once one fails.
    missingId: {
      id = R.id.btnLogin;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // This cast sets no id, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvCaptcha;
      TextView tvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptcha == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etCaptcha, etPassword,
          etUserName, ivLogo, ivRefresh, main, tvCaptcha);
    }
    // For example, a layout without tvCaptcha gives id equal to R.id.tvCaptcha, and the message
    // names it as package:id/tvCaptcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
