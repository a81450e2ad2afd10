/*
 * Binds R.layout.preview_virtual_bar_port_tablet, which requires nine children, among them
 * btn_back_item typed as VerticalIconTextView alongside the RFrameLayout buttons. inflate produces
 * the root and calls bind, bind looks up every ID in order and throws on the first one absent, and
 * only a complete set reaches the constructor. The binding keeps these references in final fields
 * and exposes the root through getRoot.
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
 * Instances are immutable after construction; each field points into the single tree given to
 * bind.
 */
public final class PreviewVirtualBarPortTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnBack;

  /**
   * Looked up second in bind, directly after btn_back, so a layout without it fails before
   * btn_debug is even searched.
   */
  @NonNull
  public final VerticalIconTextView btnBackItem;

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
   * Assigns the ten parameters straight to fields with no validation; bind performs the existence
   * checks before calling it.
   */
  public PreviewVirtualBarPortTabletBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnBack, @NonNull VerticalIconTextView btnBackItem,
      @NonNull RFrameLayout btnDebug, @NonNull RFrameLayout btnHome, @NonNull RFrameLayout btnMore,
      @NonNull RFrameLayout btnTask, @NonNull ImageView menuDebug,
      @NonNull VerticalIconTextView menuMore, @NonNull VideoBarLayout virtualBarView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackItem = btnBackItem;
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
  public static PreviewVirtualBarPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated and nothing is attached; the
    // caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here so that inflate returns the layout root rather than parent;
    // with a parent present it only lends LayoutParams.
    View root = inflater.inflate(R.layout.preview_virtual_bar_port_tablet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarPortTabletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The shared id variable carries the last attempted ID out of this block; with btn_back found
    // but btn_back_item missing, the break leaves id as R.id.btn_back_item and the message names
    // btn_back_item.
    missingId: {
      id = R.id.btn_back;
      RFrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_item;
      VerticalIconTextView btnBackItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackItem == null) {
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

      // Runs only when all nine lookups found a view; a root that is not a FrameLayout causes a
      // ClassCastException at this cast.
      return new PreviewVirtualBarPortTabletBinding((FrameLayout) rootView, btnBack, btnBackItem,
          btnDebug, btnHome, btnMore, btnTask, menuDebug, menuMore, virtualBarView);
    }
    // The resource name, in package:type/name form, makes the thrown message identify which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
