/*
 * Binds the game_skill_ring_key_menu_view_item layout: a FrameLayout root holding a LinearLayout
 * background and two text views for a key's name and description. inflate produces the tree and
 * delegates to bind, which resolves the three children in order and throws on the first absent
 * one. Each instance keeps references to the views it was built from.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class GameSkillRingKeyMenuViewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout keyItemBg;

  @NonNull
  public final TextView tvKeyDesc;

  @NonNull
  public final TextView tvKeyName;

  /**
   * Takes the views as given with no presence check; bind is the path that guarantees each
   * argument was found in the tree.
   */
  public GameSkillRingKeyMenuViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout keyItemBg, @NonNull TextView tvKeyDesc, @NonNull TextView tvKeyName) {
    this.rootView = rootView;
    this.keyItemBg = keyItemBg;
    this.tvKeyDesc = tvKeyDesc;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSkillRingKeyMenuViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSkillRingKeyMenuViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root itself, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.game_skill_ring_key_menu_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSkillRingKeyMenuViewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // key_item_bg is checked first. If it and tv_keyDesc are both missing, the exception names
      // key_item_bg, and tv_keyDesc is never looked up.
      id = R.id.key_item_bg;
      LinearLayout keyItemBg = ViewBindings.findChildViewById(rootView, id);
      if (keyItemBg == null) {
        break missingId;
      }

      id = R.id.tv_keyDesc;
      TextView tvKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyDesc == null) {
        break missingId;
      }

      // This is the last lookup; when it succeeds, every argument for the constructor below is
      // non-null.
      id = R.id.tv_keyName;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The cast assumes the item's root is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new GameSkillRingKeyMenuViewItemBinding((FrameLayout) rootView, keyItemBg, tvKeyDesc,
          tvKeyName);
    }
    // id here is whichever ID the block broke on, so the message names only the first missing view
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
