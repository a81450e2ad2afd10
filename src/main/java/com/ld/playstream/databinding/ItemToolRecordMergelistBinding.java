/*
 * Binds the item_tool_record_mergelist layout: a LinearLayout root with a file-name text and a
 * merge-selection image. inflate creates the layout and hands its root to bind, which resolves
 * both children by ID and throws with the missing resource name if either is absent.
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

public final class ItemToolRecordMergelistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView mergeSelect;

  public ItemToolRecordMergelistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView mergeSelect) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.mergeSelect = mergeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolRecordMergelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolRecordMergelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root; addView attaches it only
    // on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_record_mergelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolRecordMergelistBinding bind(@NonNull View rootView) {
    int id;
    // record_file_name is checked first, then record_merge_select; the first null breaks out with
    // id still holding that view's ID.
    missingId: {
      // These two IDs are shared with the mergelist edit item, so renaming either in one layout
      // means changing both bindings.
      id = R.id.record_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.record_merge_select;
      ImageView mergeSelect = ViewBindings.findChildViewById(rootView, id);
      if (mergeSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ItemToolRecordMergelistBinding((LinearLayout) rootView, fileName, mergeSelect);
    }
    // The exception message uses the resource name of the missing ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
