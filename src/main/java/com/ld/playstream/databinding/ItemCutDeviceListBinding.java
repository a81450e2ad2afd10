/*
 * Binds a device list row under a LinearLayout root, with two children: a FlagTextView for the
 * device name and a sync tip label. Both inflate overloads create the row and pass it to bind,
 * which must find both children or throw.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.FlagTextView;

public final class ItemCutDeviceListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlagTextView deviceName;

  @NonNull
  public final TextView syncTip;

  public ItemCutDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull FlagTextView deviceName, @NonNull TextView syncTip) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.syncTip = syncTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cut_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutDeviceListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.deviceName;
      // findChildViewById is generic, so the assignment casts its result. A view with this ID but
      // a different class throws ClassCastException here instead of reaching the missing-view
      // path.
      FlagTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.syncTip;
      TextView syncTip = ViewBindings.findChildViewById(rootView, id);
      if (syncTip == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's top element is a LinearLayout, and getRoot later
      // returns this same object.
      return new ItemCutDeviceListBinding((LinearLayout) rootView, deviceName, syncTip);
    }
    // Example: when deviceName exists but syncTip does not, id still equals R.id.syncTip, so the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
