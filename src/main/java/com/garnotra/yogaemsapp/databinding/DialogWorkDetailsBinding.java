/*
 * Binds the dialog_work_details layout: a LinearLayout root holding the RecyclerView rvWorklist.
 * inflate builds that tree and passes its root to bind, which requires the rv_worklist id. When it
 * is found, bind returns a binding with both views; otherwise it throws a NullPointerException
 * carrying that id's resource name.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class DialogWorkDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorklist;

  private DialogWorkDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWorklist) {
    this.rootView = rootView;
    this.rvWorklist = rvWorklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView below does it instead,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_work_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_worklist;
      RecyclerView rvWorklist = ViewBindings.findChildViewById(rootView, id);
      if (rvWorklist == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws a
      // ClassCastException.
      return new DialogWorkDetailsBinding((LinearLayout) rootView, rvWorklist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
