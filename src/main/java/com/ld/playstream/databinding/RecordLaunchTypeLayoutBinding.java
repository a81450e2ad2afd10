/*
 * Inflates or binds the record_launch_type_layout, a LinearLayout holding two selectable rows,
 * each with a RelativeLayout container and an ImageView marker, plus one EditText. bind looks up
 * five child views by id in a fixed order. It either returns a binding holding all five or throws,
 * naming the first id it did not find. Both inflate overloads end in bind, so freshly inflated
 * views and existing views pass the same checks.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

/**
 * 启动方式
 */
public final class RecordLaunchTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recordLaunchBootLayout;

  /**
   * Found under id record_launch_reboot_edit. The binding only exposes this view; it reads and
   * writes no text.
   */
  @NonNull
  public final EditText recordLaunchRebootEdit;

  @NonNull
  public final RelativeLayout recordLaunchRebootLayout;

  /**
   * Filled from id record_launch_type_select, not from an id that matches the field name.
   */
  @NonNull
  public final ImageView recordLaunchBootSelect;

  /**
   * Filled from id record_launch_type_select2.
   */
  @NonNull
  public final ImageView recordLaunchRebootSelect;

  public RecordLaunchTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recordLaunchBootLayout, @NonNull EditText recordLaunchRebootEdit,
      @NonNull RelativeLayout recordLaunchRebootLayout, @NonNull ImageView recordLaunchBootSelect,
      @NonNull ImageView recordLaunchRebootSelect) {
    this.rootView = rootView;
    this.recordLaunchBootLayout = recordLaunchBootLayout;
    this.recordLaunchRebootEdit = recordLaunchRebootEdit;
    this.recordLaunchRebootLayout = recordLaunchRebootLayout;
    this.recordLaunchBootSelect = recordLaunchBootSelect;
    this.recordLaunchRebootSelect = recordLaunchRebootSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLaunchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLaunchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.record_launch_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLaunchTypeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      id = R.id.record_launch_boot_layout;
      // findChildViewById searches below rootView. A null result breaks out of the labelled block
      // with id still holding this lookup's id.
      RelativeLayout recordLaunchBootLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLaunchBootLayout == null) {
        break missingId;
      }

      id = R.id.record_launch_reboot_edit;
      EditText recordLaunchRebootEdit = ViewBindings.findChildViewById(rootView, id);
      if (recordLaunchRebootEdit == null) {
        break missingId;
      }

      id = R.id.record_launch_reboot_layout;
      RelativeLayout recordLaunchRebootLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLaunchRebootLayout == null) {
        break missingId;
      }

      // The marker images use ids that differ from the fields they fill. record_launch_type_select
      // goes into recordLaunchBootSelect, and record_launch_type_select2 goes into
      // recordLaunchRebootSelect.
      id = R.id.record_launch_type_select;
      ImageView recordLaunchBootSelect = ViewBindings.findChildViewById(rootView, id);
      if (recordLaunchBootSelect == null) {
        break missingId;
      }

      id = R.id.record_launch_type_select2;
      ImageView recordLaunchRebootSelect = ViewBindings.findChildViewById(rootView, id);
      if (recordLaunchRebootSelect == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // top element is not a LinearLayout.
      return new RecordLaunchTypeLayoutBinding((LinearLayout) rootView, recordLaunchBootLayout,
          recordLaunchRebootEdit, recordLaunchRebootLayout, recordLaunchBootSelect, recordLaunchRebootSelect);
    }
    // Runs only after a break. It converts the recorded id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
