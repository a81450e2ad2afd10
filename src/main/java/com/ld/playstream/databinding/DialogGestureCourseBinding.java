/*
 * Wraps the dialog_gesture_course layout, whose root is an RFrameLayout from the ruffian widget
 * library, and exposes two images and two text views as final fields. Inflation ends in bind,
 * which resolves iv_close, iv_title, tv_see and tv_title in that order and builds the holder only
 * when all four exist. The first missing view stops the search and is reported by resource name in
 * a NullPointerException. getRoot returns the RFrameLayout type itself, so callers get the library
 * type without a cast.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogGestureCourseBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * An RTextView, while tvTitle is a plain TextView; each field's type must match the view in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RTextView tvSee;

  @NonNull
  public final TextView tvTitle;

  public DialogGestureCourseBinding(@NonNull RFrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull RTextView tvSee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvSee = tvSee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGestureCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGestureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because it is used directly in
    // addView.
    View root = inflater.inflate(R.layout.dialog_gesture_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGestureCourseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RTextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an RFrameLayout; a plain FrameLayout root would throw ClassCastException
      // here.
      return new DialogGestureCourseBinding((RFrameLayout) rootView, ivClose, ivTitle, tvSee,
          tvTitle);
    }
    // Maps the id of the first absent view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
