/*
 * Binds the room-settings layout: a LinearLayout root with a Switch addDevice, two LinearLayout
 * containers and a TextView description. inflate turns R.layout.fragment_setting_room into a view
 * tree, optionally adds it to parent, and passes the root to bind. bind resolves the four children
 * by id in a fixed order and constructs the binding, or throws as soon as one lookup fails.
 * Nothing is cached outside the final fields, so each bind call builds a new instance for the tree
 * it is given.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class FragmentSettingRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch addDevice;

  @NonNull
  public final LinearLayout permissionAddDeviceContainer;

  @NonNull
  public final LinearLayout roomPermissionContainer;

  @NonNull
  public final TextView roomPermissionDesc;

  public FragmentSettingRoomBinding(@NonNull LinearLayout rootView, @NonNull Switch addDevice,
      @NonNull LinearLayout permissionAddDeviceContainer,
      @NonNull LinearLayout roomPermissionContainer, @NonNull TextView roomPermissionDesc) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.permissionAddDeviceContainer = permissionAddDeviceContainer;
    this.roomPermissionContainer = roomPermissionContainer;
    this.roomPermissionDesc = roomPermissionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_room, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addDevice;
      // The lookup's result type is generic, so a view with this id that is not a Switch fails at
      // this assignment with ClassCastException rather than being treated as missing.
      Switch addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.permissionAddDeviceContainer;
      LinearLayout permissionAddDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionAddDeviceContainer == null) {
        break missingId;
      }

      id = R.id.roomPermissionContainer;
      LinearLayout roomPermissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomPermissionContainer == null) {
        break missingId;
      }

      id = R.id.roomPermissionDesc;
      TextView roomPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (roomPermissionDesc == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException instead of the missing-view NullPointerException.
      return new FragmentSettingRoomBinding((LinearLayout) rootView, addDevice,
          permissionAddDeviceContainer, roomPermissionContainer, roomPermissionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
