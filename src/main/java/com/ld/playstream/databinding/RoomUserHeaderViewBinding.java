/*
 * Gives typed access to five views of the room_user_header_view layout, whose root must be a
 * LinearLayout. inflate builds the layout and hands its root to bind, or bind runs on a tree that
 * already exists. Either way, bind looks up invite_user, mic_icon, mic_text, open_mic and
 * recycler_view in that order and throws naming the first one that is absent. The same id names
 * appear in RoomSmallPanelBinding, and each class searches only below its own root.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomUserHeaderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RLinearLayout inviteUser;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView micText;

  @NonNull
  public final RLinearLayout openMic;

  @NonNull
  public final RecyclerView recyclerView;

  public RoomUserHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout inviteUser, @NonNull ImageView micIcon, @NonNull TextView micText,
      @NonNull RLinearLayout openMic, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inviteUser = inviteUser;
    this.micIcon = micIcon;
    this.micText = micText;
    this.openMic = openMic;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always receives the layout root
    // it casts to LinearLayout. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_user_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // If only recycler_view is missing, the four earlier lookups succeed, id is left at
    // R.id.recycler_view, and the message names recycler_view.
    missingId: {
      id = R.id.invite_user;
      RLinearLayout inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mic_text;
      TextView micText = ViewBindings.findChildViewById(rootView, id);
      if (micText == null) {
        break missingId;
      }

      id = R.id.open_mic;
      RLinearLayout openMic = ViewBindings.findChildViewById(rootView, id);
      if (openMic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a LinearLayout passes every lookup and fails only at
      // this cast.
      return new RoomUserHeaderViewBinding((LinearLayout) rootView, inviteUser, micIcon, micText,
          openMic, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
