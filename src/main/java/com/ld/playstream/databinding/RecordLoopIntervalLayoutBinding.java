/*
 * Inflates or binds the record_loop_interval_layout, a LinearLayout with one row made of a
 * RelativeLayout, an EditText and an ImageView marker. bind resolves the three children by id, in
 * order, and returns a binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

/**
 * 循环间隔
 */
public final class RecordLoopIntervalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id record_loop_interval_edit. The binding only holds the reference and does no
   * input handling.
   */
  @NonNull
  public final EditText recordLoopIntervalEdit;

  @NonNull
  public final RelativeLayout recordLoopIntervalLayout;

  @NonNull
  public final ImageView recordLoopIntervalSelect;

  public RecordLoopIntervalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText recordLoopIntervalEdit, @NonNull RelativeLayout recordLoopIntervalLayout,
      @NonNull ImageView recordLoopIntervalSelect) {
    this.rootView = rootView;
    this.recordLoopIntervalEdit = recordLoopIntervalEdit;
    this.recordLoopIntervalLayout = recordLoopIntervalLayout;
    this.recordLoopIntervalSelect = recordLoopIntervalSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordLoopIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordLoopIntervalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done explicitly so that the
    // returned view is the layout root handed to bind.
    View root = inflater.inflate(R.layout.record_loop_interval_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordLoopIntervalLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // This lookup runs first, so if the edit view is absent the message names
      // record_loop_interval_edit, even when later views are missing as well.
      id = R.id.record_loop_interval_edit;
      EditText recordLoopIntervalEdit = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopIntervalEdit == null) {
        break missingId;
      }

      id = R.id.record_loop_interval_layout;
      RelativeLayout recordLoopIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopIntervalLayout == null) {
        break missingId;
      }

      id = R.id.record_loop_interval_select;
      ImageView recordLoopIntervalSelect = ViewBindings.findChildViewById(rootView, id);
      if (recordLoopIntervalSelect == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new RecordLoopIntervalLayoutBinding((LinearLayout) rootView, recordLoopIntervalEdit,
          recordLoopIntervalLayout, recordLoopIntervalSelect);
    }
    // Reached only through a break; it maps the last assigned id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
