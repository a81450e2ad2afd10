/*
 * Binds the game_key_config_view layout: a FrameLayout root holding a KeyControlEditView, a
 * FrameLayout container and an RTextView. inflate inflates the layout and calls bind. bind looks
 * up the three children by ID in that order and returns a binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.game.interactionview.KeyControlEditView;
import com.ruffian.library.widget.RTextView;

public final class GameKeyConfigViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KeyControlEditView editView;

  @NonNull
  public final FrameLayout gameConfigViewContainer;

  /**
   * 鼠标模式标题
   */
  @NonNull
  public final RTextView mouseModeTitle;

  public GameKeyConfigViewBinding(@NonNull FrameLayout rootView,
      @NonNull KeyControlEditView editView, @NonNull FrameLayout gameConfigViewContainer,
      @NonNull RTextView mouseModeTitle) {
    this.rootView = rootView;
    this.editView = editView;
    this.gameConfigViewContainer = gameConfigViewContainer;
    this.mouseModeTitle = mouseModeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameKeyConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameKeyConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind. parent, if given,
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.game_key_config_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameKeyConfigViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here, leaving id set to the missing view's ID.
    missingId: {
      id = R.id.edit_view;
      KeyControlEditView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.game_config_view_container;
      FrameLayout gameConfigViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameConfigViewContainer == null) {
        break missingId;
      }

      id = R.id.mouse_mode_title;
      RTextView mouseModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mouseModeTitle == null) {
        break missingId;
      }

      return new GameKeyConfigViewBinding((FrameLayout) rootView, editView, gameConfigViewContainer,
          mouseModeTitle);
    }
    // With edit_view and game_config_view_container present but mouse_mode_title absent, id equals
    // R.id.mouse_mode_title and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
