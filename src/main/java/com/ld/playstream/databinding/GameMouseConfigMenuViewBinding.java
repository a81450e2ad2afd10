/*
 * Binds the game_mouse_config_menu_view layout: a FrameLayout root holding two GifImageView and
 * TextView pairs, six TextViews, a SeekBar and a TextView for its value. Both inflate overloads
 * create the tree and hand it to bind. bind searches for all twelve children in the order they are
 * declared and stops at the first absent one to throw. Otherwise it passes all of them, with the
 * root cast to FrameLayout, to the constructor. The fields are final and set only in the
 * constructor.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

import pl.droidsonroids.gif.GifImageView;

public final class GameMouseConfigMenuViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GifImageView gameMouseDragPointImage;

  @NonNull
  public final TextView gameMouseDragPointText;

  @NonNull
  public final GifImageView gameMouseDragScreenImage;

  @NonNull
  public final TextView gameMouseDragScreenText;

  @NonNull
  public final TextView leftClickTv;

  @NonNull
  public final TextView leftLongTv;

  @NonNull
  public final TextView leftNoneTv;

  @NonNull
  public final TextView rightClickTv;

  @NonNull
  public final TextView rightLongTv;

  @NonNull
  public final TextView rightNoneTv;

  @NonNull
  public final SeekBar seekbarMouseSensitivity;

  @NonNull
  public final TextView seekbarMouseSensitivityValue;

  /**
   * Arguments are positional, and bind passes them in this exact order; reordering parameters
   * needs the same change in bind's return statement, where swapping two adjacent TextView or
   * GifImageView arguments would still compile.
   */
  public GameMouseConfigMenuViewBinding(@NonNull FrameLayout rootView,
      @NonNull GifImageView gameMouseDragPointImage, @NonNull TextView gameMouseDragPointText,
      @NonNull GifImageView gameMouseDragScreenImage, @NonNull TextView gameMouseDragScreenText,
      @NonNull TextView leftClickTv, @NonNull TextView leftLongTv, @NonNull TextView leftNoneTv,
      @NonNull TextView rightClickTv, @NonNull TextView rightLongTv, @NonNull TextView rightNoneTv,
      @NonNull SeekBar seekbarMouseSensitivity, @NonNull TextView seekbarMouseSensitivityValue) {
    this.rootView = rootView;
    this.gameMouseDragPointImage = gameMouseDragPointImage;
    this.gameMouseDragPointText = gameMouseDragPointText;
    this.gameMouseDragScreenImage = gameMouseDragScreenImage;
    this.gameMouseDragScreenText = gameMouseDragScreenText;
    this.leftClickTv = leftClickTv;
    this.leftLongTv = leftLongTv;
    this.leftNoneTv = leftNoneTv;
    this.rightClickTv = rightClickTv;
    this.rightLongTv = rightLongTv;
    this.rightNoneTv = rightNoneTv;
    this.seekbarMouseSensitivity = seekbarMouseSensitivity;
    this.seekbarMouseSensitivityValue = seekbarMouseSensitivityValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMouseConfigMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent's layout
    // parameters and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMouseConfigMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred, so LayoutInflater returns the layout root rather than the
    // parent; a true flag with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.game_mouse_config_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMouseConfigMenuViewBinding bind(@NonNull View rootView) {
    // id holds the most recent id searched; it stays meaningful after the labeled block because
    // every break happens immediately after a failed lookup.
    int id;
    missingId: {
      // findChildViewById returns null when no descendant of the root has this id, which sends
      // control to the exception path.
      id = R.id.game_mouse_drag_point_image;
      GifImageView gameMouseDragPointImage = ViewBindings.findChildViewById(rootView, id);
      if (gameMouseDragPointImage == null) {
        break missingId;
      }

      id = R.id.game_mouse_drag_point_text;
      TextView gameMouseDragPointText = ViewBindings.findChildViewById(rootView, id);
      if (gameMouseDragPointText == null) {
        break missingId;
      }

      id = R.id.game_mouse_drag_screen_image;
      GifImageView gameMouseDragScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (gameMouseDragScreenImage == null) {
        break missingId;
      }

      id = R.id.game_mouse_drag_screen_text;
      TextView gameMouseDragScreenText = ViewBindings.findChildViewById(rootView, id);
      if (gameMouseDragScreenText == null) {
        break missingId;
      }

      id = R.id.left_click_tv;
      TextView leftClickTv = ViewBindings.findChildViewById(rootView, id);
      if (leftClickTv == null) {
        break missingId;
      }

      id = R.id.left_long_tv;
      TextView leftLongTv = ViewBindings.findChildViewById(rootView, id);
      if (leftLongTv == null) {
        break missingId;
      }

      id = R.id.left_none_tv;
      TextView leftNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNoneTv == null) {
        break missingId;
      }

      id = R.id.right_click_tv;
      TextView rightClickTv = ViewBindings.findChildViewById(rootView, id);
      if (rightClickTv == null) {
        break missingId;
      }

      id = R.id.right_long_tv;
      TextView rightLongTv = ViewBindings.findChildViewById(rootView, id);
      if (rightLongTv == null) {
        break missingId;
      }

      id = R.id.right_none_tv;
      TextView rightNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNoneTv == null) {
        break missingId;
      }

      // If, for instance, only the SeekBar is absent, the ten earlier lookups succeed and are
      // discarded, and the message reports seekbar_mouse_sensitivity while
      // seekbar_mouse_sensitivity_value is never checked.
      id = R.id.seekbar_mouse_sensitivity;
      SeekBar seekbarMouseSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivity == null) {
        break missingId;
      }

      id = R.id.seekbar_mouse_sensitivity_value;
      TextView seekbarMouseSensitivityValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMouseSensitivityValue == null) {
        break missingId;
      }

      return new GameMouseConfigMenuViewBinding((FrameLayout) rootView, gameMouseDragPointImage,
          gameMouseDragPointText, gameMouseDragScreenImage, gameMouseDragScreenText, leftClickTv,
          leftLongTv, leftNoneTv, rightClickTv, rightLongTv, rightNoneTv, seekbarMouseSensitivity,
          seekbarMouseSensitivityValue);
    }
    // Reached only through a break; getResourceName converts the int id back to its
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
