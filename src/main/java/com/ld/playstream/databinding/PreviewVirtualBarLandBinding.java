/*
 * Wraps the preview_virtual_bar_land layout, whose root is a FrameLayout, in an object holding
 * final references to that root and to eight views found below it. These are five RFrameLayout
 * buttons, an ImageView, a VerticalIconTextView and a VideoBarLayout. The two inflate methods
 * build the tree and pass it to bind. bind looks up each view in a fixed order, throws on the
 * first one missing, and otherwise calls the constructor. Unlike the LinearLayout bindings, the
 * root here is not exposed under a second field name.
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

public final class PreviewVirtualBarLandBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnBack, btnDebug, btnHome, btnMore and btnTask share the RFrameLayout type and are told apart
   * only by their ids btn_back, btn_debug, btn_home, btn_more and btn_task.
   */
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

  /**
   * menuDebug and menuMore are separate views from btnDebug and btnMore, found by the ids
   * menu_debug and menu_more.
   */
  @NonNull
  public final ImageView menuDebug;

  @NonNull
  public final VerticalIconTextView menuMore;

  @NonNull
  public final VideoBarLayout virtualBarView;

  /**
   * Stores the arguments unchecked; the lookups and null checks that guarantee them happen only in
   * bind.
   */
  public PreviewVirtualBarLandBinding(@NonNull FrameLayout rootView,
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
  public static PreviewVirtualBarLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater attaches nothing here.
    View root = inflater.inflate(R.layout.preview_virtual_bar_land, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarLandBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first null in this order. For example, with btn_home missing,
    // btn_back and btn_debug are found, the third lookup fails, and the message names btn_home.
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
      // Cast to VerticalIconTextView, so a view with this id but another class throws
      // ClassCastException before the null check.
      VerticalIconTextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.virtualBarView;
      VideoBarLayout virtualBarView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new PreviewVirtualBarLandBinding((FrameLayout) rootView, btnBack, btnDebug, btnHome,
          btnMore, btnTask, menuDebug, menuMore, virtualBarView);
    }
    // Turns the id of the failed lookup into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
