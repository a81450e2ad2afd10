/*
 * Inflates or binds the record_running_time_layout, a LinearLayout with three option rows (count,
 * time and forever), each with a container and an ImageView marker. It also holds a count
 * EditText, a time TextView and a TimeWheelLayout picker. bind resolves nine children by id in a
 * fixed order. It returns a binding only when every lookup succeeds; otherwise it throws, naming
 * the first id that was not found. Both inflate overloads route through bind, so inflated and
 * existing views pass the same checks.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.ld.playstream.R;

/**
 * 运行时间
 */
public final class RecordRunningTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id record_running_count_edit. All view ids in this layout carry a record_ prefix,
   * except timeWheelLayout.
   */
  @NonNull
  public final EditText runningCountEdit;

  @NonNull
  public final RelativeLayout runningCountLayout;

  @NonNull
  public final ImageView runningCountSelect;

  /**
   * The forever row's container is a LinearLayout, while the count and time rows use
   * RelativeLayout. The layout must match these types for the lookups to hold.
   */
  @NonNull
  public final LinearLayout runningForeverLayout;

  @NonNull
  public final ImageView runningForeverSelect;

  /**
   * Typed as TextView even though the name ends in Edit. Any TextView, or a subclass of it, under
   * record_running_time_edit satisfies the lookup.
   */
  @NonNull
  public final TextView runningTimeEdit;

  @NonNull
  public final RelativeLayout runningTimeLayout;

  @NonNull
  public final ImageView runningTimeSelect;

  /**
   * Wheel picker widget from the wheelpicker library, found under id timeWheelLayout.
   */
  @NonNull
  public final TimeWheelLayout timeWheelLayout;

  public RecordRunningTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText runningCountEdit, @NonNull RelativeLayout runningCountLayout,
      @NonNull ImageView runningCountSelect, @NonNull LinearLayout runningForeverLayout,
      @NonNull ImageView runningForeverSelect, @NonNull TextView runningTimeEdit,
      @NonNull RelativeLayout runningTimeLayout, @NonNull ImageView runningTimeSelect,
      @NonNull TimeWheelLayout timeWheelLayout) {
    this.rootView = rootView;
    this.runningCountEdit = runningCountEdit;
    this.runningCountLayout = runningCountLayout;
    this.runningCountSelect = runningCountSelect;
    this.runningForeverLayout = runningForeverLayout;
    this.runningForeverSelect = runningForeverSelect;
    this.runningTimeEdit = runningTimeEdit;
    this.runningTimeLayout = runningTimeLayout;
    this.runningTimeSelect = runningTimeSelect;
    this.timeWheelLayout = timeWheelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRunningTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRunningTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below so that bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.record_running_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRunningTimeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // The lookups run in field order, so the order here decides which id is reported. For
      // example, if both the count edit and the wheel are absent, only record_running_count_edit
      // appears in the message.
      id = R.id.record_running_count_edit;
      EditText runningCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (runningCountEdit == null) {
        break missingId;
      }

      id = R.id.record_running_count_layout;
      RelativeLayout runningCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningCountLayout == null) {
        break missingId;
      }

      id = R.id.record_running_count_select;
      ImageView runningCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (runningCountSelect == null) {
        break missingId;
      }

      id = R.id.record_running_forever_layout;
      LinearLayout runningForeverLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningForeverLayout == null) {
        break missingId;
      }

      id = R.id.record_running_forever_select;
      ImageView runningForeverSelect = ViewBindings.findChildViewById(rootView, id);
      if (runningForeverSelect == null) {
        break missingId;
      }

      id = R.id.record_running_time_edit;
      TextView runningTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeEdit == null) {
        break missingId;
      }

      id = R.id.record_running_time_layout;
      RelativeLayout runningTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeLayout == null) {
        break missingId;
      }

      id = R.id.record_running_time_select;
      ImageView runningTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeSelect == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all nine children were found.
      id = R.id.timeWheelLayout;
      TimeWheelLayout timeWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new RecordRunningTimeLayoutBinding((LinearLayout) rootView, runningCountEdit,
          runningCountLayout, runningCountSelect, runningForeverLayout, runningForeverSelect,
          runningTimeEdit, runningTimeLayout, runningTimeSelect, timeWheelLayout);
    }
    // Converts the id of the failed lookup to its resource name and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
