/*
 * Binds the views of the activity_room layout to typed final fields under a FrameLayout root. The
 * inflate overloads inflate the layout and pass the root to bind, which also works on a root
 * inflated elsewhere. bind looks up eight children in a fixed order. Two of them are includes,
 * wrapped as nested chat and mic bindings. bind builds the instance only when every lookup
 * succeeds and otherwise throws with the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A nested binding over an included layout rather than a View; its children are reached through
   * this object's own fields.
   */
  @NonNull
  public final RoomFloatChatBinding roomFloatChatEnter;

  /**
   * Also a nested binding: the include with id room_float_chat_mic is bound as a mic binding,
   * although the field name says chat.
   */
  @NonNull
  public final RoomFloatMicBinding roomFloatChatMic;

  @NonNull
  public final ImageView roomHeaderBg;

  @NonNull
  public final ImageView warningClose;

  @NonNull
  public final LinearLayout warningContainer;

  public ActivityRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout header,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull RoomFloatChatBinding roomFloatChatEnter,
      @NonNull RoomFloatMicBinding roomFloatChatMic, @NonNull ImageView roomHeaderBg,
      @NonNull ImageView warningClose, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.roomFloatChatEnter = roomFloatChatEnter;
    this.roomFloatChatMic = roomFloatChatMic;
    this.roomHeaderBg = roomHeaderBg;
    this.warningClose = warningClose;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent; the
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing the earliest one here is the
      // one reported.
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.room_float_chat_enter;
      View roomFloatChatEnter = ViewBindings.findChildViewById(rootView, id);
      if (roomFloatChatEnter == null) {
        break missingId;
      }
      // The include is found as a plain View, then its own binding's bind resolves the children
      // inside it.
      RoomFloatChatBinding binding_roomFloatChatEnter = RoomFloatChatBinding.bind(roomFloatChatEnter);

      id = R.id.room_float_chat_mic;
      View roomFloatChatMic = ViewBindings.findChildViewById(rootView, id);
      if (roomFloatChatMic == null) {
        break missingId;
      }
      // Same pattern as the chat include: the found view is wrapped by the mic binding's bind.
      RoomFloatMicBinding binding_roomFloatChatMic = RoomFloatMicBinding.bind(roomFloatChatMic);

      id = R.id.room_header_bg;
      ImageView roomHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (roomHeaderBg == null) {
        break missingId;
      }

      id = R.id.warningClose;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityRoomBinding((FrameLayout) rootView, header, recyclerView, refresh,
          binding_roomFloatChatEnter, binding_roomFloatChatMic, roomHeaderBg, warningClose,
          warningContainer);
    }
    // Reached only by a break, with id still set to the failed lookup; if the first seven views
    // resolve but warningContainer does not, the message names <package>:id/warningContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
