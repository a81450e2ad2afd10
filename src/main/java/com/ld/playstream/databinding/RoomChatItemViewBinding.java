/*
 * Binds the chat message row: a FrameLayout root holding a message text, a time text and a
 * LinearLayout. inflate creates the row and delegates to bind. bind resolves the three children in
 * order and returns a binding only if all exist; otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class RoomChatItemViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final LinearLayout newMsg;

  public RoomChatItemViewBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull LinearLayout newMsg) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.newMsg = newMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated without container layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; addView below performs the
    // attachment, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomChatItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is messageText, messageTime, newMsg. If only newMsg is absent, both
    // TextViews are found first and the exception then names newMsg.
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.newMsg;
      LinearLayout newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws even after every child was found.
      return new RoomChatItemViewBinding((FrameLayout) rootView, messageText, messageTime, newMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
