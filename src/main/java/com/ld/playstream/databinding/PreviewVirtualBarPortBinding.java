/*
 * Binds R.layout.preview_virtual_bar_port to typed fields through the same inflate-then-bind path:
 * the layout is inflated, its root goes to bind, eight children are looked up by ID in a fixed
 * order, and the constructor receives them together with the root. Callers use the public fields
 * for the child views and getRoot for the container view.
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
 * Holds no state beyond the final view references taken at construction.
 */
public final class PreviewVirtualBarPortBinding implements ViewBinding {
  /**
   * Same object that bind received; whoever inflates without attaching is responsible for adding
   * it to a parent.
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

  /**
   * Accepts the views as given, so code calling it directly rather than through bind must supply
   * views that are actually present.
   */
  public PreviewVirtualBarPortBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnBack, @NonNull RFrameLayout btnDebug, @NonNull RFrameLayout btnHome,
      @NonNull RFrameLayout btnMore, @NonNull RFrameLayout btnTask, @NonNull ImageView menuDebug,
      @NonNull VerticalIconTextView menuMore, @NonNull VideoBarLayout virtualBarView) {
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
  public static PreviewVirtualBarPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root even when a parent
    // is supplied; parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.preview_virtual_bar_port, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; a null parent with attachToParent true makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarPortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run from btn_back to virtualBarView; if btn_back itself is absent the very first
    // check breaks and the message names btn_back without any further lookup.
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

      // Only reachable once every lookup above returned a non-null view; the root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new PreviewVirtualBarPortBinding((FrameLayout) rootView, btnBack, btnDebug, btnHome,
          btnMore, btnTask, menuDebug, menuMore, virtualBarView);
    }
    // getResourceName converts the numeric ID into its package:type/name form so the exception
    // text shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
