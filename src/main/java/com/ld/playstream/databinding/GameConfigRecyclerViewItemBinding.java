/*
 * Holds the views of the config list item: a FrameLayout root with a LinearLayout background, two
 * ImageViews and a TextView. Inflating builds the view tree and passes it to bind. bind looks up
 * each child by id in a fixed order and returns a holder only when all four are found, otherwise
 * it throws. All fields are final, so a holder stays tied to the one tree it was bound from.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameConfigRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout configItemBg;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Performs no null checks; bind finds every view before calling this, so the non-null
   * annotations hold only for holders made through bind.
   */
  public GameConfigRecyclerViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout configItemBg, @NonNull ImageView editBtn, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.configItemBg = configItemBg;
    this.editBtn = editBtn;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameConfigRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameConfigRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for root, since attachToRoot is false.
    // Adding root is left to the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.game_config_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameConfigRecyclerViewItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Lookups run in field order and the first missing id ends the block. For example, with both
    // edit_btn and tv_text absent, the message names edit_btn only.
    missingId: {
      id = R.id.config_item_bg;
      LinearLayout configItemBg = ViewBindings.findChildViewById(rootView, id);
      if (configItemBg == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new GameConfigRecyclerViewItemBinding((FrameLayout) rootView, configItemBg, editBtn,
          ivIcon, tvText);
    }
    // Only a break reaches here, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
