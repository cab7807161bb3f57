/*
 * Binds the activity_dash_board layout, whose LinearLayout root holds a title bar with a back
 * image and title, three row containers and six MaterialCardView tiles. inflate produces the view
 * tree and passes it to bind. bind resolves all twelve child ids in a fixed order and throws on
 * the first one missing. The finished binding gives callers final references to every tile and
 * container, so each view is looked up only once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class ActivityDashBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cv2;

  @NonNull
  public final MaterialCardView cv3;

  @NonNull
  public final MaterialCardView cv4;

  @NonNull
  public final MaterialCardView cv5;

  @NonNull
  public final MaterialCardView cv6;

  @NonNull
  public final MaterialCardView cvBusMaster;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRow1;

  @NonNull
  public final LinearLayout llRow2;

  @NonNull
  public final LinearLayout llRow3;

  /**
   * This is the same object as rootView; getRoot() and main return one view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Unlike the questionary screen, the toolbar here is a plain ConstraintLayout found directly,
   * not a nested binding class.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityDashBoardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cv2, @NonNull MaterialCardView cv3, @NonNull MaterialCardView cv4,
      @NonNull MaterialCardView cv5, @NonNull MaterialCardView cv6,
      @NonNull MaterialCardView cvBusMaster, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2, @NonNull LinearLayout llRow3,
      @NonNull LinearLayout main, @NonNull ConstraintLayout toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.cv6 = cv6;
    this.cvBusMaster = cvBusMaster;
    this.ivBack = ivBack;
    this.llRow1 = llRow1;
    this.llRow2 = llRow2;
    this.llRow3 = llRow3;
    this.main = main;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting the parent
    // shape its layout params. The explicit addView then does the attaching, and it fails if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every lookup writes id before it tests the result, so a break always leaves id pointing at
    // the view that was not found. The order is cv2 through tvTitle, and only the first absent
    // view is reported.
    missingId: {
      id = R.id.cv2;
      MaterialCardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv3;
      MaterialCardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv4;
      MaterialCardView cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv5;
      MaterialCardView cv5 = ViewBindings.findChildViewById(rootView, id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.cv6;
      MaterialCardView cv6 = ViewBindings.findChildViewById(rootView, id);
      if (cv6 == null) {
        break missingId;
      }

      id = R.id.cvBusMaster;
      MaterialCardView cvBusMaster = ViewBindings.findChildViewById(rootView, id);
      if (cvBusMaster == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llRow1;
      LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
      if (llRow1 == null) {
        break missingId;
      }

      id = R.id.llRow2;
      LinearLayout llRow2 = ViewBindings.findChildViewById(rootView, id);
      if (llRow2 == null) {
        break missingId;
      }

      id = R.id.llRow3;
      LinearLayout llRow3 = ViewBindings.findChildViewById(rootView, id);
      if (llRow3 == null) {
        break missingId;
      }

      // main comes from a cast of the root, not a lookup, so no id is set for it; a root of
      // another type fails with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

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

      // All fourteen constructor arguments are non-null at this point, because every lookup that
      // could return null has already been checked.
      return new ActivityDashBoardBinding((LinearLayout) rootView, cv2, cv3, cv4, cv5, cv6,
          cvBusMaster, ivBack, llRow1, llRow2, llRow3, main, toolBar, tvTitle);
    }
    // For example, if llRow2 is missing, id holds R.id.llRow2 and the exception text reads
    // "Missing required view with ID: " followed by its name in the form package:id/llRow2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
