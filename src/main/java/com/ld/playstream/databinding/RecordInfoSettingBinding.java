/*
 * Inflates or binds the record_info_setting layout, whose LinearLayout root holds four child rows,
 * and wraps each row in its own ItemLayoutBinding. Both inflate overloads end in bind. bind looks
 * the four rows up by id in a fixed order. It either returns a binding that holds all four
 * sub-bindings, or throws on the first row it cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.databinding.ItemLayoutBinding;

/**
 * 录制设置
 */
public final class RecordInfoSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sub-binding built from the view with id launch_type_layout. The other three row fields are
   * filled the same way from their own ids.
   */
  @NonNull
  public final ItemLayoutBinding launchTypeLayout;

  @NonNull
  public final ItemLayoutBinding loopIntervalLayout;

  @NonNull
  public final ItemLayoutBinding runningCountLayout;

  @NonNull
  public final ItemLayoutBinding speedTypeLayout;

  public RecordInfoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayoutBinding launchTypeLayout, @NonNull ItemLayoutBinding loopIntervalLayout,
      @NonNull ItemLayoutBinding runningCountLayout, @NonNull ItemLayoutBinding speedTypeLayout) {
    this.rootView = rootView;
    this.launchTypeLayout = launchTypeLayout;
    this.loopIntervalLayout = loopIntervalLayout;
    this.runningCountLayout = runningCountLayout;
    this.speedTypeLayout = speedTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInfoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInfoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is done in the next
    // step so that this call returns the layout root itself, which is what bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.record_info_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All four rows must exist under root; otherwise bind throws and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static RecordInfoSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // When several rows are absent, only the first one in this order is reported.
      id = R.id.launch_type_layout;
      View launchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (launchTypeLayout == null) {
        break missingId;
      }
      // Each row is wrapped right after its lookup, so a failure in a later lookup leaves the
      // earlier sub-bindings unused.
      ItemLayoutBinding binding_launchTypeLayout = ItemLayoutBinding.bind(launchTypeLayout);

      id = R.id.loop_interval_layout;
      View loopIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loopIntervalLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_loopIntervalLayout = ItemLayoutBinding.bind(loopIntervalLayout);

      id = R.id.running_count_layout;
      View runningCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningCountLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_runningCountLayout = ItemLayoutBinding.bind(runningCountLayout);

      id = R.id.speed_type_layout;
      View speedTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedTypeLayout == null) {
        break missingId;
      }
      ItemLayoutBinding binding_speedTypeLayout = ItemLayoutBinding.bind(speedTypeLayout);

      // The cast runs only after all four rows are found. A root that is not a LinearLayout raises
      // ClassCastException here instead of the missing-view error.
      return new RecordInfoSettingBinding((LinearLayout) rootView, binding_launchTypeLayout,
          binding_loopIntervalLayout, binding_runningCountLayout, binding_speedTypeLayout);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
