/*
 * Gives typed access to the nine child views of the game_setting_view layout under a FrameLayout
 * root: two images, a text label, three Switch controls and three WJToggleButton controls. Callers
 * get an instance from inflate, which builds the layout and delegates to bind, or from bind on a
 * tree they inflated themselves. bind checks every child before constructing the object, so each
 * field is non-null once it returns.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.game.WJToggleButton;

public final class GameSettingViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final WJToggleButton gameMode;

  @NonNull
  public final Switch gameMute;

  @NonNull
  public final WJToggleButton gameVoice;

  @NonNull
  public final Switch gameZoomAllow;

  @NonNull
  public final WJToggleButton netDelayShow;

  @NonNull
  public final ImageView screenTips;

  @NonNull
  public final TextView tabSettingText;

  @NonNull
  public final Switch virtualMouse;

  /**
   * Stores the views as given without checking them; only bind verifies that they exist, so direct
   * callers must supply real views themselves.
   */
  public GameSettingViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull WJToggleButton gameMode, @NonNull Switch gameMute, @NonNull WJToggleButton gameVoice,
      @NonNull Switch gameZoomAllow, @NonNull WJToggleButton netDelayShow,
      @NonNull ImageView screenTips, @NonNull TextView tabSettingText,
      @NonNull Switch virtualMouse) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gameMode = gameMode;
    this.gameMute = gameMute;
    this.gameVoice = gameVoice;
    this.gameZoomAllow = gameZoomAllow;
    this.netDelayShow = netDelayShow;
    this.screenTips = screenTips;
    this.tabSettingText = tabSettingText;
    this.virtualMouse = virtualMouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout parameters and stays detached; the
    // caller attaches it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. The
    // manual addView below then attaches that same root when the caller asked for it.
    View root = inflater.inflate(R.layout.game_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the ID that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error path names the missing view. For example,
      // if game_mode is absent, the block exits here with id equal to R.id.game_mode, and the
      // btnBack already found is dropped.
      id = R.id.game_mode;
      WJToggleButton gameMode = ViewBindings.findChildViewById(rootView, id);
      if (gameMode == null) {
        break missingId;
      }

      id = R.id.game_mute;
      Switch gameMute = ViewBindings.findChildViewById(rootView, id);
      if (gameMute == null) {
        break missingId;
      }

      id = R.id.game_voice;
      WJToggleButton gameVoice = ViewBindings.findChildViewById(rootView, id);
      if (gameVoice == null) {
        break missingId;
      }

      id = R.id.game_zoom_allow;
      Switch gameZoomAllow = ViewBindings.findChildViewById(rootView, id);
      if (gameZoomAllow == null) {
        break missingId;
      }

      id = R.id.net_delay_show;
      WJToggleButton netDelayShow = ViewBindings.findChildViewById(rootView, id);
      if (netDelayShow == null) {
        break missingId;
      }

      id = R.id.screen_tips;
      ImageView screenTips = ViewBindings.findChildViewById(rootView, id);
      if (screenTips == null) {
        break missingId;
      }

      id = R.id.tab_setting_text;
      TextView tabSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingText == null) {
        break missingId;
      }

      id = R.id.virtual_mouse;
      Switch virtualMouse = ViewBindings.findChildViewById(rootView, id);
      if (virtualMouse == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes the layout's root is a
      // FrameLayout.
      return new GameSettingViewBinding((FrameLayout) rootView, btnBack, gameMode, gameMute,
          gameVoice, gameZoomAllow, netDelayShow, screenTips, tabSettingText, virtualMouse);
    }
    // getResourceName gives the ID in its full package:type/entry form, so the message identifies
    // exactly which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
