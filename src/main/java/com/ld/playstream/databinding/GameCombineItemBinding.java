/*
 * Binds one game combine item layout: a LinearLayout root with a delay TextView, a delay
 * container, a close image, a key button TextView and a key image container. inflate inflates
 * R.layout.game_combine_item, attaches it to parent on request, and passes the root to bind, which
 * resolves the five children and builds the binding. The three-argument overload with
 * attachToParent false lets a parent supply layout params without the view being added, as a
 * RecyclerView requires for item views.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameCombineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delay;

  @NonNull
  public final LinearLayout delayContainer;

  @NonNull
  public final ImageView groupClose;

  @NonNull
  public final TextView groupKeyBtn;

  @NonNull
  public final LinearLayout groupKeyImage;

  /**
   * groupKeyImage is typed as a LinearLayout and groupKeyBtn as a TextView. delay and groupKeyBtn
   * share the TextView type, so their arguments can be swapped without a compile error.
   */
  public GameCombineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView delay,
      @NonNull LinearLayout delayContainer, @NonNull ImageView groupClose,
      @NonNull TextView groupKeyBtn, @NonNull LinearLayout groupKeyImage) {
    this.rootView = rootView;
    this.delay = delay;
    this.delayContainer = delayContainer;
    this.groupClose = groupClose;
    this.groupKeyBtn = groupKeyBtn;
    this.groupKeyImage = groupKeyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCombineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCombineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_combine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCombineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Checks run in the order delay, delay_container, group_close, group_key_btn, group_key_image;
    // with only group_close and group_key_image absent, the message names group_close.
    missingId: {
      id = R.id.delay;
      TextView delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.delay_container;
      LinearLayout delayContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayContainer == null) {
        break missingId;
      }

      id = R.id.group_close;
      ImageView groupClose = ViewBindings.findChildViewById(rootView, id);
      if (groupClose == null) {
        break missingId;
      }

      id = R.id.group_key_btn;
      TextView groupKeyBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupKeyBtn == null) {
        break missingId;
      }

      id = R.id.group_key_image;
      LinearLayout groupKeyImage = ViewBindings.findChildViewById(rootView, id);
      if (groupKeyImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when all five
      // children were found.
      return new GameCombineItemBinding((LinearLayout) rootView, delay, delayContainer, groupClose,
          groupKeyBtn, groupKeyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
