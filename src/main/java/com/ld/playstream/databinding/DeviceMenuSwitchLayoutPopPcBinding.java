/*
 * Binds the device_menu_switch_layout_pop_pc layout, a FrameLayout holding two image views.
 * inflate creates the tree and hands it to bind, which resolves both images by id in order and
 * passes them with the cast root to the constructor. A missing image raises a NullPointerException
 * naming it, so the binding is either complete or never created.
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

public final class DeviceMenuSwitchLayoutPopPcBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icLayout3;

  @NonNull
  public final ImageView icLayout8;

  public DeviceMenuSwitchLayoutPopPcBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icLayout3, @NonNull ImageView icLayout8) {
    this.rootView = rootView;
    this.icLayout3 = icLayout3;
    this.icLayout8 = icLayout8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params while leaving the
    // attach step to the code below.
    View root = inflater.inflate(R.layout.device_menu_switch_layout_pop_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMenuSwitchLayoutPopPcBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so that the failure message reports the first image not found.
    int id;
    missingId: {
      id = R.id.ic_layout3;
      ImageView icLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (icLayout3 == null) {
        break missingId;
      }

      id = R.id.ic_layout8;
      ImageView icLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (icLayout8 == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException at this cast.
      return new DeviceMenuSwitchLayoutPopPcBinding((FrameLayout) rootView, icLayout3, icLayout8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
