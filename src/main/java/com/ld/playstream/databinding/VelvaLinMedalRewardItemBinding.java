/*
 * Binds an item layout whose FrameLayout root holds one ImageView to typed fields. inflate builds
 * the views and passes the root to bind, which throws a NullPointerException naming rewardImg if
 * that image is missing.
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

public final class VelvaLinMedalRewardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView rewardImage;

  public VelvaLinMedalRewardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rewardImage) {
    this.rootView = rootView;
    this.rewardImage = rewardImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelvaLinMedalRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelvaLinMedalRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is pc_guide_medal_reward_item, not a layout named after this class, so
    // this binding follows that file and its rewardImg id.
    View root = inflater.inflate(R.layout.pc_guide_medal_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelvaLinMedalRewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rewardImg;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after rewardImg is found, so a root of a different
      // class throws ClassCastException here rather than the missing-id error.
      return new VelvaLinMedalRewardItemBinding((FrameLayout) rootView, rewardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
