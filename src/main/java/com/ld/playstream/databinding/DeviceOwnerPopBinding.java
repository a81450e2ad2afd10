/*
 * Wraps the device_owner_pop layout, a LinearLayout with two TextViews, in an object whose final
 * fields point at those views. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id and either returns the filled object or throws,
 * naming the absent id. bind can also be called on its own for a tree that was inflated elsewhere.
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

public final class DeviceOwnerPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deviceOwner;

  @NonNull
  public final TextView title;

  public DeviceOwnerPopBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceOwner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deviceOwner = deviceOwner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOwnerPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOwnerPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind then casts to
    // LinearLayout. The parent here only supplies layout params, and the manual attach below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_owner_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOwnerPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_owner;
      TextView deviceOwner = ViewBindings.findChildViewById(rootView, id);
      if (deviceOwner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeviceOwnerPopBinding((LinearLayout) rootView, deviceOwner, title);
    }
    // id still holds the lookup that failed: with device_owner found but title absent, the message
    // ends with the resource name of title, in the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
