/*
 * Binds the item_question layout: a LinearLayout root with a question TextView, a RadioGroup and
 * two RadioButtons. inflate builds the tree and passes its root to bind. bind requires the four
 * ids rbNo, rbYes, rgAnswer and tvQuestion, in that order, before it builds the binding. The first
 * one missing makes it throw a NullPointerException naming that id.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RadioGroup rgAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgAnswer = rgAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand when asked, so a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The buttons are checked before their group, so a layout lacking both rbYes and rgAnswer
    // reports rbYes.
    missingId: {
      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rbYes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rgAnswer;
      RadioGroup rgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException.
      return new ItemQuestionBinding((LinearLayout) rootView, rbNo, rbYes, rgAnswer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
