/*
 * Binds the participant_list_adapter_item layout: a ScrollView root holding an AppCompatButton, a
 * CardView, a CheckBox and four TextViews. Inflation and binding are split, so a caller that
 * already holds an inflated layout can call bind alone. inflate builds the tree first and then
 * goes through the same bind path. bind finds the seven children by id in a fixed order and
 * constructs the binding only after all of them are present, so every public field of a returned
 * instance is non-null.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ParticipantListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed AppCompatButton, so the layout's view with this id must be one. Otherwise bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDispatch;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvParticipantMobile;

  @NonNull
  public final TextView tvParticipantName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ParticipantListAdapterItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnDispatch, @NonNull CardView cardList,
      @NonNull CheckBox checkbox, @NonNull TextView tvAddress, @NonNull TextView tvCapacity,
      @NonNull TextView tvParticipantMobile, @NonNull TextView tvParticipantName) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.cardList = cardList;
    this.checkbox = checkbox;
    this.tvAddress = tvAddress;
    this.tvCapacity = tvCapacity;
    this.tvParticipantMobile = tvParticipantMobile;
    this.tvParticipantName = tvParticipantName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_list_adapter_item, parent, false);
    // Adding the root here, after the inflater was told not to attach, keeps the returned root the
    // item itself. Had the inflater attached it, inflate would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantListAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set. Reaching the return means all seven children were found.
    missingId: {
      id = R.id.btnDispatch;
      AppCompatButton btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.cardList;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvParticipantMobile;
      TextView tvParticipantMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantMobile == null) {
        break missingId;
      }

      id = R.id.tvParticipantName;
      TextView tvParticipantName = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantName == null) {
        break missingId;
      }

      return new ParticipantListAdapterItemBinding((ScrollView) rootView, btnDispatch, cardList,
          checkbox, tvAddress, tvCapacity, tvParticipantMobile, tvParticipantName);
    }
    // The id reported is that of the first absent child. For example, with checkbox and tvAddress
    // both absent, id is R.id.checkbox and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
