/*
 * Wraps the view tree inflated from R.layout.preview_virtual_bar_win_land_tablet and gives typed,
 * final references to its FrameLayout root and twenty child views. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up every required child in a fixed order and, if
 * one is absent, throws a NullPointerException naming the first id it could not find. Only when
 * all twenty lookups succeed does bind call the constructor, so an instance from bind always
 * refers to one complete tree. A new inflation needs a new binding.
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

public final class PreviewVirtualBarWinLandTabletBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to FrameLayout in bind; getRoot hands back this same object,
   * which the caller adds to a hierarchy or passes to setContentView.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout btnFullScreen;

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
  public final VerticalIconTextView ivScreen;

  @NonNull
  public final VerticalIconTextView menuGame;

  /**
   * Unlike the other menu_ entries, which are VerticalIconTextView, this one is a plain ImageView.
   * The field type must match the class the layout declares for menu_windows_debug, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ImageView menuWindowsDebug;

  @NonNull
  public final VerticalIconTextView menuWindowsMore;

  @NonNull
  public final ScrollBarViewHorizontalTablet scrollBarViewHorizontalTablet;

  @NonNull
  public final ScrollBarViewVerticalTablet scrollBarViewVerticalTablet;

  @NonNull
  public final VideoBarLayout virtualBarView;

  @NonNull
  public final ImageView winToolBarArrowTablet;

  @NonNull
  public final RFrameLayout winToolBarContainer;

  @NonNull
  public final ImageView winToolSmallIcon;

  public PreviewVirtualBarWinLandTabletBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout btnFullScreen, @NonNull RFrameLayout btnGame,
      @NonNull RFrameLayout btnKeySetting, @NonNull RFrameLayout btnWindowsBack,
      @NonNull RFrameLayout btnWindowsDebug, @NonNull RFrameLayout btnWindowsKeyboard,
      @NonNull RFrameLayout btnWindowsMore, @NonNull RFrameLayout btnWindowsRotate,
      @NonNull RFrameLayout btnWindowsSwitch, @NonNull VerticalIconTextView ivInput,
      @NonNull VerticalIconTextView ivScreen, @NonNull VerticalIconTextView menuGame,
      @NonNull ImageView menuWindowsDebug, @NonNull VerticalIconTextView menuWindowsMore,
      @NonNull ScrollBarViewHorizontalTablet scrollBarViewHorizontalTablet,
      @NonNull ScrollBarViewVerticalTablet scrollBarViewVerticalTablet,
      @NonNull VideoBarLayout virtualBarView, @NonNull ImageView winToolBarArrowTablet,
      @NonNull RFrameLayout winToolBarContainer, @NonNull ImageView winToolSmallIcon) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.btnGame = btnGame;
    this.btnKeySetting = btnKeySetting;
    this.btnWindowsBack = btnWindowsBack;
    this.btnWindowsDebug = btnWindowsDebug;
    this.btnWindowsKeyboard = btnWindowsKeyboard;
    this.btnWindowsMore = btnWindowsMore;
    this.btnWindowsRotate = btnWindowsRotate;
    this.btnWindowsSwitch = btnWindowsSwitch;
    this.ivInput = ivInput;
    this.ivScreen = ivScreen;
    this.menuGame = menuGame;
    this.menuWindowsDebug = menuWindowsDebug;
    this.menuWindowsMore = menuWindowsMore;
    this.scrollBarViewHorizontalTablet = scrollBarViewHorizontalTablet;
    this.scrollBarViewVerticalTablet = scrollBarViewVerticalTablet;
    this.virtualBarView = virtualBarView;
    this.winToolBarArrowTablet = winToolBarArrowTablet;
    this.winToolBarContainer = winToolBarContainer;
    this.winToolSmallIcon = winToolSmallIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVirtualBarWinLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root produce no LayoutParams, so the
    // caller must set size and position when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarWinLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent, when given, still turns the root's layout_ attributes into matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.preview_virtual_bar_win_land_tablet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException before bind runs. The root is added before bind, so a later
      // missing-view failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarWinLandTabletBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed and falls through to the
    // throw. A block that runs to the end always returns first, so the error path is reached only
    // through a break.
    missingId: {
      id = R.id.btn_full_screen;
      // findChildViewById is generic, so assigning its result to this typed local casts it. A view
      // of another class under this id causes a ClassCastException rather than a missing-view
      // error.
      RFrameLayout btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_game;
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

      id = R.id.iv_screen;
      VerticalIconTextView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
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

      id = R.id.win_tool_bar_arrow_tablet;
      ImageView winToolBarArrowTablet = ViewBindings.findChildViewById(rootView, id);
      if (winToolBarArrowTablet == null) {
        break missingId;
      }

      id = R.id.win_tool_bar_container;
      RFrameLayout winToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (winToolBarContainer == null) {
        break missingId;
      }

      id = R.id.winToolSmallIcon;
      ImageView winToolSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (winToolSmallIcon == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a FrameLayout, for example a root taken
      // from a different layout.
      return new PreviewVirtualBarWinLandTabletBinding((FrameLayout) rootView, btnFullScreen,
          btnGame, btnKeySetting, btnWindowsBack, btnWindowsDebug, btnWindowsKeyboard,
          btnWindowsMore, btnWindowsRotate, btnWindowsSwitch, ivInput, ivScreen, menuGame,
          menuWindowsDebug, menuWindowsMore, scrollBarViewHorizontalTablet,
          scrollBarViewVerticalTablet, virtualBarView, winToolBarArrowTablet, winToolBarContainer,
          winToolSmallIcon);
    }
    // getResourceName returns the package:type/entry form. For example, if btn_full_screen is
    // found but btn_game is not, the message ends in id/btn_game. Ids after the first missing one
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
