/*
 * Binds the game_skill_ring_key_linear layout, a ConstraintLayout root with a background image, a
 * key image and two text views for a key's name and description. inflate creates the tree and
 * passes its root to bind. bind resolves the four children in a fixed order and either returns a
 * binding holding all of them or throws for the first one absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameSkillRingKeyLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivKeyImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvKeyName;

  public GameSkillRingKeyLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivKeyImg, @NonNull TextView tvDesc,
      @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivKeyImg = ivKeyImg;
    this.tvDesc = tvDesc;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSkillRingKeyLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSkillRingKeyLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters while keeping
    // the returned view as the layout root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.game_skill_ring_key_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSkillRingKeyLinearBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // If iv_keyImg is missing while iv_background exists, the block breaks here and the
      // exception names iv_keyImg. The background view already found is discarded.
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

      // tv_keyName is resolved last, so a layout lacking both text views reports tv_desc, the
      // earlier of the two.
      id = R.id.tv_keyName;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new GameSkillRingKeyLinearBinding((ConstraintLayout) rootView, ivBackground, ivKeyImg,
          tvDesc, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
