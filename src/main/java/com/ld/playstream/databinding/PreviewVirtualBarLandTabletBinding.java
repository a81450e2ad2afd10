/*
 * Turns R.layout.preview_virtual_bar_land_tablet into a typed holder: inflate builds the tree and
 * hands its root to bind, which resolves eight required children by ID and passes them with the
 * root to the constructor. A layout missing any of those IDs fails in bind, so no partially filled
 * binding is ever returned.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.VerticalIconTextView;
import com.prinono.cloud.view.preview.VideoBarLayout;
import com.ruffian.library.widget.RFrameLayout;

/**
 * Every field is final and set once in the constructor, so one instance stays tied to one inflated
 * tree.
 */
public final class PreviewVirtualBarLandTabletBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnBack;

  @NonNull
  public final RFrameLayout btnDebug;

  @NonNull
  public final RFrameLayout btnHome;

  @NonNull
  public final RFrameLayout btnMore;

  @NonNull
  public final RFrameLayout btnTask;

  @NonNull
  public final ImageView menuDebug;

  @NonNull
  public final VerticalIconTextView menuMore;

  @NonNull
  public final VideoBarLayout virtualBarView;

  public PreviewVirtualBarLandTabletBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnBack, @NonNull RFrameLayout btnDebug, @NonNull RFrameLayout btnHome,
      @NonNull RFrameLayout btnMore, @NonNull RFrameLayout btnTask, @NonNull ImageView menuDebug,
      @NonNull VerticalIconTextView menuMore, @NonNull VideoBarLayout virtualBarView) {
    // Stores the references without checking them; bind is where each view is confirmed to exist
    // before construction.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDebug = btnDebug;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.btnTask = btnTask;
    this.menuDebug = menuDebug;
    this.menuMore = menuMore;
    this.virtualBarView = virtualBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVirtualBarLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because with attach true inflate would return parent rather than the
    // layout root that bind needs; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.preview_virtual_bar_land_tablet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarLandTabletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing ID; if
    // btn_back and btn_debug are found but btn_home is not, id is R.id.btn_home and the message
    // names btn_home.
    missingId: {
      id = R.id.btn_back;
      RFrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_debug;
      RFrameLayout btnDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
        break missingId;
      }

      id = R.id.btn_home;
      RFrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_more;
      RFrameLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_task;
      RFrameLayout btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.menu_debug;
      ImageView menuDebug = ViewBindings.findChildViewById(rootView, id);
      if (menuDebug == null) {
        break missingId;
      }

      id = R.id.menu_more;
      VerticalIconTextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.virtualBarView;
      VideoBarLayout virtualBarView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root view is not a FrameLayout.
      return new PreviewVirtualBarLandTabletBinding((FrameLayout) rootView, btnBack, btnDebug,
          btnHome, btnMore, btnTask, menuDebug, menuMore, virtualBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
