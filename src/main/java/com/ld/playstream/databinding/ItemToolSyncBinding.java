/*
 * Wraps the sync tool item layout, an RLinearLayout root holding a check icon and a FlagTextView
 * label. inflate only creates the hierarchy and hands it to bind. bind checks the two children in
 * order, check icon first, and builds the binding only when both exist.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.FlagTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemToolSyncBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Found under the id name, the same id ItemWindowsToolBinding uses. Lookups start from each
   * binding's own root, so the id only has to be unique within one inflated item.
   */
  @NonNull
  public final FlagTextView nameText;

  public ItemToolSyncBinding(@NonNull RLinearLayout rootView, @NonNull ImageView checkIcon,
      @NonNull FlagTextView nameText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done by hand below. With attach on, LayoutInflater would return
    // the parent instead of the item root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_tool_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolSyncBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        // Breaking here leaves id holding R.id.check_icon, so the error names that view and the
        // name lookup never runs.
        break missingId;
      }

      id = R.id.name;
      FlagTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemToolSyncBinding((RLinearLayout) rootView, checkIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
