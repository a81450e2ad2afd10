/*
 * Binds the chat panel layout, whose root is an RFrameLayout holding a close icon, an edit field,
 * a RecyclerView, a send button and a send container. inflate builds the panel and passes it to
 * bind. bind checks the five children in order and builds the binding only if each is found,
 * throwing with the resource name of the first absent id. The resulting fields give callers direct
 * access to the input, list and controls without further lookups.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomChatViewBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final REditText editMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView sendButton;

  @NonNull
  public final LinearLayout sendContainer;

  /**
   * Assigns the references without validation; bind is the route that ensures they all come from
   * one inflated tree.
   */
  public RoomChatViewBinding(@NonNull RFrameLayout rootView, @NonNull ImageView close,
      @NonNull REditText editMsg, @NonNull RecyclerView recyclerView,
      @NonNull RTextView sendButton, @NonNull LinearLayout sendContainer) {
    this.rootView = rootView;
    this.close = close;
    this.editMsg = editMsg;
    this.recyclerView = recyclerView;
    this.sendButton = sendButton;
    this.sendContainer = sendContainer;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the panel without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment is the separate addView
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomChatViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The order is close, editMsg, recycler_view, sendButton, sendContainer. For example, if close
    // and editMsg resolve but recycler_view does not, the exception names recycler_view and the
    // send views are not searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editMsg;
      REditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      // The layout id recycler_view maps to the field recyclerView, so renaming the id in the
      // layout means changing this lookup too.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      RTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.sendContainer;
      LinearLayout sendContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendContainer == null) {
        break missingId;
      }

      // The root must be an RFrameLayout; a plain FrameLayout root would fail this cast.
      return new RoomChatViewBinding((RFrameLayout) rootView, close, editMsg, recyclerView,
          sendButton, sendContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
