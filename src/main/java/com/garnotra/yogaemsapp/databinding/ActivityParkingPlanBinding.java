/*
 * Binds the activity_parking_plan layout, rooted at a NestedScrollView, to typed fields: nine
 * children found by ID, plus the root itself exposed as main. Both inflate overloads route through
 * bind. bind either returns a fully populated binding or throws, naming the first required ID it
 * could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class ActivityParkingPlanBinding implements ViewBinding {
  /**
   * getRoot returns this; main holds the same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardStage;

  @NonNull
  public final MaterialCardView cardStage1;

  @NonNull
  public final MaterialCardView cardStage2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView eligibleQuantity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityParkingPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardStage,
      @NonNull MaterialCardView cardStage1, @NonNull MaterialCardView cardStage2,
      @NonNull LinearLayout container, @NonNull TextView eligibleQuantity, @NonNull ImageView ivBack,
      @NonNull NestedScrollView main, @NonNull ConstraintLayout toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardStage = cardStage;
    this.cardStage1 = cardStage1;
    this.cardStage2 = cardStage2;
    this.container = container;
    this.eligibleQuantity = eligibleQuantity;
    this.ivBack = ivBack;
    this.main = main;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent. parent,
    // when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_parking_plan, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingPlanBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw below can name the ID that was missing.
    int id;
    // A break from any failed check skips the return and falls through to the exception.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_stage;
      MaterialCardView cardStage = ViewBindings.findChildViewById(rootView, id);
      if (cardStage == null) {
        break missingId;
      }

      id = R.id.card_stage1;
      MaterialCardView cardStage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardStage1 == null) {
        break missingId;
      }

      id = R.id.card_stage2;
      MaterialCardView cardStage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardStage2 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eligibleQuantity;
      TextView eligibleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (eligibleQuantity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main comes from casting the root, not from a lookup. A root of another type fails here
      // with ClassCastException before toolBar is checked.
      NestedScrollView main = (NestedScrollView) rootView;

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

      // Reached only when all nine lookups succeeded.
      return new ActivityParkingPlanBinding((NestedScrollView) rootView, btnSubmit, cardStage,
          cardStage1, cardStage2, container, eligibleQuantity, ivBack, main, toolBar, tvTitle);
    }
    // For example, if every view up to ivBack is found but toolBar is not, id equals R.id.toolBar
    // and the exception message ends with the resource name of toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
