/*
 * Binds the attendance screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_attendance and always ends in bind. bind looks up each required child id in a
 * fixed order and passes the found views to the private constructor. If any id is absent, it
 * throws instead of returning a binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etRegNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layScanEdit;

  @NonNull
  public final LinearLayout layoutAttendance;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so main and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etRegNum, @NonNull ImageView ivBack,
      @NonNull LinearLayout layScanEdit, @NonNull LinearLayout layoutAttendance,
      @NonNull LinearLayout layoutRoot, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvAttendance, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRegNum = etRegNum;
    this.ivBack = ivBack;
    this.layScanEdit = layScanEdit;
    this.layoutAttendance = layoutAttendance;
    this.layoutRoot = layoutRoot;
    this.main = main;
    this.rvAttendance = rvAttendance;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind must search. Parent is still given so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any break out of this labeled block skips the return and lands on the exception below.
    // Reaching the return means all nine looked-up views were found.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches rootView's descendants and yields null when no view has the id.
      // The first absent id in this order is the one reported.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etRegNum;
      EditText etRegNum = ViewBindings.findChildViewById(rootView, id);
      if (etRegNum == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layScanEdit;
      LinearLayout layScanEdit = ViewBindings.findChildViewById(rootView, id);
      if (layScanEdit == null) {
        break missingId;
      }

      id = R.id.layoutAttendance;
      LinearLayout layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvAttendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout. Any other root type already fails with
      // ClassCastException at the cast that produced main.
      return new ActivityAttendanceBinding((ConstraintLayout) rootView, btnSubmit, etRegNum, ivBack,
          layScanEdit, layoutAttendance, layoutRoot, main, rvAttendance, toolBar, tvTitle);
    }
    // Example: if tvTitle is absent, id still holds R.id.tvTitle, and the message ends with
    // ":id/tvTitle", since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
