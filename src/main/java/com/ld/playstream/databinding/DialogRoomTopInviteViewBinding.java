/*
 * Gives typed access to the two RTextView children, invite_code and invite_user, of the
 * dialog_room_top_invite_view layout under a LinearLayout root. inflate creates the tree and bind
 * resolves both children, failing on whichever is missing first.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogRoomTopInviteViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView inviteCode;

  @NonNull
  public final RTextView inviteUser;

  public DialogRoomTopInviteViewBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView inviteCode, @NonNull RTextView inviteUser) {
    this.rootView = rootView;
    this.inviteCode = inviteCode;
    this.inviteUser = inviteUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTopInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomTopInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the layout root that bind casts; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_room_top_invite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomTopInviteViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // invite_code is looked up first, so if both children are missing the exception names
    // invite_code.
    missingId: {
      id = R.id.invite_code;
      RTextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_user;
      RTextView inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogRoomTopInviteViewBinding((LinearLayout) rootView, inviteCode, inviteUser);
    }
    // Names the missing child by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
