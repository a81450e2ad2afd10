/*
 * Binds the floating record control from the view_float_drag_record_item layout: a FrameLayout
 * root holding a draggable RLinearLayout, pause and stop RTextViews, an indicator image and a
 * title text. inflate builds the tree and passes its root to bind. bind looks up the five required
 * children one by one, leaving the labeled block at the first miss so the thrown
 * NullPointerException names that id. A returned holder therefore has every field set, and the
 * fields never change.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ViewFloatDragRecordItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RLinearLayout dragView;

  @NonNull
  public final RTextView pauseView;

  @NonNull
  public final ImageView redView;

  @NonNull
  public final RTextView stopView;

  @NonNull
  public final TextView titleView;

  public ViewFloatDragRecordItemBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout dragView, @NonNull RTextView pauseView, @NonNull ImageView redView,
      @NonNull RTextView stopView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.pauseView = pauseView;
    this.redView = redView;
    this.stopView = stopView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatDragRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatDragRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is bound; a given parent only sets layout
    // params.
    View root = inflater.inflate(R.layout.view_float_drag_record_item, parent, false);
    // Attaching happens separately, and attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatDragRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is dragView, pauseView, redView, stopView, titleView; e.g. if stopView and
    // titleView are both absent, id was last set to stopView and the message names it.
    missingId: {
      id = R.id.dragView;
      RLinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.pauseView;
      RTextView pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.redView;
      ImageView redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.stopView;
      RTextView stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type throws ClassCastException
      // only after all five lookups pass.
      return new ViewFloatDragRecordItemBinding((FrameLayout) rootView, dragView, pauseView,
          redView, stopView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
