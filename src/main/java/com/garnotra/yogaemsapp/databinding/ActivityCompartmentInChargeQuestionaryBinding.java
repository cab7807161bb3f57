/*
 * Binds the activity_compartment_in_charge_questionary layout: a ConstraintLayout root holding a
 * submit button, date and time inputs, a question list and an embedded toolbar. inflate creates
 * the view tree and defers to bind. bind finds each required child by id and fails on the first
 * one that is absent. The toolbar is not stored as a plain view; it is wrapped in its own
 * MainToolbarBinding, so its children are reached through that nested object.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCompartmentInChargeQuestionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtTime;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final LinearLayout layDate;

  /**
   * This is the same object as rootView, so main and getRoot() always return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvQuestionary;

  /**
   * This holds a nested binding built by MainToolbarBinding.bind, not the toolbar view itself.
   */
  @NonNull
  public final MainToolbarBinding toolBar;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvQuestion;

  private ActivityCompartmentInChargeQuestionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtTime, @NonNull EditText etDate,
      @NonNull LinearLayout layDate, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvQuestionary, @NonNull MainToolbarBinding toolBar,
      @NonNull TextView tvDateLabel, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtTime = edtTime;
    this.etDate = etDate;
    this.layDate = layDate;
    this.main = main;
    this.rvQuestionary = rvQuestionary;
    this.toolBar = toolBar;
    this.tvDateLabel = tvDateLabel;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompartmentInChargeQuestionaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompartmentInChargeQuestionaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view, so attaching happens only through
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compartment_in_charge_questionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompartmentInChargeQuestionaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out here with id naming the view that was missing. Because the
    // checks run in order, absent views after the first one go unreported.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtTime;
      EditText edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      // main needs no lookup and no id, because it is the root itself; a root of another type
      // throws ClassCastException rather than the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvQuestionary;
      RecyclerView rvQuestionary = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionary == null) {
        break missingId;
      }

      // The toolbar is checked for existence as a plain View first. Only then is it handed to
      // MainToolbarBinding.bind, whose result replaces the raw view in the constructor call.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      MainToolbarBinding binding_toolBar = MainToolbarBinding.bind(toolBar);

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ActivityCompartmentInChargeQuestionaryBinding((ConstraintLayout) rootView, btnSubmit,
          edtTime, etDate, layDate, main, rvQuestionary, binding_toolBar, tvDateLabel, tvQuestion);
    }
    // For example, a layout without tvDateLabel reaches here with id equal to R.id.tvDateLabel,
    // and the message names it as package:id/tvDateLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
