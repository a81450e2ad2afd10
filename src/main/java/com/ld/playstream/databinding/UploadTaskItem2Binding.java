/*
 * Gives typed access to one upload task row from the upload_task_item2 layout: a LinearLayout root
 * holding a progress bar, an action text, an icon, a name and a size. inflate builds the row and
 * hands its root to bind. bind searches the root's descendants for the five required ids in a
 * fixed order and stops at the first miss with a NullPointerException naming it. Only when all
 * five are found does it construct the holder, whose fields never change afterwards.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class UploadTaskItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskSize;

  public UploadTaskItem2Binding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView taskBtn, @NonNull ImageView taskIcon, @NonNull TextView taskName,
      @NonNull TextView taskSize) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.taskBtn = taskBtn;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskSize = taskSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadTaskItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadTaskItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attachToParent false still shapes the row's layout params without
    // adding the row, which suits adapters that attach rows themselves.
    View root = inflater.inflate(R.layout.upload_task_item2, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadTaskItem2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so the error path below reports exactly the view that
    // was not found; e.g. if task_icon is missing, progressBar and task_btn were found and the
    // message names task_icon.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_size;
      TextView taskSize = ViewBindings.findChildViewById(rootView, id);
      if (taskSize == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked and comes after all lookups, so a wrong root type
      // surfaces as ClassCastException, not the missing-view message.
      return new UploadTaskItem2Binding((LinearLayout) rootView, progressBar, taskBtn, taskIcon,
          taskName, taskSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
