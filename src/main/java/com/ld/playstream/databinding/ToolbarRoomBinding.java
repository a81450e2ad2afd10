/*
 * Holds typed references to the views of the toolbar_room layout, so callers reach the back
 * button, the right-hand button and text, and the title without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child once.
 * If one is absent, bind throws a NullPointerException naming it; otherwise it returns an
 * immutable holder whose getRoot gives the outer FrameLayout.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ToolbarRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  public ToolbarRoomBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull FrameLayout container, @NonNull ImageButton rightButton,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.rightButton = rightButton;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent. A given parent only supplies layout params, and attaching is done below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRoomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so after a break it names the missing view;
    // with several absent, the first in this order is reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // No id lookup is made for container: findChildViewById searches only the root's
      // descendants, so the root itself is used, and rootView and container end up as one object.
      // A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarRoomBinding((FrameLayout) rootView, backButton, container, rightButton,
          rightText, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
