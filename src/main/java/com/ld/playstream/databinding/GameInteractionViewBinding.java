/*
 * Holds typed references to the views of the game_interaction_view layout, so callers reach them
 * as fields instead of looking each one up. Both inflate overloads inflate that layout and pass
 * its root to bind. bind finds the twelve required children by ID in a fixed order. It calls the
 * constructor, with the root cast to FrameLayout, only when every child was found. Otherwise it
 * throws a NullPointerException naming the first absent ID, so a partly filled binding is never
 * returned.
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
import com.prinono.cloud.view.game.interactionview.FloatingMenuView;
import com.prinono.cloud.view.game.interactionview.GameKeyViewStyleControl;
import com.prinono.cloud.view.game.interactionview.GameSettingView;
import com.prinono.cloud.view.game.interactionview.GameViewControl;
import com.prinono.cloud.view.game.interactionview.KeyConfigMenuView;
import com.prinono.cloud.view.game.interactionview.KeyControlView;
import com.prinono.cloud.view.game.interactionview.MenuView;
import com.prinono.cloud.view.game.interactionview.SwitchSceneView;

public final class GameInteractionViewBinding implements ViewBinding {
  /**
   * The inflated root, typed as FrameLayout because bind casts the view it receives to that class;
   * getRoot returns this same instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingMenuView floatMenuView;

  @NonNull
  public final KeyConfigMenuView gameConfigMenuView;

  @NonNull
  public final KeyControlView gameControlView;

  @NonNull
  public final GameSettingView gameSettingView;

  @NonNull
  public final GameViewControl gameViewControlView;

  @NonNull
  public final ImageView ivCrosshair;

  @NonNull
  public final FrameLayout joystickContainer;

  @NonNull
  public final GameKeyViewStyleControl keyStyleSettingView;

  @NonNull
  public final FrameLayout keyboardInputContainer;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final FrameLayout moveView;

  @NonNull
  public final SwitchSceneView switchSceneView;

  public GameInteractionViewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingMenuView floatMenuView, @NonNull KeyConfigMenuView gameConfigMenuView,
      @NonNull KeyControlView gameControlView, @NonNull GameSettingView gameSettingView,
      @NonNull GameViewControl gameViewControlView, @NonNull ImageView ivCrosshair,
      @NonNull FrameLayout joystickContainer,
      @NonNull GameKeyViewStyleControl keyStyleSettingView,
      @NonNull FrameLayout keyboardInputContainer, @NonNull MenuView menuView,
      @NonNull FrameLayout moveView, @NonNull SwitchSceneView switchSceneView) {
    this.rootView = rootView;
    this.floatMenuView = floatMenuView;
    this.gameConfigMenuView = gameConfigMenuView;
    this.gameControlView = gameControlView;
    this.gameSettingView = gameSettingView;
    this.gameViewControlView = gameViewControlView;
    this.ivCrosshair = ivCrosshair;
    this.joystickContainer = joystickContainer;
    this.keyStyleSettingView = keyStyleSettingView;
    this.keyboardInputContainer = keyboardInputContainer;
    this.menuView = menuView;
    this.moveView = moveView;
    this.switchSceneView = switchSceneView;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInteractionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not resolved against any
    // container, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInteractionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the new root, and bind needs the root. The parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.game_interaction_view, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation. parent must be non-null whenever attachToParent is true,
      // or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInteractionViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a check fails and control leaves the block, it still
    // holds the ID that was not found.
    int id;
    // The label lets every failed check jump past the constructor call to the error path. Java
    // keeps labels apart from variable names, so the String missingId below does not clash with
    // it.
    missingId: {
      id = R.id.float_menu_view;
      // findChildViewById searches the root's children and returns null when the ID is absent. Its
      // generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException here.
      FloatingMenuView floatMenuView = ViewBindings.findChildViewById(rootView, id);
      if (floatMenuView == null) {
        break missingId;
      }

      id = R.id.game_config_menu_view;
      KeyConfigMenuView gameConfigMenuView = ViewBindings.findChildViewById(rootView, id);
      if (gameConfigMenuView == null) {
        break missingId;
      }

      id = R.id.game_control_view;
      KeyControlView gameControlView = ViewBindings.findChildViewById(rootView, id);
      if (gameControlView == null) {
        break missingId;
      }

      id = R.id.game_setting_view;
      GameSettingView gameSettingView = ViewBindings.findChildViewById(rootView, id);
      if (gameSettingView == null) {
        break missingId;
      }

      id = R.id.game_view_control_view;
      GameViewControl gameViewControlView = ViewBindings.findChildViewById(rootView, id);
      if (gameViewControlView == null) {
        break missingId;
      }

      id = R.id.iv_crosshair;
      ImageView ivCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (ivCrosshair == null) {
        break missingId;
      }

      id = R.id.joystick_container;
      FrameLayout joystickContainer = ViewBindings.findChildViewById(rootView, id);
      if (joystickContainer == null) {
        break missingId;
      }

      id = R.id.key_style_setting_view;
      GameKeyViewStyleControl keyStyleSettingView = ViewBindings.findChildViewById(rootView, id);
      if (keyStyleSettingView == null) {
        break missingId;
      }

      id = R.id.keyboard_input_container;
      FrameLayout keyboardInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInputContainer == null) {
        break missingId;
      }

      id = R.id.menu_view;
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.move_view;
      FrameLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.switch_scene_view;
      SwitchSceneView switchSceneView = ViewBindings.findChildViewById(rootView, id);
      if (switchSceneView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast here, so a root that is
      // not a FrameLayout fails with ClassCastException only after every child was found.
      return new GameInteractionViewBinding((FrameLayout) rootView, floatMenuView,
          gameConfigMenuView, gameControlView, gameSettingView, gameViewControlView, ivCrosshair,
          joystickContainer, keyStyleSettingView, keyboardInputContainer, menuView, moveView,
          switchSceneView);
    }
    // Example: if float_menu_view is found but game_config_menu_view is not, id still equals
    // R.id.game_config_menu_view. getResourceName turns it into its full package:type/entry name
    // for the message, and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
