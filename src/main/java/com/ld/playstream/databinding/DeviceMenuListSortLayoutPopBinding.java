/*
 * Binds the device_menu_list_sort_layout_pop layout, a FrameLayout holding two image views.
 * inflate creates the view tree and hands its root to bind, which looks up both images by id and
 * either builds the binding or throws a NullPointerException naming the first absent image. Fields
 * are final and set only by the constructor.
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

public final class DeviceMenuListSortLayoutPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icLayout3;

  @NonNull
  public final ImageView icLayout4;

  public DeviceMenuListSortLayoutPopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icLayout3, @NonNull ImageView icLayout4) {
    this.rootView = rootView;
    this.icLayout3 = icLayout3;
    this.icLayout4 = icLayout4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceMenuListSortLayoutPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceMenuListSortLayoutPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_menu_list_sort_layout_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceMenuListSortLayoutPopBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception text names the image that was not found.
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

      // A root other than FrameLayout throws ClassCastException at this cast.
      return new DeviceMenuListSortLayoutPopBinding((FrameLayout) rootView, icLayout3, icLayout4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
