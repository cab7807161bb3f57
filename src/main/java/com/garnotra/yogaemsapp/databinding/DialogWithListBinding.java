/*
 * Binds the views of the dialog_with_list layout to typed fields. The inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds the six required child views by
 * id and wraps them, with the root, in one immutable object. Callers reach the views through the
 * public fields and attach getRoot where they need it. If any required id is absent, bind throws
 * before an object exists, so every field of a returned binding is non-null.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class DialogWithListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView listSelection;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvSelecionHeader;

  /**
   * Private, so bind is the only source of instances, and it passes only views it has already
   * checked for null.
   */
  private DialogWithListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull EditText etSearch,
      @NonNull ListView listSelection, @NonNull LinearLayout llAlert, @NonNull TextView tvAlert,
      @NonNull TextView tvSelecionHeader) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etSearch = etSearch;
    this.listSelection = listSelection;
    this.llAlert = llAlert;
    this.tvAlert = tvAlert;
    this.tvSelecionHeader = tvSelecionHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here
    // and the attach happens by hand below. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in this fixed order, so when several ids are missing only the earliest is
    // reported. With both et_search and tv_Alert absent, for example, the message names et_search.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list_selection;
      ListView listSelection = ViewBindings.findChildViewById(rootView, id);
      if (listSelection == null) {
        break missingId;
      }

      id = R.id.llAlert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      id = R.id.tv_Alert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_selecion_header;
      TextView tvSelecionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecionHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView. A root of another type ends in a
      // ClassCastException rather than the missing-view error.
      return new DialogWithListBinding((MaterialCardView) rootView, btnContinue, etSearch,
          listSelection, llAlert, tvAlert, tvSelecionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.garnotra.yogaemsapp:id/et_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
