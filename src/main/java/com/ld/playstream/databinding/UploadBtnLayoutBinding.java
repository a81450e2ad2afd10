/*
 * Wraps the upload_btn_layout layout, a FrameLayout root with a TextView button and a ProgressBar,
 * in one holder with direct field access. inflate creates the view tree and defers to bind. bind
 * requires both children and throws a NullPointerException naming the first id it could not find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class UploadBtnLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final ProgressBar downloadProgressBar;

  public UploadBtnLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView downloadBtn,
      @NonNull ProgressBar downloadProgressBar) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.downloadProgressBar = downloadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.upload_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that was searched.
    missingId: {
      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // The downloadProgressBar field is filled from the view whose id is downloadProgressBar2, so
      // a rename on either side must be matched here.
      id = R.id.downloadProgressBar2;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-FrameLayout root passes both lookups and then
      // fails with ClassCastException.
      return new UploadBtnLayoutBinding((FrameLayout) rootView, downloadBtn, downloadProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
