/*
 * Binds the main_toolbar_logout layout: a Toolbar root holding a GifImageView, five ImageViews and
 * a title TextView. inflate builds that tree and hands its root to bind. bind looks up seven child
 * ids in a fixed order, takes the toolbar field from the root itself, and builds the binding only
 * when every lookup succeeds. getRoot and toolbarMain return the same Toolbar object.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnotra.yogaemsapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainToolbarLogoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final GifImageView emergency;

  @NonNull
  public final ImageView imageAmbulance;

  @NonNull
  public final ImageView imageFire;

  @NonNull
  public final ImageView imageLaw;

  @NonNull
  public final ImageView imageLogout;

  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so bind is the only caller; it passes the root as both rootView and toolbarMain.
   */
  private MainToolbarLogoutBinding(@NonNull Toolbar rootView, @NonNull GifImageView emergency,
      @NonNull ImageView imageAmbulance, @NonNull ImageView imageFire, @NonNull ImageView imageLaw,
      @NonNull ImageView imageLogout, @NonNull ImageView imageOffline,
      @NonNull Toolbar toolbarMain, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.emergency = emergency;
    this.imageAmbulance = imageAmbulance;
    this.imageFire = imageFire;
    this.imageLaw = imageLaw;
    this.imageLogout = imageLogout;
    this.imageOffline = imageOffline;
    this.toolbarMain = toolbarMain;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater and is done by addView below, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.main_toolbar_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null in this order, so a layout lacking both image_fire and
    // image_logout reports image_fire.
    missingId: {
      id = R.id.emergency;
      // GifImageView comes from the pl.droidsonroids.gif library. The layout must declare that
      // view type at this id, or the implicit cast on assignment fails with a ClassCastException.
      GifImageView emergency = ViewBindings.findChildViewById(rootView, id);
      if (emergency == null) {
        break missingId;
      }

      id = R.id.image_ambulance;
      ImageView imageAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (imageAmbulance == null) {
        break missingId;
      }

      id = R.id.image_fire;
      ImageView imageFire = ViewBindings.findChildViewById(rootView, id);
      if (imageFire == null) {
        break missingId;
      }

      id = R.id.image_law;
      ImageView imageLaw = ViewBindings.findChildViewById(rootView, id);
      if (imageLaw == null) {
        break missingId;
      }

      id = R.id.image_logout;
      ImageView imageLogout = ViewBindings.findChildViewById(rootView, id);
      if (imageLogout == null) {
        break missingId;
      }

      id = R.id.image_offline;
      ImageView imageOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageOffline == null) {
        break missingId;
      }

      // toolbarMain is the root cast to Toolbar, not a looked-up child, so it has no id check. A
      // root that is not a Toolbar throws a ClassCastException.
      Toolbar toolbarMain = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new MainToolbarLogoutBinding((Toolbar) rootView, emergency, imageAmbulance, imageFire,
          imageLaw, imageLogout, imageOffline, toolbarMain, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
