/*
 * Binds the activity_participant_list layout, rooted at a ConstraintLayout, to its required
 * children, among them an EditText, a ListView, a button and a toolbar view. bind checks eleven
 * IDs and wraps the toolbar view in a MainToolbarBinding, so callers reach the toolbar through
 * that nested binding rather than through a plain View. inflate only inflates the root and hands
 * it to bind. A missing view ends in a NullPointerException naming its ID.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

public final class ActivityParticipantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDispatch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final LinearLayout llAddPassenger;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvDisTransactions;

  @NonNull
  public final LinearLayout nodatafound;

  @NonNull
  public final TextView notificationNoData;

  /**
   * Built by MainToolbarBinding.bind from the view with ID toolbar; the raw View itself is not
   * kept.
   */
  @NonNull
  public final MainToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddPassenger;

  private ActivityParticipantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDispatch, @NonNull EditText etSearch, @NonNull ImageView imgQr,
      @NonNull LinearLayout layoutSubmit, @NonNull LinearLayout llAddPassenger,
      @NonNull LinearLayout llSearch, @NonNull ListView lvDisTransactions,
      @NonNull LinearLayout nodatafound, @NonNull TextView notificationNoData,
      @NonNull MainToolbarBinding toolbar, @NonNull TextView tvAddPassenger) {
    this.rootView = rootView;
    this.btnDispatch = btnDispatch;
    this.etSearch = etSearch;
    this.imgQr = imgQr;
    this.layoutSubmit = layoutSubmit;
    this.llAddPassenger = llAddPassenger;
    this.llSearch = llSearch;
    this.lvDisTransactions = lvDisTransactions;
    this.nodatafound = nodatafound;
    this.notificationNoData = notificationNoData;
    this.toolbar = toolbar;
    this.tvAddPassenger = tvAddPassenger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParticipantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParticipantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind expects; parent
    // only informs the root's layout params.
    View root = inflater.inflate(R.layout.activity_participant_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the throw at the end can report the lookup that failed.
    int id;
    missingId: {
      id = R.id.btnDispatch;
      AppCompatButton btnDispatch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispatch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.layoutSubmit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.llAddPassenger;
      LinearLayout llAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (llAddPassenger == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lvDisTransactions;
      ListView lvDisTransactions = ViewBindings.findChildViewById(rootView, id);
      if (lvDisTransactions == null) {
        break missingId;
      }

      id = R.id.nodatafound;
      LinearLayout nodatafound = ViewBindings.findChildViewById(rootView, id);
      if (nodatafound == null) {
        break missingId;
      }

      id = R.id.notificationNoData;
      TextView notificationNoData = ViewBindings.findChildViewById(rootView, id);
      if (notificationNoData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because what gets stored is the binding built from it, not the
      // view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. A failure raised inside MainToolbarBinding.bind
      // propagates from there rather than through the throw at the end of this method.
      MainToolbarBinding binding_toolbar = MainToolbarBinding.bind(toolbar);

      // tvAddPassenger is checked after the toolbar, so a missing toolbar is the one reported even
      // when tvAddPassenger is also absent.
      id = R.id.tvAddPassenger;
      TextView tvAddPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPassenger == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type fails with ClassCastException
      // even after all eleven lookups succeed.
      return new ActivityParticipantListBinding((ConstraintLayout) rootView, btnDispatch, etSearch,
          imgQr, layoutSubmit, llAddPassenger, llSearch, lvDisTransactions, nodatafound,
          notificationNoData, binding_toolbar, tvAddPassenger);
    }
    // For example, in a layout lacking only img_qr, btnDispatch and et_search are found, id is
    // R.id.img_qr at this point, and the message names img_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
