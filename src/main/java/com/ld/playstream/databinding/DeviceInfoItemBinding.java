/*
 * Binds one device info row from device_info_item, a FrameLayout holding a description text, a
 * selection image and an included divider layout. bind resolves the children by id in order; for
 * the included divider it wraps the found view in its own LineWithMarginStart16Binding, so callers
 * reach the divider's contents through the line field rather than a plain View. A missing view of
 * either kind ends in a NullPointerException naming its id.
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

public final class DeviceInfoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView deviceInfoDesc;

  /**
   * A nested binding for the included layout, not a view; its root is the view found under id
   * line.
   */
  @NonNull
  public final LineWithMarginStart16Binding line;

  @NonNull
  public final ImageView select;

  public DeviceInfoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView deviceInfoDesc,
      @NonNull LineWithMarginStart16Binding line, @NonNull ImageView select) {
    this.rootView = rootView;
    this.deviceInfoDesc = deviceInfoDesc;
    this.line = line;
    this.select = select;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_info_desc;
      TextView deviceInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDesc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view;
      // any failure inside it comes from that binding's own lookups.
      LineWithMarginStart16Binding binding_line = LineWithMarginStart16Binding.bind(line);

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DeviceInfoItemBinding((FrameLayout) rootView, deviceInfoDesc, binding_line, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
