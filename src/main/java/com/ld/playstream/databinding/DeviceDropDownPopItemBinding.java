/*
 * Binds one row of the device drop-down list, built from device_drop_down_pop_item with a
 * FrameLayout root. inflate creates the row view and passes it to bind, which resolves the name
 * text, icon, background view and the RTextView in fixed order. Any absent view stops the lookup
 * and raises a NullPointerException carrying its resource name, so a layout change that drops or
 * renames an id shows up at bind time rather than later as a null field.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DeviceDropDownPopItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final View itemBg;

  @NonNull
  public final RTextView offLine;

  public DeviceDropDownPopItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deviceName, @NonNull ImageView iconImg, @NonNull View itemBg,
      @NonNull RTextView offLine) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.iconImg = iconImg;
    this.itemBg = itemBg;
    this.offLine = offLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDropDownPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDropDownPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the row is created for a list parent, passing false here and letting the caller add it
    // keeps layout params from the parent without attaching it twice.
    View root = inflater.inflate(R.layout.device_drop_down_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDropDownPopItemBinding bind(@NonNull View rootView) {
    // Holds the id most recently searched; reaching the code after the labelled block means that
    // id had no matching view.
    int id;
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.item_bg;
      View itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.off_line;
      // findChildViewById returns the view typed as the local, so a view with this id that is not
      // an RTextView fails with ClassCastException here.
      RTextView offLine = ViewBindings.findChildViewById(rootView, id);
      if (offLine == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new DeviceDropDownPopItemBinding((FrameLayout) rootView, deviceName, iconImg, itemBg,
          offLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
