/*
 * Binds a small floating chat layout: a FrameLayout root holding two TextViews, one for a count
 * and one small marker. inflate creates the view and delegates to bind. bind finds both children
 * in order and throws a NullPointerException naming the first id it cannot find.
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

public final class RoomFloatChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView redPointNum;

  @NonNull
  public final TextView redPointSmall;

  public RoomFloatChatBinding(@NonNull FrameLayout rootView, @NonNull TextView redPointNum,
      @NonNull TextView redPointSmall) {
    this.rootView = rootView;
    this.redPointNum = redPointNum;
    this.redPointSmall = redPointSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFloatChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches it afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_float_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatChatBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // red_point_num is checked before red_point_small, so if both are missing, only red_point_num
    // is reported.
    missingId: {
      id = R.id.red_point_num;
      TextView redPointNum = ViewBindings.findChildViewById(rootView, id);
      if (redPointNum == null) {
        break missingId;
      }

      id = R.id.red_point_small;
      TextView redPointSmall = ViewBindings.findChildViewById(rootView, id);
      if (redPointSmall == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws.
      return new RoomFloatChatBinding((FrameLayout) rootView, redPointNum, redPointSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
