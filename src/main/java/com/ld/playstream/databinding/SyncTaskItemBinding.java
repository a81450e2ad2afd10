/*
 * Holds typed references to the sync_task_item layout: a LinearLayout root with a sync TextView,
 * an icon ImageView and name and size TextViews. The inflate overloads produce the tree, and bind
 * resolves the four children by id in that order. bind either returns a holder whose fields never
 * change or throws naming the first id not found.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class SyncTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView syncBtn;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskSize;

  public SyncTaskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView syncBtn,
      @NonNull ImageView taskIcon, @NonNull TextView taskName, @NonNull TextView taskSize) {
    this.rootView = rootView;
    this.syncBtn = syncBtn;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskSize = taskSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root starts detached and has no parent layout parameters.
   */
  @NonNull
  public static SyncTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the parent only shapes the layout parameters
   * and the view stays detached. With attachToParent true, addView attaches it, which fails with a
   * NullPointerException if parent is null.
   */
  @NonNull
  public static SyncTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id. For example, a missing task_icon skips the task_name and task_size
    // lookups entirely.
    missingId: {
      id = R.id.sync_btn;
      TextView syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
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

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new SyncTaskItemBinding((LinearLayout) rootView, syncBtn, taskIcon, taskName,
          taskSize);
    }
    // Builds the message from the resource name so the missing view can be identified in a crash
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
