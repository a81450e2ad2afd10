/*
 * Binds R.layout.preview_virtual_bar_win_land, the largest layout in this group, with sixteen
 * required children: RFrameLayout buttons, VerticalIconTextView items, two ImageViews and one
 * VideoBarLayout. The flow matches the other bindings: inflate creates the tree unattached,
 * optionally adds it to a parent, then bind resolves each child by ID in field order and builds
 * the instance. Because bind stops at the first absent ID, a layout that lacks several of them
 * reports only the earliest in that order. The finished object exposes each child as a final field
 * and the container through getRoot.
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
 * Every field is final and assigned once, so the binding always reflects the tree it was built
 * from.
 */
public final class PreviewVirtualBarWinLandBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot hands back this same reference.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * An ImageView, unlike most items here; it is the first ID bind checks.
   */
  @NonNull
  public final ImageView barScrollMenuView;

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
   * ImageView like barScrollMenuView; the other menu items in this class are VerticalIconTextView.
   */
  @NonNull
  public final ImageView menuWindowsDebug;

  @NonNull
  public final VerticalIconTextView menuWindowsMore;

  @NonNull
  public final VideoBarLayout virtualBarView;

  /**
   * Takes seventeen views, the root plus sixteen children, in the same order bind finds them, and
   * stores them without checks.
   */
  public PreviewVirtualBarWinLandBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barScrollMenuView, @NonNull RFrameLayout btnFullScreen,
      @NonNull RFrameLayout btnGame, @NonNull RFrameLayout btnKeySetting,
      @NonNull RFrameLayout btnWindowsBack, @NonNull RFrameLayout btnWindowsDebug,
      @NonNull RFrameLayout btnWindowsKeyboard, @NonNull RFrameLayout btnWindowsMore,
      @NonNull RFrameLayout btnWindowsRotate, @NonNull RFrameLayout btnWindowsSwitch,
      @NonNull VerticalIconTextView ivInput, @NonNull VerticalIconTextView ivScreen,
      @NonNull VerticalIconTextView menuGame, @NonNull ImageView menuWindowsDebug,
      @NonNull VerticalIconTextView menuWindowsMore, @NonNull VideoBarLayout virtualBarView) {
    this.rootView = rootView;
    this.barScrollMenuView = barScrollMenuView;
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
    this.virtualBarView = virtualBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVirtualBarWinLandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container LayoutParams and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarWinLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not parent; a supplied
    // parent still provides LayoutParams for it.
    View root = inflater.inflate(R.layout.preview_virtual_bar_win_land, parent, false);
    if (attachToParent) {
      // Attaching is done manually after inflation; attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarWinLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order from barScrollMenuView to virtualBarView; if both btn_game and
    // iv_input are absent, the break happens at btn_game, id holds R.id.btn_game, and iv_input is
    // never looked up.
    missingId: {
      id = R.id.barScrollMenuView;
      ImageView barScrollMenuView = ViewBindings.findChildViewById(rootView, id);
      if (barScrollMenuView == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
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

      id = R.id.virtualBarView;
      VideoBarLayout virtualBarView = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast requires the root to be a
      // FrameLayout or throws ClassCastException.
      return new PreviewVirtualBarWinLandBinding((FrameLayout) rootView, barScrollMenuView,
          btnFullScreen, btnGame, btnKeySetting, btnWindowsBack, btnWindowsDebug,
          btnWindowsKeyboard, btnWindowsMore, btnWindowsRotate, btnWindowsSwitch, ivInput, ivScreen,
          menuGame, menuWindowsDebug, menuWindowsMore, virtualBarView);
    }
    // Converts the ID held at the break into its package:type/name string so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
