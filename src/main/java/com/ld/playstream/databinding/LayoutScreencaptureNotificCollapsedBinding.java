/*
 * Holds typed references for the collapsed form of the screencapture notific layout: a
 * RelativeLayout root with three views found by id, one LinearLayout and two TextViews. Unlike the
 * full notific binding it has no logo or title views. It follows the same inflate-then-bind path
 * and fails with a NullPointerException naming the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class LayoutScreencaptureNotificCollapsedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llState;

  /**
   * Same instance as rootView, set from the view passed to bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  public LayoutScreencaptureNotificCollapsedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llState, @NonNull RelativeLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llState = llState;
    this.root = root;
    this.tvContent = tvContent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreencaptureNotificCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflated root its layout params; the root is only added to parent when
   * attachToParent is true, and parent must be non-null in that case.
   */
  @NonNull
  public static LayoutScreencaptureNotificCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_screencapture_notific_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreencaptureNotificCollapsedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // Taken from the top view by cast, so it has no lookup or missing-id check; a root of
      // another type raises ClassCastException here, after ll_state is found but before tv_content
      // is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new LayoutScreencaptureNotificCollapsedBinding((RelativeLayout) rootView, llState, root,
          tvContent, tvState);
    }
    // Reached only through a break; id names whichever of ll_state, tv_content or tv_state failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
