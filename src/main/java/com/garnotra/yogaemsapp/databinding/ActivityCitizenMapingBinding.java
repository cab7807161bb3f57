/*
 * Maps the activity_citizen_maping layout onto typed fields under a NestedScrollView root. bind
 * looks up twelve child ids in a fixed order and aliases the root itself as main. It constructs
 * the binding only if every lookup returns a view, and otherwise throws with the first absent id's
 * resource name. inflate always ends in bind, so both entry points share the same checks.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityCitizenMapingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container1;

  /**
   * etdistrict, etmandal and etsecretarits are AutoCompleteTextView fields whose names match their
   * ids exactly, with no case conversion.
   */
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
   * Same object as rootView. bind fills it by casting the root instead of searching for an id, so
   * it can never be reported missing.
   */
  @NonNull
  public final NestedScrollView main;

  /**
   * Bound from id rv_worklist. Underscore ids become camelCase fields, as with section_stage1 and
   * tv_stage2_header, so renaming an id in the layout changes the field name here.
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

  private ActivityCitizenMapingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container1, @NonNull AutoCompleteTextView etdistrict,
      @NonNull AutoCompleteTextView etmandal, @NonNull AutoCompleteTextView etsecretarits,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBusStuckTraffic,
      @NonNull NestedScrollView main, @NonNull RecyclerView rvWorklist,
      @NonNull LinearLayout sectionStage1, @NonNull AppCompatButton submit,
      @NonNull ConstraintLayout toolBar, @NonNull TextView tvStage2Header,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container1 = container1;
    this.etdistrict = etdistrict;
    this.etmandal = etmandal;
    this.etsecretarits = etsecretarits;
    this.ivBack = ivBack;
    this.layoutBusStuckTraffic = layoutBusStuckTraffic;
    this.main = main;
    this.rvWorklist = rvWorklist;
    this.sectionStage1 = sectionStage1;
    this.submit = submit;
    this.toolBar = toolBar;
    this.tvStage2Header = tvStage2Header;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitizenMapingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitizenMapingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the layout's NestedScrollView, which bind and its casts
    // require. Parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_citizen_maping, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitizenMapingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Any break out of this block leads to the exception below; only the return inside it produces
    // a binding.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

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

      // Placed between lookups but never null-checked, because the root is the given view itself.
      // The cast throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView main = (NestedScrollView) rootView;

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

      return new ActivityCitizenMapingBinding((NestedScrollView) rootView, container1, etdistrict,
          etmandal, etsecretarits, ivBack, layoutBusStuckTraffic, main, rvWorklist, sectionStage1,
          submit, toolBar, tvStage2Header, tvTitle);
    }
    // Example: with section_stage1 absent, rv_worklist has already been found and id holds
    // R.id.section_stage1. The message ends with ":id/section_stage1", the layout spelling rather
    // than the field name sectionStage1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
