/*
 * Binds the floating microphone layout: a FrameLayout root holding a background image, an
 * open-state container, a switch icon, an inner FrameLayout and a WaveView. inflate builds the
 * tree and passes it to bind. bind resolves the five children in order and returns the binding
 * only if all are present. Otherwise it throws with the name of the first missing id.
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

public final class RoomFloatMicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout micOpenContainer;

  @NonNull
  public final ImageView roomMicSwitch;

  /**
   * Holds the child found by the id root, which is distinct from rootView because the lookup in
   * bind searches only below the bound view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WaveView wave;

  public RoomFloatMicBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout micOpenContainer, @NonNull ImageView roomMicSwitch,
      @NonNull FrameLayout container, @NonNull WaveView wave) {
    this.rootView = rootView;
    this.background = background;
    this.micOpenContainer = micOpenContainer;
    this.roomMicSwitch = roomMicSwitch;
    this.container = container;
    this.wave = wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatMicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields an unattached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_float_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatMicBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order is bg, mic_open_container, room_mic_switch, root, wave. If only wave is absent,
    // the other four are found and then wave is named in the exception.
    missingId: {
      // The layout id bg feeds the field background, so the field name cannot be used to find the
      // id.
      id = R.id.bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // findChildViewById skips the view it is given, so this finds a descendant with id root even
      // if the outer view carries the same id.
      id = R.id.root;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The outer view must be a FrameLayout or this cast throws.
      return new RoomFloatMicBinding((FrameLayout) rootView, background, micOpenContainer,
          roomMicSwitch, container, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
