/*
 * Binds the item_tool_record layout, which shows one recorded file with its name and creation text
 * plus image controls for delete, rename, select and settings, and a play container. inflate
 * creates the layout and passes the root to bind, which resolves seven children by ID and builds
 * the binding only when every one is present. Field names drop the record_ prefix of their IDs,
 * for example delete from record_delete and playLayout from record_play, so a renamed layout ID
 * needs the matching lookup changed here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ItemToolRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileCreate;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileRename;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final ImageView select;

  @NonNull
  public final ImageView setting;

  public ItemToolRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull TextView fileCreate, @NonNull TextView fileName, @NonNull ImageView fileRename,
      @NonNull LinearLayout playLayout, @NonNull ImageView select, @NonNull ImageView setting) {
    this.rootView = rootView;
    this.delete = delete;
    this.fileCreate = fileCreate;
    this.fileName = fileName;
    this.fileRename = fileRename;
    this.playLayout = playLayout;
    this.select = select;
    this.setting = setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's ConstraintLayout root instead of the parent;
    // addView attaches it only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_tool_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow constructor-argument order and stop at the first miss, leaving its ID in id
    // for the message after the block.
    missingId: {
      id = R.id.record_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.record_file_create;
      TextView fileCreate = ViewBindings.findChildViewById(rootView, id);
      if (fileCreate == null) {
        break missingId;
      }

      id = R.id.record_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.record_file_rename;
      ImageView fileRename = ViewBindings.findChildViewById(rootView, id);
      if (fileRename == null) {
        break missingId;
      }

      // record_play resolves to a LinearLayout, so the layout must declare that ID on a
      // LinearLayout.
      id = R.id.record_play;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      // select and setting are both ImageView; their IDs must stay distinct, or both fields would
      // point at the same view.
      id = R.id.record_select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.record_setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's declared order, and the root is cast to
      // ConstraintLayout; a different root type throws ClassCastException.
      return new ItemToolRecordBinding((ConstraintLayout) rootView, delete, fileCreate, fileName,
          fileRename, playLayout, select, setting);
    }
    // id holds the first failing lookup, so a layout missing both record_file_rename and
    // record_setting reports only record_file_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
