/*
 * Binds R.layout.dg_spinner_row_layout, a RelativeLayout root with one required TextView. The root
 * is exposed both through getRoot() and through relativeDSRLayout1.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class DgSpinnerRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout relativeDSRLayout1;

  @NonNull
  public final TextView tvNameDSRLayout;

  private DgSpinnerRowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeDSRLayout1, @NonNull TextView tvNameDSRLayout) {
    this.rootView = rootView;
    this.relativeDSRLayout1 = relativeDSRLayout1;
    this.tvNameDSRLayout = tvNameDSRLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgSpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgSpinnerRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dg_spinner_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgSpinnerRowLayoutBinding bind(@NonNull View rootView) {
    // With only one child to check, bind needs no labeled block and throws right after the single
    // lookup fails. The cast comes first, so a root that is not a RelativeLayout throws
    // ClassCastException instead.
    RelativeLayout relativeDSRLayout1 = (RelativeLayout) rootView;

    int id = R.id.tv_nameDSRLayout;
    TextView tvNameDSRLayout = ViewBindings.findChildViewById(rootView, id);
    // A null result means tv_nameDSRLayout is absent; its full resource name goes into the
    // message.
    if (tvNameDSRLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DgSpinnerRowLayoutBinding((RelativeLayout) rootView, relativeDSRLayout1,
        tvNameDSRLayout);
  }
}
