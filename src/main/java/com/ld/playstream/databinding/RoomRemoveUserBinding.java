/*
 * Binds a user action panel whose RFrameLayout root holds an avatar, a name, a join-time text, a
 * player-count text and three RTextView actions. inflate builds the panel and delegates to bind.
 * bind resolves the seven children in a fixed order and constructs the binding only if every one
 * is present. Otherwise it throws a NullPointerException naming the first missing id. Callers then
 * use the fields directly to fill in user details and attach handlers to the action views.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class RoomRemoveUserBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final RTextView addOpPermission;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView playerCount;

  @NonNull
  public final RTextView removeUser;

  @NonNull
  public final RTextView reportUser;

  @NonNull
  public final RImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Stores the seven references unchecked, so a caller constructing this directly must supply
   * views from the same tree.
   */
  public RoomRemoveUserBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView addOpPermission, @NonNull TextView joinTime,
      @NonNull TextView playerCount, @NonNull RTextView removeUser, @NonNull RTextView reportUser,
      @NonNull RImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addOpPermission = addOpPermission;
    this.joinTime = joinTime;
    this.playerCount = playerCount;
    this.removeUser = removeUser;
    this.reportUser = reportUser;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRemoveUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRemoveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_remove_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRemoveUserBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order is add_op_permission, join_time, player_count, remove_user, report_user,
    // user_avatar, user_name. For example, if the first four resolve but report_user is absent,
    // the exception names report_user and the avatar and name are not searched.
    missingId: {
      id = R.id.add_op_permission;
      RTextView addOpPermission = ViewBindings.findChildViewById(rootView, id);
      if (addOpPermission == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = ViewBindings.findChildViewById(rootView, id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.player_count;
      TextView playerCount = ViewBindings.findChildViewById(rootView, id);
      if (playerCount == null) {
        break missingId;
      }

      id = R.id.remove_user;
      RTextView removeUser = ViewBindings.findChildViewById(rootView, id);
      if (removeUser == null) {
        break missingId;
      }

      id = R.id.report_user;
      RTextView reportUser = ViewBindings.findChildViewById(rootView, id);
      if (reportUser == null) {
        break missingId;
      }

      // The layout id user_avatar maps to the field userAvatar, and the type must be RImageView to
      // match this assignment.
      id = R.id.user_avatar;
      RImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be an RFrameLayout; any other root type fails this cast after all children
      // were found.
      return new RoomRemoveUserBinding((RFrameLayout) rootView, addOpPermission, joinTime,
          playerCount, removeUser, reportUser, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
