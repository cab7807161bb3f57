/*
 * Wraps the participant_added_list_adapter_item layout, whose ScrollView root contains an
 * ImageView btnDispatch, a CardView cardList and four TextViews. The inflate overloads create the
 * view tree and delegate to bind, which resolves each required child once and stores it in a
 * public final field. If a child is absent, binding ends with a NullPointerException carrying that
 * id's resource name, and no partly filled object is returned.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ParticipantAddedListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ImageView, so the layout's view with this id must be an ImageView or a subclass. A
   * view of another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView btnDispatch;

  @NonNull
  public final CardView cardList;

  @NonNull
  public final TextView tvCag;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvVenuID;

  @NonNull
  public final TextView tvVenueName;

  private ParticipantAddedListAdapterItemBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnDispatch, @NonNull CardView cardList, @NonNull TextView tvCag,
      @NonNull TextView tvCapacity, @NonNull TextView tvVenuID, @NonNull TextView tvVenueName) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.cardList = cardList;
    this.tvCag = tvCag;
    this.tvCapacity = tvCapacity;
    this.tvVenuID = tvVenuID;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantAddedListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantAddedListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.participant_added_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantAddedListAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnDispatch, cardList, tvCag, tvCapacity, tvVenuID, tvVenueName. If tvCag
    // and tvVenueName were both absent, the exception would name tvCag, because the block breaks
    // at the first null.
    missingId: {
      id = R.id.btnDispatch;
      ImageView btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.cardList;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.tvCag;
      TextView tvCag = ViewBindings.findChildViewById(rootView, id);
      if (tvCag == null) {
        break missingId;
      }

      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvVenuID;
      TextView tvVenuID = ViewBindings.findChildViewById(rootView, id);
      if (tvVenuID == null) {
        break missingId;
      }

      id = R.id.tvVenueName;
      TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueName == null) {
        break missingId;
      }

      return new ParticipantAddedListAdapterItemBinding((ScrollView) rootView, btnDispatch,
          cardList, tvCag, tvCapacity, tvVenuID, tvVenueName);
    }
    // getResourceName yields the full name in package:id/entry form. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
