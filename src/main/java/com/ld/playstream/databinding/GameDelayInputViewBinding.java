/*
 * Exposes the delay input layout: a FrameLayout root with an EditText, two ImageViews, a confirm
 * TextView, a FrameLayout action bar, and the panel library's switch layout, content container and
 * panel container. Inflating passes the tree to bind, which looks up all eight children in a fixed
 * order. bind returns a holder only when every lookup succeeds, otherwise it throws with the first
 * missing id. The binding sets no text, listeners or panel state. It only exposes the views to the
 * code that holds it.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.ld.playstream.R;

public final class GameDelayInputViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addDelay;

  /**
   * In this layout the bottom_action id is a FrameLayout, while GameInputViewBinding types the
   * same id as a LinearLayout. Code shared between the two must not assume either type.
   */
  @NonNull
  public final FrameLayout bottomAction;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView minDelay;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  /**
   * Takes the views as given, with no checks; bind is what ensures they are all present.
   */
  public GameDelayInputViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView addDelay,
      @NonNull FrameLayout bottomAction, @NonNull TextView confirm,
      @NonNull LinearContentContainer contentView, @NonNull EditText editText,
      @NonNull ImageView minDelay, @NonNull PanelContainer panelContainer,
      @NonNull PanelSwitchLayout panelSwitchLayout) {
    this.rootView = rootView;
    this.addDelay = addDelay;
    this.bottomAction = bottomAction;
    this.confirm = confirm;
    this.contentView = contentView;
    this.editText = editText;
    this.minDelay = minDelay;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDelayInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDelayInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root gets layout params from parent but is not attached here. The attach step below
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_delay_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDelayInputViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Eight lookups run in field order, and the first null ends the block. For example, with both
    // panel_container and panel_switch_layout absent, the message names panel_container, because
    // the panel_switch_layout lookup never runs.
    missingId: {
      id = R.id.add_delay;
      ImageView addDelay = ViewBindings.findChildViewById(rootView, id);
      if (addDelay == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      FrameLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_view;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException here, not at the null check.
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.min_delay;
      ImageView minDelay = ViewBindings.findChildViewById(rootView, id);
      if (minDelay == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new GameDelayInputViewBinding((FrameLayout) rootView, addDelay, bottomAction, confirm,
          contentView, editText, minDelay, panelContainer, panelSwitchLayout);
    }
    // Runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
