/*
 * Binds fragment_create_room, whose root is a LinearLayout, to an RTextView and an EditText. The
 * inflate overloads inflate the layout, optionally attach it, and call bind. bind resolves
 * create_room and then room_name, and throws a NullPointerException naming the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentCreateRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RTextView from the ruffian widget library, looked up by R.id.create_room.
   */
  @NonNull
  public final RTextView createRoomButton;

  /**
   * Looked up by R.id.room_name.
   */
  @NonNull
  public final EditText roomName;

  public FragmentCreateRoomBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView createRoomButton, @NonNull EditText roomName) {
    this.rootView = rootView;
    this.createRoomButton = createRoomButton;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; attaching getRoot() is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and only when asked, so the parent
    // serves just for layout params here.
    View root = inflater.inflate(R.layout.fragment_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID whose lookup returned null, which the error path turns into a
    // name.
    missingId: {
      id = R.id.create_room;
      RTextView createRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (createRoomButton == null) {
        break missingId;
      }

      id = R.id.room_name;
      EditText roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentCreateRoomBinding((LinearLayout) rootView, createRoomButton, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
