/*
 * Holds typed references to the switch_scene_view layout, whose root is a FrameLayout, with an
 * ImageView, a TextView and an inner FrameLayout as required children. Both inflate overloads end
 * in bind, which resolves the children in that order. bind returns a holder only when all three
 * are found and otherwise throws naming the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class SwitchSceneViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView sceneName;

  /**
   * A FrameLayout found by the id switch_scene below the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final FrameLayout switchScene;

  public SwitchSceneViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView sceneName, @NonNull FrameLayout switchScene) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.sceneName = sceneName;
    this.switchScene = switchScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSceneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so that a non-null parent can still provide layout parameters.
   * Attachment happens through addView, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static SwitchSceneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_scene_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSceneViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if image_view is found but scene_name is not, the exception
    // names scene_name.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.switch_scene;
      FrameLayout switchScene = ViewBindings.findChildViewById(rootView, id);
      if (switchScene == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new SwitchSceneViewBinding((FrameLayout) rootView, imageView, sceneName, switchScene);
    }
    // getResourceName maps the int id to its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
