/*
 * Wraps the view tree inflated from R.layout.preview_virtual_bar_win_port_tablet and holds typed
 * final references to its FrameLayout root and fifteen child views, including a horizontal and a
 * vertical scroll bar. Either inflate overload creates the tree and passes its root to bind. bind
 * finds each child in a fixed order and throws a NullPointerException naming the first id that is
 * absent; otherwise it passes all fifteen views and the root to the constructor. Callers then
 * reach the views through the public fields and the root through getRoot.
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
import com.prinono.cloud.view.preview.ScrollBarViewHorizontalTablet;
import com.prinono.cloud.view.preview.ScrollBarViewVerticalTablet;
import com.prinono.cloud.view.preview.VideoBarLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class PreviewVirtualBarWinPortTabletBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnGame;

  @NonNull
  public final RFrameLayout btnKeySetting;

  @NonNull
  public final RFrameLayout btnWindowsBack;

  @NonNull
  public final RFrameLayout btnWindowsDebug;

  @NonNull
  public final RFrameLayout btnWindowsKeyboard;

  @NonNull
  public final RFrameLayout btnWindowsMore;

  @NonNull
  public final RFrameLayout btnWindowsRotate;

  @NonNull
  public final RFrameLayout btnWindowsSwitch;

  @NonNull
  public final VerticalIconTextView ivInput;

  @NonNull
  public final VerticalIconTextView menuGame;

  @NonNull
  public final ImageView menuWindowsDebug;

  @NonNull
  public final VerticalIconTextView menuWindowsMore;

  /**
   * Both scroll-bar views are required. A tablet portrait layout without either one makes bind
   * throw, naming scrollBarViewHorizontalTablet or scrollBarViewVerticalTablet.
   */
  @NonNull
  public final ScrollBarViewHorizontalTablet scrollBarViewHorizontalTablet;

  @NonNull
  public final ScrollBarViewVerticalTablet scrollBarViewVerticalTablet;

  @NonNull
  public final VideoBarLayout virtualBarView;

  public PreviewVirtualBarWinPortTabletBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnGame, @NonNull RFrameLayout btnKeySetting,
      @NonNull RFrameLayout btnWindowsBack, @NonNull RFrameLayout btnWindowsDebug,
      @NonNull RFrameLayout btnWindowsKeyboard, @NonNull RFrameLayout btnWindowsMore,
      @NonNull RFrameLayout btnWindowsRotate, @NonNull RFrameLayout btnWindowsSwitch,
      @NonNull VerticalIconTextView ivInput, @NonNull VerticalIconTextView menuGame,
      @NonNull ImageView menuWindowsDebug, @NonNull VerticalIconTextView menuWindowsMore,
      @NonNull ScrollBarViewHorizontalTablet scrollBarViewHorizontalTablet,
      @NonNull ScrollBarViewVerticalTablet scrollBarViewVerticalTablet,
      @NonNull VideoBarLayout virtualBarView) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnKeySetting = btnKeySetting;
    this.btnWindowsBack = btnWindowsBack;
    this.btnWindowsDebug = btnWindowsDebug;
    this.btnWindowsKeyboard = btnWindowsKeyboard;
    this.btnWindowsMore = btnWindowsMore;
    this.btnWindowsRotate = btnWindowsRotate;
    this.btnWindowsSwitch = btnWindowsSwitch;
    this.ivInput = ivInput;
    this.menuGame = menuGame;
    this.menuWindowsDebug = menuWindowsDebug;
    this.menuWindowsMore = menuWindowsMore;
    this.scrollBarViewHorizontalTablet = scrollBarViewHorizontalTablet;
    this.scrollBarViewVerticalTablet = scrollBarViewVerticalTablet;
    this.virtualBarView = virtualBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVirtualBarWinPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_ attributes on the XML root yield no LayoutParams, so the
    // caller supplies them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarWinPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. A non-null
    // parent still converts the root's layout_ attributes into LayoutParams of the parent's kind.
    View root = inflater.inflate(R.layout.preview_virtual_bar_win_port_tablet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException. Because attachment happens before bind, a missing-view failure
      // leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarWinPortTabletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id pointing at the missing resource. A block that
    // completes returns, so the throw below runs only after a break.
    missingId: {
      id = R.id.btn_game;
      // The generic lookup is cast to the local's declared type, so a layout that uses another
      // view class for btn_game throws a ClassCastException instead of reporting a missing view.
      RFrameLayout btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_key_setting;
      RFrameLayout btnKeySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnKeySetting == null) {
        break missingId;
      }

      id = R.id.btn_windows_back;
      RFrameLayout btnWindowsBack = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsBack == null) {
        break missingId;
      }

      id = R.id.btn_windows_debug;
      RFrameLayout btnWindowsDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsDebug == null) {
        break missingId;
      }

      id = R.id.btn_windows_keyboard;
      RFrameLayout btnWindowsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_windows_more;
      RFrameLayout btnWindowsMore = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsMore == null) {
        break missingId;
      }

      id = R.id.btn_windows_rotate;
      RFrameLayout btnWindowsRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsRotate == null) {
        break missingId;
      }

      id = R.id.btn_windows_switch;
      RFrameLayout btnWindowsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnWindowsSwitch == null) {
        break missingId;
      }

      id = R.id.iv_input;
      VerticalIconTextView ivInput = ViewBindings.findChildViewById(rootView, id);
      if (ivInput == null) {
        break missingId;
      }

      id = R.id.menu_game;
      VerticalIconTextView menuGame = ViewBindings.findChildViewById(rootView, id);
      if (menuGame == null) {
        break missingId;
      }

      id = R.id.menu_windows_debug;
      ImageView menuWindowsDebug = ViewBindings.findChildViewById(rootView, id);
      if (menuWindowsDebug == null) {
        break missingId;
      }

      id = R.id.menu_windows_more;
      VerticalIconTextView menuWindowsMore = ViewBindings.findChildViewById(rootView, id);
      if (menuWindowsMore == null) {
        break missingId;
      }

      id = R.id.scrollBarViewHorizontalTablet;
      // The horizontal bar is checked before the vertical one. If both are missing, only
      // scrollBarViewHorizontalTablet appears in the message.
      ScrollBarViewHorizontalTablet scrollBarViewHorizontalTablet = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarViewHorizontalTablet == null) {
        break missingId;
      }

      id = R.id.scrollBarViewVerticalTablet;
      ScrollBarViewVerticalTablet scrollBarViewVerticalTablet = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarViewVerticalTablet == null) {
        break missingId;
      }

      id = R.id.virtualBarView;
      VideoBarLayout virtualBarView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarView == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a FrameLayout.
      return new PreviewVirtualBarWinPortTabletBinding((FrameLayout) rootView, btnGame,
          btnKeySetting, btnWindowsBack, btnWindowsDebug, btnWindowsKeyboard, btnWindowsMore,
          btnWindowsRotate, btnWindowsSwitch, ivInput, menuGame, menuWindowsDebug, menuWindowsMore,
          scrollBarViewHorizontalTablet, scrollBarViewVerticalTablet, virtualBarView);
    }
    // getResourceName yields the package:type/entry form. For example, if btn_game through
    // menu_windows_more are all found but scrollBarViewHorizontalTablet is not, the message ends
    // in id/scrollBarViewHorizontalTablet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
