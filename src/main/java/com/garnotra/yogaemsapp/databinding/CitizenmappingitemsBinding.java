/*
 * Binds a layout whose root is itself a MaterialCardView and exposes that card, one check box and
 * three text views as fields. inflate builds the tree from R.layout.citizenmappingitems and hands
 * the root to bind. bind checks the four children and throws on the first one that is missing, so
 * a returned binding has every field set.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class CitizenmappingitemsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardList;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView subcategory;

  @NonNull
  public final TextView tvNonmenclature;

  @NonNull
  public final TextView tvworkid;

  private CitizenmappingitemsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardList, @NonNull CheckBox checkbox,
      @NonNull TextView subcategory, @NonNull TextView tvNonmenclature, @NonNull TextView tvworkid) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.checkbox = checkbox;
    this.subcategory = subcategory;
    this.tvNonmenclature = tvNonmenclature;
    this.tvworkid = tvworkid;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CitizenmappingitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitizenmappingitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.citizenmappingitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitizenmappingitemsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child ID is checked. The card itself is never looked up by ID.
      MaterialCardView cardList = (MaterialCardView) rootView;

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.subcategory;
      TextView subcategory = ViewBindings.findChildViewById(rootView, id);
      if (subcategory == null) {
        break missingId;
      }

      id = R.id.tvNonmenclature;
      TextView tvNonmenclature = ViewBindings.findChildViewById(rootView, id);
      if (tvNonmenclature == null) {
        break missingId;
      }

      id = R.id.tvworkid;
      TextView tvworkid = ViewBindings.findChildViewById(rootView, id);
      if (tvworkid == null) {
        break missingId;
      }

      return new CitizenmappingitemsBinding((MaterialCardView) rootView, cardList, checkbox,
          subcategory, tvNonmenclature, tvworkid);
    }
    // id holds whichever of checkbox, subcategory, tvNonmenclature or tvworkid was checked last,
    // and that is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
