/*
 * Binds the item_tool_record_mergelist_edit layout, which adds delay controls to a merge-list row:
 * a delay container, add and remove images, and an editable time value alongside the file name and
 * merge-selection image. inflate creates the layout and passes its root to bind, which resolves
 * all six children by ID and constructs the binding only when every one is found. Unlike the other
 * row bindings, the root is kept as a plain View, so any root view type is accepted.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ItemToolRecordMergelistEditBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot offers no layout-specific API; callers must cast if they need the
   * container type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout mergeDelayLayout;

  @NonNull
  public final ImageView mergeSelect;

  @NonNull
  public final ImageView timeAdd;

  @NonNull
  public final ImageView timeRemove;

  @NonNull
  public final EditText timeValue;

  public ItemToolRecordMergelistEditBinding(@NonNull View rootView, @NonNull TextView fileName,
      @NonNull LinearLayout mergeDelayLayout, @NonNull ImageView mergeSelect,
      @NonNull ImageView timeAdd, @NonNull ImageView timeRemove, @NonNull EditText timeValue) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.mergeDelayLayout = mergeDelayLayout;
    this.mergeSelect = mergeSelect;
    this.timeAdd = timeAdd;
    this.timeRemove = timeRemove;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolRecordMergelistEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolRecordMergelistEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent; addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tool_record_mergelist_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolRecordMergelistEditBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in constructor-argument order and stop at the first miss; if the add
    // image is found but the remove image is not, id is left at R.id.record_time_remove.
    missingId: {
      id = R.id.record_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.record_merge_delay_layout;
      LinearLayout mergeDelayLayout = ViewBindings.findChildViewById(rootView, id);
      if (mergeDelayLayout == null) {
        break missingId;
      }

      id = R.id.record_merge_select;
      ImageView mergeSelect = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelect == null) {
        break missingId;
      }

      id = R.id.record_time_add;
      ImageView timeAdd = ViewBindings.findChildViewById(rootView, id);
      if (timeAdd == null) {
        break missingId;
      }

      id = R.id.record_time_remove;
      ImageView timeRemove = ViewBindings.findChildViewById(rootView, id);
      if (timeRemove == null) {
        break missingId;
      }

      // timeValue is an EditText, so the layout must use an EditText or a subclass for
      // record_time_value.
      id = R.id.record_time_value;
      EditText timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // No cast is made on rootView, so unlike sibling bindings this step cannot throw
      // ClassCastException.
      return new ItemToolRecordMergelistEditBinding(rootView, fileName, mergeDelayLayout,
          mergeSelect, timeAdd, timeRemove, timeValue);
    }
    // id holds the first lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
