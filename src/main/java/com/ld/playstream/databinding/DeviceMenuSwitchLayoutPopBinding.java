/*
 * Binds the device_menu_switch_layout_pop layout, a FrameLayout holding three image views. inflate
 * builds the tree from that layout and delegates to bind, which looks up the images in field
 * order. The first image that cannot be found ends the lookup with a NullPointerException naming
 * its id; otherwise all three and the cast root go to the constructor, and the final fields keep
 * the binding tied to that one tree.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DeviceMenuSwitchLayoutPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icLayout3;

  @NonNull
  public final ImageView icLayout4;

  @NonNull
  public final ImageView icLayout9;

  public DeviceMenuSwitchLayoutPopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icLayout3, @NonNull ImageView icLayout4, @NonNull ImageView icLayout9) {
    this.rootView = rootView;
    this.icLayout3 = icLayout3;
    this.icLayout4 = icLayout4;
    this.icLayout9 = icLayout9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done manually and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_menu_switch_layout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopBinding bind(@NonNull View rootView) {
    // Each step records its id first, so a break leaves id pointing at the image that returned
    // null.
    int id;
    missingId: {
      id = R.id.ic_layout3;
      ImageView icLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (icLayout3 == null) {
        break missingId;
      }

      id = R.id.ic_layout4;
      ImageView icLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (icLayout4 == null) {
        break missingId;
      }

      id = R.id.ic_layout9;
      ImageView icLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (icLayout9 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new DeviceMenuSwitchLayoutPopBinding((FrameLayout) rootView, icLayout3, icLayout4,
          icLayout9);
    }
    // Converts the missing numeric id to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
