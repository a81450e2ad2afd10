/*
 * Binds the toolbar variant whose layout is toolbar_base_title_left, exposing back and right
 * ImageButtons, right and title TextViews, and a container. bind finds the children in order and
 * throws NullPointerException on the first one that is absent. container is the root cast to
 * FrameLayout, so it and rootView are one object.
 */
package com.ld.projectcore.databinding;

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

import com.ld.projectcore.R;

public final class ToolbarBaseTitleLeftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Same object as rootView, so views added to container are added to the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  public ToolbarBaseTitleLeftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout container,
      @NonNull ImageButton rightButton, @NonNull TextView rightText,
      @NonNull TextView titleText) {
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
  public static ToolbarBaseTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBaseTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The root
    // is added only in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_base_title_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBaseTitleLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This runs only after back_button was found. A root of another type therefore fails here
      // with ClassCastException, before right_button is checked.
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

      // All four lookups succeeded by this point.
      return new ToolbarBaseTitleLeftBinding((FrameLayout) rootView, backButton, container,
          rightButton, rightText, titleText);
    }
    // Turns the failing id into a readable name such as package:id/title_text for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
