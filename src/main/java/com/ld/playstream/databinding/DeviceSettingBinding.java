/*
 * Binds the device_setting layout, a LinearLayout root holding three included item layouts and a
 * Switch, to typed final fields. Both inflate overloads end in bind, which can also be called
 * alone on an existing tree. For each include, bind finds its root view by id and wraps it at once
 * with ItemLayoutBinding.bind. Because of this, cpuLayout, ramLayout and resolvingPowerLayout hold
 * nested binding objects rather than the views themselves. bind returns only when all four ids
 * resolve; otherwise it throws, naming the first one missing.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.databinding.ItemLayoutBinding;

public final class DeviceSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemLayoutBinding cpuLayout;

  @NonNull
  public final ItemLayoutBinding ramLayout;

  @NonNull
  public final ItemLayoutBinding resolvingPowerLayout;

  @NonNull
  public final Switch rootSwitchButton;

  public DeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull ItemLayoutBinding cpuLayout,
      @NonNull ItemLayoutBinding ramLayout, @NonNull ItemLayoutBinding resolvingPowerLayout,
      @NonNull Switch rootSwitchButton) {
    this.rootView = rootView;
    this.cpuLayout = cpuLayout;
    this.ramLayout = ramLayout;
    this.resolvingPowerLayout = resolvingPowerLayout;
    this.rootSwitchButton = rootSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated LinearLayout rather than the
    // parent, which is what bind casts. When attachToParent is true, the addView call below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cpu, ram, resolving power, then switch. The first missing id
      // stops the walk and is the one reported; ids after it are not checked.
      id = R.id.cpu_layout;
      View cpuLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpuLayout == null) {
        break missingId;
      }
      // The nested bind runs before ram_layout is searched, so anything it throws propagates ahead
      // of the later lookups.
      ItemLayoutBinding binding_cpuLayout = ItemLayoutBinding.bind(cpuLayout);

      id = R.id.ram_layout;
      View ramLayout = ViewBindings.findChildViewById(rootView, id);
      if (ramLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_ramLayout = ItemLayoutBinding.bind(ramLayout);

      id = R.id.resolving_power_layout;
      View resolvingPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resolvingPowerLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_resolvingPowerLayout = ItemLayoutBinding.bind(resolvingPowerLayout);

      id = R.id.root_switch_button;
      Switch rootSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (rootSwitchButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new DeviceSettingBinding((LinearLayout) rootView, binding_cpuLayout, binding_ramLayout,
          binding_resolvingPowerLayout, rootSwitchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
