/*
 * Exposes the text input layout: a FrameLayout root with an EditText, a send Button, a
 * LinearLayout action bar, and the panel library's switch layout, content container and panel
 * container. Inflating passes the tree to bind. bind checks the six children in a fixed order and
 * either returns a holder or throws with the first missing resource name. The binding configures
 * nothing on these views and only hands them to the code that holds it.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.ld.playstream.R;

public final class GameInputViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same bottom_action id is typed as a FrameLayout in GameDelayInputViewBinding. Code that
   * touches both bindings must treat this field by its own type.
   */
  @NonNull
  public final LinearLayout bottomAction;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final Button send;

  /**
   * Assigns fields without checks; bind is what guarantees each view exists.
   */
  public GameInputViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomAction,
      @NonNull LinearContentContainer contentView, @NonNull EditText editText,
      @NonNull PanelContainer panelContainer, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull Button send) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.contentView = contentView;
    this.editText = editText;
    this.panelContainer = panelContainer;
    this.panelSwitchLayout = panelSwitchLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. The attach step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.game_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInputViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Six lookups run in field order and stop at the first null. For example, if edit_text and
    // send are both absent, the message names edit_text.
    missingId: {
      id = R.id.bottom_action;
      LinearLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      // The generic return means a view with this id but another class fails with
      // ClassCastException here, before the null check.
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws.
      return new GameInputViewBinding((FrameLayout) rootView, bottomAction, contentView, editText,
          panelContainer, panelSwitchLayout, send);
    }
    // Only a break reaches here, carrying the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
