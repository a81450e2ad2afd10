/*
 * Binds preview_float_mic, a FrameLayout root containing a background image, a LinearLayout
 * mic_open_container and a room_mic_switch image. It also contains a FrameLayout whose ID is root
 * and a WaveView. bind resolves these five views in order and throws for the first one missing.
 * Both inflate overloads end in bind.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.wave.WaveView;

public final class PreviewFloatMicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout micOpenContainer;

  @NonNull
  public final ImageView roomMicSwitch;

  /**
   * Separate from root: this is a descendant whose resource ID is R.id.root, while root is the
   * top-level view passed to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final WaveView wave;

  public PreviewFloatMicBinding(@NonNull FrameLayout root, @NonNull ImageView bg,
      @NonNull LinearLayout micOpenContainer, @NonNull ImageView roomMicSwitch,
      @NonNull FrameLayout rootLayout, @NonNull WaveView wave) {
    this.root = root;
    this.bg = bg;
    this.micOpenContainer = micOpenContainer;
    this.roomMicSwitch = roomMicSwitch;
    this.rootLayout = rootLayout;
    this.wave = wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewFloatMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFloatMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true the add happens below and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.preview_float_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFloatMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.mic_open_container;
      LinearLayout micOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (micOpenContainer == null) {
        break missingId;
      }

      id = R.id.room_mic_switch;
      ImageView roomMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (roomMicSwitch == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. This lookup therefore needs a descendant with the ID root, even if the top-level
      // view carries the same ID.
      id = R.id.root;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.wave;
      // The generic result is assigned as WaveView, so a view of another type under this ID throws
      // ClassCastException instead of returning null.
      WaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not a FrameLayout.
      return new PreviewFloatMicBinding((FrameLayout) rootView, bg, micOpenContainer, roomMicSwitch,
          rootLayout, wave);
    }
    // Reached only through a break; id holds whichever of the five IDs was resolved last and
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
