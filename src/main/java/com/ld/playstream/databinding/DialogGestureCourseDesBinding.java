/*
 * Wraps the dialog_gesture_course_des layout: an RFrameLayout root holding a LinearLayout, two
 * images, a RelativeLayout, a RecyclerView and two text views. bind resolves seven ids in a fixed
 * order (header, iv_back, iv_close, rl_top, rv_gesture, title, tv_study_video) and constructs the
 * holder only when all of them exist. Otherwise it throws NullPointerException naming the first
 * one missing. Both inflate overloads route through bind, so a view inflated here and one bound
 * from elsewhere get the same checks.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class DialogGestureCourseDesBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as RelativeLayout; if the layout changes this view's class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Bound without an adapter or layout manager; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView rvGesture;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStudyVideo;

  /**
   * Takes the root and all seven children in the order bind passes them; no checks happen here.
   */
  public DialogGestureCourseDesBinding(@NonNull RFrameLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvGesture, @NonNull TextView title,
      @NonNull TextView tvStudyVideo) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.rvGesture = rvGesture;
    this.title = title;
    this.tvStudyVideo = tvStudyVideo;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGestureCourseDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGestureCourseDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attachment waits on the flag
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gesture_course_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGestureCourseDesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_gesture;
      RecyclerView rvGesture = ViewBindings.findChildViewById(rootView, id);
      if (rvGesture == null) {
        break missingId;
      }

      // title is a generic id; if several descendants share it, the lookup returns the first one
      // it reaches among the root's children.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_study_video;
      TextView tvStudyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyVideo == null) {
        break missingId;
      }

      // The root must be an RFrameLayout or the cast throws ClassCastException.
      return new DialogGestureCourseDesBinding((RFrameLayout) rootView, header, ivBack, ivClose,
          rlTop, rvGesture, title, tvStudyVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
