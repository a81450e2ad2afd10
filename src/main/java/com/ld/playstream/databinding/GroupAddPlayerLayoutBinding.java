/*
 * Gives typed fields for the group_add_player_layout views, a FlagTextView and an ImageView under
 * a FrameLayout root. inflate inflates the layout, optionally adds it to a parent and passes it to
 * bind, which looks up player_name then select_img and builds the binding only when both are
 * found. Otherwise it throws NullPointerException naming the first missing id.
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
import com.prinono.cloud.view.preview.FlagTextView;

public final class GroupAddPlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FlagTextView playerName;

  @NonNull
  public final ImageView selectImg;

  /**
   * Stores both views as given; bind passes them only after its null checks.
   */
  public GroupAddPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FlagTextView playerName, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.playerName = playerName;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupAddPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupAddPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_add_player_layout, parent, false);
    // parent must be non-null here, and the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupAddPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_name;
      FlagTextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The FrameLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException rather than a missing-id error.
      return new GroupAddPlayerLayoutBinding((FrameLayout) rootView, playerName, selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
