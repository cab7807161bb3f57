/*
 * Binds the dialog_with_list_item layout, whose LinearLayout root holds one required TextView,
 * tvListAdapetr. inflate builds the tree from that layout and passes its root to bind. bind checks
 * for that single id and either wraps both views or throws a NullPointerException naming the
 * absent id.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class DialogWithListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListAdapetr;

  private DialogWithListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListAdapetr) {
    this.rootView = rootView;
    this.tvListAdapetr = tvListAdapetr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach happens here rather than in the inflater, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_list_adapetr;
      TextView tvListAdapetr = ViewBindings.findChildViewById(rootView, id);
      if (tvListAdapetr == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout gives a
      // ClassCastException.
      return new DialogWithListItemBinding((LinearLayout) rootView, tvListAdapetr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
