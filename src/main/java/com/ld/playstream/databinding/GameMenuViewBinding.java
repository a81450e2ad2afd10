/*
 * Wraps the game_menu_view layout with a FrameLayout root, exposing a LinearLayout and seven
 * TextViews as fields. Both inflate overloads create the view tree and pass it to bind. bind
 * resolves every child by id in a fixed order and either returns a fully populated binding or
 * throws, so a binding returned by bind has no null field.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameMenuViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView enterGame;

  @NonNull
  public final TextView exitGame;

  @NonNull
  public final TextView keyGesture;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView menuGesture;

  @NonNull
  public final TextView menuKey;

  @NonNull
  public final TextView menuQuit;

  @NonNull
  public final TextView menuSetting;

  public GameMenuViewBinding(@NonNull FrameLayout rootView, @NonNull TextView enterGame,
      @NonNull TextView exitGame, @NonNull TextView keyGesture, @NonNull LinearLayout menu,
      @NonNull TextView menuGesture, @NonNull TextView menuKey, @NonNull TextView menuQuit,
      @NonNull TextView menuSetting) {
    this.rootView = rootView;
    this.enterGame = enterGame;
    this.exitGame = exitGame;
    this.keyGesture = keyGesture;
    this.menu = menu;
    this.menuGesture = menuGesture;
    this.menuKey = menuKey;
    this.menuQuit = menuQuit;
    this.menuSetting = menuSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is left detached;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps LayoutInflater returning the layout's
    // own root rather than the parent, which bind needs for its cast; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.game_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order enter_game, exit_game, key_gesture, menu, menu_gesture, menu_key,
    // menu_quit, menu_setting; if, say, key_gesture is absent, the break fires with id still equal
    // to R.id.key_gesture and the later views are never searched.
    missingId: {
      id = R.id.enter_game;
      TextView enterGame = ViewBindings.findChildViewById(rootView, id);
      if (enterGame == null) {
        break missingId;
      }

      id = R.id.exit_game;
      TextView exitGame = ViewBindings.findChildViewById(rootView, id);
      if (exitGame == null) {
        break missingId;
      }

      id = R.id.key_gesture;
      TextView keyGesture = ViewBindings.findChildViewById(rootView, id);
      if (keyGesture == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_gesture;
      TextView menuGesture = ViewBindings.findChildViewById(rootView, id);
      if (menuGesture == null) {
        break missingId;
      }

      id = R.id.menu_key;
      TextView menuKey = ViewBindings.findChildViewById(rootView, id);
      if (menuKey == null) {
        break missingId;
      }

      id = R.id.menu_quit;
      TextView menuQuit = ViewBindings.findChildViewById(rootView, id);
      if (menuQuit == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      TextView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type raises
      // ClassCastException here rather than the missing-view exception.
      return new GameMenuViewBinding((FrameLayout) rootView, enterGame, exitGame, keyGesture, menu,
          menuGesture, menuKey, menuQuit, menuSetting);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message names
    // the view, for example ending in id/menu_quit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
