/*
 * Binds R.layout.dialog_with_list1, a LinearLayout root with an EditText, an ImageView, a ListView
 * and a TextView, and exposes each as a final field. inflate builds the tree and passes its root
 * to bind. bind finds the four children by ID and throws on the first one that is missing, so a
 * returned binding has every field set. Nothing in the class fills the list or handles input;
 * callers work through the fields.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class DialogWithList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchDgList;

  @NonNull
  public final ImageView imvDone;

  /**
   * This view is only located here; no adapter is set on it in this class.
   */
  @NonNull
  public final ListView listViewDgList;

  @NonNull
  public final TextView tvTitleDgList;

  private DialogWithList1Binding(@NonNull LinearLayout rootView, @NonNull EditText etSearchDgList,
      @NonNull ImageView imvDone, @NonNull ListView listViewDgList,
      @NonNull TextView tvTitleDgList) {
    this.rootView = rootView;
    this.etSearchDgList = etSearchDgList;
    this.imvDone = imvDone;
    this.listViewDgList = listViewDgList;
    this.tvTitleDgList = tvTitleDgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the root is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_with_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithList1Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is et_search_dg_list, imv_done, listView_dg_list, then tv_title_dg_list. If
      // imv_done and tv_title_dg_list are both absent, only imv_done is reported.
      id = R.id.et_search_dg_list;
      EditText etSearchDgList = ViewBindings.findChildViewById(rootView, id);
      if (etSearchDgList == null) {
        break missingId;
      }

      id = R.id.imv_done;
      ImageView imvDone = ViewBindings.findChildViewById(rootView, id);
      if (imvDone == null) {
        break missingId;
      }

      id = R.id.listView_dg_list;
      ListView listViewDgList = ViewBindings.findChildViewById(rootView, id);
      if (listViewDgList == null) {
        break missingId;
      }

      id = R.id.tv_title_dg_list;
      TextView tvTitleDgList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDgList == null) {
        break missingId;
      }

      // The root is cast only now, after all four children were found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogWithList1Binding((LinearLayout) rootView, etSearchDgList, imvDone,
          listViewDgList, tvTitleDgList);
    }
    // getResourceName returns the ID as package:type/entry, so the message names the exact
    // resource that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
