/*
 * Binds the views of the recycler_item_room layout into one object holding a typed field per
 * child. The inflate overloads inflate the layout and hand the root to bind. bind checks eight
 * required children in a fixed order and throws at the first one absent, naming its id. Otherwise
 * it casts the root to LinearLayout and stores all views in final fields. avatarImage and
 * roomItemNewStatus use widget classes from the ruffian library, so the layout elements must be of
 * those classes.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class RecyclerItemRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Must be an RImageView at id avatar; any other class at that id makes the assignment in bind
   * throw a ClassCastException.
   */
  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final TextView deviceCount;

  @NonNull
  public final FrameLayout roomItemContainer;

  /**
   * Bound as ImageButton, so the element at id room_item_menu must be an ImageButton or a
   * subclass.
   */
  @NonNull
  public final ImageButton roomItemMenu;

  @NonNull
  public final RTextView roomItemNewStatus;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final TextView userName;

  /**
   * Assigns without checks; use bind to obtain an instance whose views are all known to be
   * present.
   */
  public RecyclerItemRoomBinding(@NonNull LinearLayout rootLayout, @NonNull RImageView avatarImage,
      @NonNull TextView deviceCount, @NonNull FrameLayout roomItemContainer,
      @NonNull ImageButton roomItemMenu, @NonNull RTextView roomItemNewStatus,
      @NonNull TextView roomName, @NonNull TextView userCount, @NonNull TextView userName) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.deviceCount = deviceCount;
    this.roomItemContainer = roomItemContainer;
    this.roomItemMenu = roomItemMenu;
    this.roomItemNewStatus = roomItemNewStatus;
    this.roomName = roomName;
    this.userCount = userCount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was created from.
    return rootLayout;
  }

  @NonNull
  public static RecyclerItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent with attach false gives the root layout params for that parent without
    // adding it yet. Adding is left to the flag below.
    View root = inflater.inflate(R.layout.recycler_item_room, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every break leaves this block with id set to the lookup that failed and falls through to the
    // throw.
    missingId: {
      // id must be assigned before the lookup it guards, or the message would name the wrong view.
      id = R.id.avatar;
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.device_count;
      TextView deviceCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceCount == null) {
        break missingId;
      }

      id = R.id.room_item_container;
      FrameLayout roomItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomItemContainer == null) {
        break missingId;
      }

      id = R.id.room_item_menu;
      ImageButton roomItemMenu = ViewBindings.findChildViewById(rootView, id);
      if (roomItemMenu == null) {
        break missingId;
      }

      id = R.id.room_item_new_status;
      RTextView roomItemNewStatus = ViewBindings.findChildViewById(rootView, id);
      if (roomItemNewStatus == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all eight children are found.
      return new RecyclerItemRoomBinding((LinearLayout) rootView, avatarImage, deviceCount,
          roomItemContainer, roomItemMenu, roomItemNewStatus, roomName, userCount, userName);
    }
    // Converts the numeric id to its resource name. For example, a missing user_count produces a
    // message ending in "id/user_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
