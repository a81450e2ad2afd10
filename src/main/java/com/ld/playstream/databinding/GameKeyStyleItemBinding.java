/*
 * Binds the game_key_style_item layout, a FrameLayout root with two ImageViews and a TextView.
 * Both inflate overloads end in bind, which looks up key_center, key_image and title in that
 * order. It either returns a binding holding all three or throws a NullPointerException naming the
 * first ID not found.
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

public final class GameKeyStyleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView keyCenter;

  @NonNull
  public final ImageView keyImage;

  @NonNull
  public final TextView title;

  public GameKeyStyleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView keyCenter,
      @NonNull ImageView keyImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.keyCenter = keyCenter;
    this.keyImage = keyImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameKeyStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameKeyStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not the parent, because attachToRoot is false. parent only
    // supplies layout parameters, and adding the root to it is left to the check below.
    View root = inflater.inflate(R.layout.game_key_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameKeyStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break from any of the three checks leaves the
    // failing ID for the message.
    missingId: {
      id = R.id.key_center;
      ImageView keyCenter = ViewBindings.findChildViewById(rootView, id);
      if (keyCenter == null) {
        break missingId;
      }

      id = R.id.key_image;
      ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
      if (keyImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameKeyStyleItemBinding((FrameLayout) rootView, keyCenter, keyImage, title);
    }
    // For example, when key_center is found and key_image is not, title is never looked up and the
    // message names key_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
