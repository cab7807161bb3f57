/*
 * Wraps a layout whose root is a LinearLayout holding three MaterialCardView cards, three check
 * boxes, two buttons and nine text views, and exposes each one as a final field. A caller gets an
 * instance from inflate, which builds the view tree from R.layout.citizenmappingitems1 and passes
 * the root to bind, or calls bind directly with a view it already holds. bind is the only caller
 * of the private constructor, so every field of a returned binding holds a non-null view. Shared
 * state is limited to these references.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

public final class Citizenmappingitems1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnattenadance1;

  @NonNull
  public final Button btnattenadance3;

  @NonNull
  public final MaterialCardView cardList1;

  @NonNull
  public final MaterialCardView cardList2;

  @NonNull
  public final MaterialCardView cardList3;

  /**
   * checkbox, checkbox1 and checkbox2 use the same unsuffixed, 1, 2 numbering as the subcategory,
   * tvNonmenclature and tvworkid groups below. bind finds each one by its own ID under the root,
   * and nothing here ties a check box to a given card.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final TextView subcategory;

  @NonNull
  public final TextView subcategory1;

  @NonNull
  public final TextView subcategory2;

  @NonNull
  public final TextView tvNonmenclature;

  @NonNull
  public final TextView tvNonmenclature1;

  @NonNull
  public final TextView tvNonmenclature2;

  @NonNull
  public final TextView tvworkid;

  @NonNull
  public final TextView tvworkid1;

  @NonNull
  public final TextView tvworkid2;

  /**
   * Stores the references without checking them; bind checks each view for null before calling
   * this.
   */
  private Citizenmappingitems1Binding(@NonNull LinearLayout rootView, @NonNull Button btnattenadance1,
      @NonNull Button btnattenadance3, @NonNull MaterialCardView cardList1,
      @NonNull MaterialCardView cardList2, @NonNull MaterialCardView cardList3,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull TextView subcategory, @NonNull TextView subcategory1, @NonNull TextView subcategory2,
      @NonNull TextView tvNonmenclature, @NonNull TextView tvNonmenclature1,
      @NonNull TextView tvNonmenclature2, @NonNull TextView tvworkid, @NonNull TextView tvworkid1,
      @NonNull TextView tvworkid2) {
    this.rootView = rootView;
    this.btnattenadance1 = btnattenadance1;
    this.btnattenadance3 = btnattenadance3;
    this.cardList1 = cardList1;
    this.cardList2 = cardList2;
    this.cardList3 = cardList3;
    this.checkbox = checkbox;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.subcategory = subcategory;
    this.subcategory1 = subcategory1;
    this.subcategory2 = subcategory2;
    this.tvNonmenclature = tvNonmenclature;
    this.tvNonmenclature1 = tvNonmenclature1;
    this.tvNonmenclature2 = tvNonmenclature2;
    this.tvworkid = tvworkid;
    this.tvworkid1 = tvworkid1;
    this.tvworkid2 = tvworkid2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, so callers can use layout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static Citizenmappingitems1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Citizenmappingitems1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it, with
    // attachToRoot fixed at false. Because of that, inflate returns the layout's own root rather
    // than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.citizenmappingitems1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Citizenmappingitems1Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still set to the lookup that failed, and the code after
    // the block turns that ID into the message. Reaching the return means all seventeen lookups
    // found a view.
    missingId: {
      id = R.id.btnattenadance1;
      Button btnattenadance1 = ViewBindings.findChildViewById(rootView, id);
      if (btnattenadance1 == null) {
        break missingId;
      }

      id = R.id.btnattenadance3;
      Button btnattenadance3 = ViewBindings.findChildViewById(rootView, id);
      if (btnattenadance3 == null) {
        break missingId;
      }

      id = R.id.cardList1;
      MaterialCardView cardList1 = ViewBindings.findChildViewById(rootView, id);
      if (cardList1 == null) {
        break missingId;
      }

      id = R.id.cardList2;
      MaterialCardView cardList2 = ViewBindings.findChildViewById(rootView, id);
      if (cardList2 == null) {
        break missingId;
      }

      id = R.id.cardList3;
      MaterialCardView cardList3 = ViewBindings.findChildViewById(rootView, id);
      if (cardList3 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.subcategory;
      TextView subcategory = ViewBindings.findChildViewById(rootView, id);
      if (subcategory == null) {
        break missingId;
      }

      id = R.id.subcategory1;
      TextView subcategory1 = ViewBindings.findChildViewById(rootView, id);
      if (subcategory1 == null) {
        break missingId;
      }

      id = R.id.subcategory2;
      TextView subcategory2 = ViewBindings.findChildViewById(rootView, id);
      if (subcategory2 == null) {
        break missingId;
      }

      id = R.id.tvNonmenclature;
      TextView tvNonmenclature = ViewBindings.findChildViewById(rootView, id);
      if (tvNonmenclature == null) {
        break missingId;
      }

      id = R.id.tvNonmenclature1;
      TextView tvNonmenclature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNonmenclature1 == null) {
        break missingId;
      }

      id = R.id.tvNonmenclature2;
      TextView tvNonmenclature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNonmenclature2 == null) {
        break missingId;
      }

      id = R.id.tvworkid;
      TextView tvworkid = ViewBindings.findChildViewById(rootView, id);
      if (tvworkid == null) {
        break missingId;
      }

      id = R.id.tvworkid1;
      TextView tvworkid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvworkid1 == null) {
        break missingId;
      }

      id = R.id.tvworkid2;
      TextView tvworkid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvworkid2 == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than earlier.
      return new Citizenmappingitems1Binding((LinearLayout) rootView, btnattenadance1,
          btnattenadance3, cardList1, cardList2, cardList3, checkbox, checkbox1, checkbox2,
          subcategory, subcategory1, subcategory2, tvNonmenclature, tvNonmenclature1,
          tvNonmenclature2, tvworkid, tvworkid1, tvworkid2);
    }
    // Example: if checkbox1 and tvworkid2 are both absent, the checks stop at checkbox1, so only
    // it is named, in the package:type/entry form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
