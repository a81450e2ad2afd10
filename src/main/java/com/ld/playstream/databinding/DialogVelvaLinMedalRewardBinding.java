/*
 * Binds the medal reward dialog layout, exposing a reward container, an ImageView and a TextView
 * under a FrameLayout root. The inflate overloads inflate detached, optionally add the root to a
 * parent, and then call bind. bind needs all three ids present and builds the holder only then.
 * Nothing is cached; each bind call performs fresh lookups.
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

/**
 * Holds dialog_pc_guide_medal_reward. velvaLinRewardContainer is a FrameLayout found below the
 * root, distinct from rootView, though both have the same type.
 */
public final class DialogVelvaLinMedalRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout velvaLinRewardContainer;

  /**
   * The assignment in bind fails with ClassCastException if the view with id selectItem is not an
   * ImageView.
   */
  @NonNull
  public final ImageView selectItem;

  @NonNull
  public final TextView start2Get;

  public DialogVelvaLinMedalRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout velvaLinRewardContainer, @NonNull ImageView selectItem,
      @NonNull TextView start2Get) {
    this.rootView = rootView;
    this.velvaLinRewardContainer = velvaLinRewardContainer;
    this.selectItem = selectItem;
    this.start2Get = start2Get;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static DialogVelvaLinMedalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelvaLinMedalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_pc_guide_medal_reward, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelvaLinMedalRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, so only the first absent view, starting with
    // velvaLinRewardContainer, is reported.
    missingId: {
      id = R.id.velvaLinRewardContainer;
      FrameLayout velvaLinRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (velvaLinRewardContainer == null) {
        break missingId;
      }

      id = R.id.selectItem;
      ImageView selectItem = ViewBindings.findChildViewById(rootView, id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.start2Get;
      TextView start2Get = ViewBindings.findChildViewById(rootView, id);
      if (start2Get == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a FrameLayout.
      return new DialogVelvaLinMedalRewardBinding((FrameLayout) rootView, velvaLinRewardContainer,
          selectItem, start2Get);
    }
    // For example, a layout that has the other two ids but lacks start2Get throws with the
    // resource name of start2Get.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
