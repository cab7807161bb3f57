/*
 * Holds typed references to the views of the activity_movement_plan layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by ID and passes them all to the private constructor, so a binding
 * exists only when every listed view was found. Callers then read the public final fields, and
 * getRoot returns the same scroll view that main holds.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class ActivityMovementPlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object in main, so both fields refer to one
   * NestedScrollView.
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
  public final EditText edtEmergency;

  @NonNull
  public final EditText edtNoofFoodParcels;

  @NonNull
  public final EditText edtNoofMoreFoodParcels;

  @NonNull
  public final EditText edtNoofReceivedFoodParcels;

  @NonNull
  public final TextView eligibleQuantity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCaptureImage;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it can never be
   * reported as missing.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityMovementPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardStage,
      @NonNull MaterialCardView cardStage1, @NonNull MaterialCardView cardStage2,
      @NonNull LinearLayout container, @NonNull EditText edtEmergency,
      @NonNull EditText edtNoofFoodParcels, @NonNull EditText edtNoofMoreFoodParcels,
      @NonNull EditText edtNoofReceivedFoodParcels, @NonNull TextView eligibleQuantity,
      @NonNull ImageView ivBack, @NonNull ImageView ivCaptureImage, @NonNull LinearLayout llMain,
      @NonNull NestedScrollView main, @NonNull ConstraintLayout toolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardStage = cardStage;
    this.cardStage1 = cardStage1;
    this.cardStage2 = cardStage2;
    this.container = container;
    this.edtEmergency = edtEmergency;
    this.edtNoofFoodParcels = edtNoofFoodParcels;
    this.edtNoofMoreFoodParcels = edtNoofMoreFoodParcels;
    this.edtNoofReceivedFoodParcels = edtNoofReceivedFoodParcels;
    this.eligibleQuantity = eligibleQuantity;
    this.ivBack = ivBack;
    this.ivCaptureImage = ivCaptureImage;
    this.llMain = llMain;
    this.main = main;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching getRoot() to the caller, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityMovementPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovementPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated layout root rather than parent,
    // which is what bind needs. A non-null parent still lets the inflater build layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_movement_plan, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is absent, so
   * this order decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityMovementPlanBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID whose view was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only the path
    // where all fifteen lookups succeed reaches the return.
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

      id = R.id.edtEmergency;
      EditText edtEmergency = ViewBindings.findChildViewById(rootView, id);
      if (edtEmergency == null) {
        break missingId;
      }

      id = R.id.edtNoofFoodParcels;
      EditText edtNoofFoodParcels = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofFoodParcels == null) {
        break missingId;
      }

      id = R.id.edtNoofMoreFoodParcels;
      EditText edtNoofMoreFoodParcels = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofMoreFoodParcels == null) {
        break missingId;
      }

      id = R.id.edtNoofReceivedFoodParcels;
      EditText edtNoofReceivedFoodParcels = ViewBindings.findChildViewById(rootView, id);
      if (edtNoofReceivedFoodParcels == null) {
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

      id = R.id.ivCaptureImage;
      ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptureImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, and it runs
      // before toolBar and tvTitle are checked.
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

      // The root is cast a second time for the rootView field, so rootView and main end up as the
      // same instance.
      return new ActivityMovementPlanBinding((NestedScrollView) rootView, btnSubmit, cardStage,
          cardStage1, cardStage2, container, edtEmergency, edtNoofFoodParcels,
          edtNoofMoreFoodParcels, edtNoofReceivedFoodParcels, eligibleQuantity, ivBack,
          ivCaptureImage, llMain, main, toolBar, tvTitle);
    }
    // getResourceName turns the int ID into its readable resource name. For example, if btnSubmit
    // and card_stage are found but card_stage1 is not, id still equals R.id.card_stage1 here, and
    // the message names card_stage1.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, because the constructor is reached only after all
    // checks pass.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
