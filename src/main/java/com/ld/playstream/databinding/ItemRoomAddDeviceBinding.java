/*
 * Binds the item_room_add_device layout, whose root is a FrameLayout, to four typed child views.
 * Either inflate creates the layout and hands its root to bind, or a caller passes an existing
 * root to bind directly. bind checks the four ids in order and throws a NullPointerException
 * naming the first one that is absent.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ItemRoomAddDeviceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RLinearLayout, so the view under room_add_device must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RLinearLayout roomAddDevice;

  @NonNull
  public final TextView roomAddDeviceText;

  @NonNull
  public final TextView roomAddDeviceTextDesc;

  @NonNull
  public final LinearLayout roomAddDeviceWrapper;

  public ItemRoomAddDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout roomAddDevice, @NonNull TextView roomAddDeviceText,
      @NonNull TextView roomAddDeviceTextDesc, @NonNull LinearLayout roomAddDeviceWrapper) {
    this.rootView = rootView;
    this.roomAddDevice = roomAddDevice;
    this.roomAddDeviceText = roomAddDeviceText;
    this.roomAddDeviceTextDesc = roomAddDeviceTextDesc;
    this.roomAddDeviceWrapper = roomAddDeviceWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // bind still receives the layout root. parent must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_room_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for failed lookups. For example, if only room_add_device_text_desc is missing,
    // the first two lookups succeed, id is left at that third id, and the code after the block
    // reports it.
    missingId: {
      id = R.id.room_add_device;
      RLinearLayout roomAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (roomAddDevice == null) {
        break missingId;
      }

      id = R.id.room_add_device_text;
      TextView roomAddDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (roomAddDeviceText == null) {
        break missingId;
      }

      id = R.id.room_add_device_text_desc;
      TextView roomAddDeviceTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomAddDeviceTextDesc == null) {
        break missingId;
      }

      id = R.id.room_add_device_wrapper;
      LinearLayout roomAddDeviceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (roomAddDeviceWrapper == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout; otherwise a
      // ClassCastException is thrown after all four lookups succeed.
      return new ItemRoomAddDeviceBinding((FrameLayout) rootView, roomAddDevice, roomAddDeviceText,
          roomAddDeviceTextDesc, roomAddDeviceWrapper);
    }
    // Converts the failing id into its resource name, so the message is readable rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
