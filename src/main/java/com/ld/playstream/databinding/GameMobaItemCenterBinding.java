/*
 * Binds the game_moba_item_center layout, whose root is a DrawableConstraintLayout, to three typed
 * children: one ImageView and two TextViews. Inflation always routes through bind. bind checks
 * each child in turn and throws a NullPointerException naming the first id it cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.game.keywidget.DrawableConstraintLayout;

public final class GameMobaItemCenterBinding implements ViewBinding {
  @NonNull
  public final DrawableConstraintLayout rootView;

  @NonNull
  public final ImageView ivKeyImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKeyName;

  public GameMobaItemCenterBinding(@NonNull DrawableConstraintLayout rootView,
      @NonNull ImageView ivKeyImg, @NonNull TextView tvDesc, @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.ivKeyImg = ivKeyImg;
    this.tvDesc = tvDesc;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public DrawableConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMobaItemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMobaItemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; when attachToParent is
    // true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.game_moba_item_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMobaItemCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is overwritten before every lookup, which lets the shared exception path
      // below report the right missing view.
      id = R.id.iv_keyImg;
      ImageView ivKeyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_keyName;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The root is cast to DrawableConstraintLayout, so bind only accepts a view tree whose root
      // has that type.
      return new GameMobaItemCenterBinding((DrawableConstraintLayout) rootView, ivKeyImg, tvDesc,
          tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
