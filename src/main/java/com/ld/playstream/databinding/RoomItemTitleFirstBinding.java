/*
 * Binds the first-position title row: a FrameLayout root with one player-name TextView, using its
 * own layout but the same child id as the plain title row. inflate creates it and hands it to
 * bind. bind returns the binding when player_user_name is found and otherwise throws naming that
 * id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class RoomItemTitleFirstBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView playerUserName;

  public RoomItemTitleFirstBinding(@NonNull FrameLayout rootView,
      @NonNull TextView playerUserName) {
    this.rootView = rootView;
    this.playerUserName = playerUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemTitleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemTitleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params; addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_item_title_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemTitleFirstBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Only one id is checked, so a failure here always reports player_user_name.
    missingId: {
      id = R.id.player_user_name;
      TextView playerUserName = ViewBindings.findChildViewById(rootView, id);
      if (playerUserName == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise the cast throws.
      return new RoomItemTitleFirstBinding((FrameLayout) rootView, playerUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
