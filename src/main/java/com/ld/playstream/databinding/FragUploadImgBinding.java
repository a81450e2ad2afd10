/*
 * Binds frag_upload_img, whose root is a LinearLayout, to a RecyclerView and a Button. Both
 * inflate overloads route the new root through bind. bind finds rcy_img and then upload_img and
 * throws a NullPointerException naming the first one missing.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class FragUploadImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.rcy_img; uploadImgButton comes from R.id.upload_img.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button uploadImgButton;

  public FragUploadImgBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView imageList,
      @NonNull Button uploadImgButton) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.uploadImgButton = uploadImgButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when given. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.frag_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUploadImgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed null check breaks with id still naming the lookup that failed, so the message
    // below identifies that view.
    missingId: {
      id = R.id.rcy_img;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.upload_img;
      Button uploadImgButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadImgButton == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragUploadImgBinding((LinearLayout) rootView, imageList, uploadImgButton);
    }
    // Converts the numeric ID into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
