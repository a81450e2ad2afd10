/*
 * Binds one touch-mode entry from the view_float_drag_touch_mode_item layout: a FrameLayout root
 * that also serves as container, plus a title text. inflate builds the tree and hands it to bind.
 * bind reuses the root as container and requires titleView, throwing a NullPointerException naming
 * titleView if absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewFloatDragTouchModeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleView;

  public ViewFloatDragTouchModeItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatDragTouchModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatDragTouchModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching waits for the next step and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_float_drag_touch_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatDragTouchModeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup because findChildViewById never matches the root
      // itself. A non-FrameLayout root therefore throws ClassCastException before titleView is
      // checked, and rootView and container end up as one object.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewFloatDragTouchModeItemBinding((FrameLayout) rootView, container, titleView);
    }
    // The only way to reach this line is a missing titleView, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
