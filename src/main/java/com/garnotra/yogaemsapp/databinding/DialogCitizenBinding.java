/*
 * Binds R.layout.dialog_citizen, a LinearLayout root holding three AutoCompleteTextView fields, an
 * ImageView, two LinearLayout sections, a RecyclerView, an AppCompatButton, a ConstraintLayout and
 * two TextViews, and exposes each as a final field. inflate builds the tree and hands its root to
 * bind. bind finds all eleven children by ID in a fixed order and is the only caller of the
 * private constructor, so every field of a returned binding is non-null. Nothing in the class sets
 * text, adapters or listeners; it only locates views.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class DialogCitizenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView etdistrict;

  @NonNull
  public final AutoCompleteTextView etmandal;

  @NonNull
  public final AutoCompleteTextView etsecretarits;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBusStuckTraffic;

  /**
   * This view is only located here; nothing in this class sets an adapter or other state on it.
   */
  @NonNull
  public final RecyclerView rvWorklist;

  @NonNull
  public final LinearLayout sectionStage1;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvStage2Header;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the eleven child references and the root unchecked; bind has already rejected any null
   * before calling this.
   */
  private DialogCitizenBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView etdistrict, @NonNull AutoCompleteTextView etmandal,
      @NonNull AutoCompleteTextView etsecretarits, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutBusStuckTraffic, @NonNull RecyclerView rvWorklist,
      @NonNull LinearLayout sectionStage1, @NonNull AppCompatButton submit,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvStage2Header,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etdistrict = etdistrict;
    this.etmandal = etmandal;
    this.etsecretarits = etsecretarits;
    this.ivBack = ivBack;
    this.layoutBusStuckTraffic = layoutBusStuckTraffic;
    this.rvWorklist = rvWorklist;
    this.sectionStage1 = sectionStage1;
    this.submit = submit;
    this.toolBar = toolBar;
    this.tvStage2Header = tvStage2Header;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind
    // expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_citizen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitizenBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The three AutoCompleteTextView lookups come first, so when one of them is missing, any
      // later absent view such as rv_worklist goes unreported.
      id = R.id.etdistrict;
      AutoCompleteTextView etdistrict = ViewBindings.findChildViewById(rootView, id);
      if (etdistrict == null) {
        break missingId;
      }

      id = R.id.etmandal;
      AutoCompleteTextView etmandal = ViewBindings.findChildViewById(rootView, id);
      if (etmandal == null) {
        break missingId;
      }

      id = R.id.etsecretarits;
      AutoCompleteTextView etsecretarits = ViewBindings.findChildViewById(rootView, id);
      if (etsecretarits == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutBusStuckTraffic;
      LinearLayout layoutBusStuckTraffic = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusStuckTraffic == null) {
        break missingId;
      }

      id = R.id.rv_worklist;
      RecyclerView rvWorklist = ViewBindings.findChildViewById(rootView, id);
      if (rvWorklist == null) {
        break missingId;
      }

      id = R.id.section_stage1;
      LinearLayout sectionStage1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionStage1 == null) {
        break missingId;
      }

      id = R.id.submit;
      // findChildViewById is generic, so the type check happens on this assignment; a view of
      // another class under R.id.submit throws ClassCastException here rather than the
      // missing-view error.
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_stage2_header;
      TextView tvStage2Header = ViewBindings.findChildViewById(rootView, id);
      if (tvStage2Header == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new DialogCitizenBinding((LinearLayout) rootView, etdistrict, etmandal, etsecretarits,
          ivBack, layoutBusStuckTraffic, rvWorklist, sectionStage1, submit, toolBar, tvStage2Header,
          tvTitle);
    }
    // Example: if rv_worklist is missing, the five lookups before it succeed, the sixth sets id to
    // R.id.rv_worklist and breaks, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
