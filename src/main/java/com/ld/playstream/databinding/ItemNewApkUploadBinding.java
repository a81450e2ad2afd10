/*
 * Binds the item_new_apk_upload layout, whose root is a LinearLayout, to five typed child fields.
 * inflate creates the layout and passes its root to bind. bind looks up each child id in turn and
 * throws a NullPointerException naming the first id not found; otherwise it builds the binding.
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

public final class ItemNewApkUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView size;

  public ItemNewApkUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull TextView fileName, @NonNull ImageView icon, @NonNull LinearLayout ll,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.check = check;
    this.fileName = fileName;
    this.icon = icon;
    this.ll = ll;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewApkUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewApkUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params here. It must be non-null when
    // attachToParent is true, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_new_apk_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewApkUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the message below
    // names the first missing one. For instance, if fileName and size were both absent, only
    // fileName is reported, because size is never searched.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout root. Another root type fails with
      // ClassCastException even when every child was found.
      return new ItemNewApkUploadBinding((LinearLayout) rootView, check, fileName, icon, ll, size);
    }
    // Converts the failing integer id into its resource name, so the exception message reads as a
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
