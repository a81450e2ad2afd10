/*
 * Wraps the view tree inflated from R.layout.preview_virtual_bar_win_port and exposes its
 * FrameLayout root and fourteen child views as final typed fields. The inflate overloads create
 * the tree and forward it to bind. bind resolves each child in declaration order, aborts with a
 * NullPointerException that names the first missing id, and builds the binding only after every
 * lookup succeeds. Unlike the tablet bindings, this one has no scroll-bar views; barScrollMenuView
 * is the first view it looks up.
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

public final class PreviewVirtualBarWinPortBinding implements ViewBinding {
  /**
   * The same FrameLayout that bind received, returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * An ImageView, the first id bind checks, so a tree lacking it fails before any other lookup.
   */
  @NonNull
  public final ImageView barScrollMenuView;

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

  @NonNull
  public final VideoBarLayout virtualBarView;

  /**
   * Assigns each argument unchecked. Only bind guarantees that none of the fifteen references is
   * null.
   */
  public PreviewVirtualBarWinPortBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView barScrollMenuView, @NonNull RFrameLayout btnGame,
      @NonNull RFrameLayout btnKeySetting, @NonNull RFrameLayout btnWindowsBack,
      @NonNull RFrameLayout btnWindowsDebug, @NonNull RFrameLayout btnWindowsKeyboard,
      @NonNull RFrameLayout btnWindowsMore, @NonNull RFrameLayout btnWindowsRotate,
      @NonNull RFrameLayout btnWindowsSwitch, @NonNull VerticalIconTextView ivInput,
      @NonNull VerticalIconTextView menuGame, @NonNull ImageView menuWindowsDebug,
      @NonNull VerticalIconTextView menuWindowsMore, @NonNull VideoBarLayout virtualBarView) {
    this.rootView = rootView;
    this.barScrollMenuView = barScrollMenuView;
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
    this.virtualBarView = virtualBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVirtualBarWinPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes produce no LayoutParams and
    // the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVirtualBarWinPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root. The optional
    // parent is used only to generate LayoutParams here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.preview_virtual_bar_win_port, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException. The root stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVirtualBarWinPortBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup jumps to the throw with id still holding the failed resource; the
    // return at the end of the block is the only normal exit.
    missingId: {
      id = R.id.barScrollMenuView;
      // The generic lookup result is cast to the local's type, so a layout that declares another
      // class for this id throws a ClassCastException here.
      ImageView barScrollMenuView = ViewBindings.findChildViewById(rootView, id);
      if (barScrollMenuView == null) {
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

      // Throws a ClassCastException if rootView is not a FrameLayout.
      return new PreviewVirtualBarWinPortBinding((FrameLayout) rootView, barScrollMenuView, btnGame,
          btnKeySetting, btnWindowsBack, btnWindowsDebug, btnWindowsKeyboard, btnWindowsMore,
          btnWindowsRotate, btnWindowsSwitch, ivInput, menuGame, menuWindowsDebug, menuWindowsMore,
          virtualBarView);
    }
    // Builds a message such as one ending in id/btn_game when barScrollMenuView was found but
    // btn_game was not. Only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
