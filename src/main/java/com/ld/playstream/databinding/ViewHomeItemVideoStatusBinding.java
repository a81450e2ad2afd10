/*
 * Wraps the view_home_item_video_status layout, whose root is an RFrameLayout. It holds an
 * IconTextView inside an RLinearLayout and a TextView inside a FrameLayout, each container
 * referenced separately from its content. The inflate overloads create the tree and pass its root
 * to bind. bind resolves all four descendants by id before building the binding, and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.prinono.cloud.view.common.IconTextView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class ViewHomeItemVideoStatusBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final IconTextView statusButton;

  @NonNull
  public final RLinearLayout statusButtonContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout statusTextContainer;

  public ViewHomeItemVideoStatusBinding(@NonNull RFrameLayout rootView,
      @NonNull IconTextView statusButton, @NonNull RLinearLayout statusButtonContainer,
      @NonNull TextView statusText, @NonNull FrameLayout statusTextContainer) {
    this.rootView = rootView;
    this.statusButton = statusButton;
    this.statusButtonContainer = statusButtonContainer;
    this.statusText = statusText;
    this.statusTextContainer = statusTextContainer;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeItemVideoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has only the layout params declared in the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeItemVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below does the attaching and throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_home_item_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeItemVideoStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button, button container, text, text container; the first null breaks out with id
    // still set. For example, if status_text_container is absent after the other three resolve,
    // the message names status_text_container.
    missingId: {
      id = R.id.status_button;
      IconTextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_container;
      // The container and the button inside it are found independently by id, so both must be
      // present even though they are nested.
      RLinearLayout statusButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusButtonContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.status_text_container;
      FrameLayout statusTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusTextContainer == null) {
        break missingId;
      }

      // The cast requires an RFrameLayout root; a different root type throws ClassCastException
      // after every child was found.
      return new ViewHomeItemVideoStatusBinding((RFrameLayout) rootView, statusButton,
          statusButtonContainer, statusText, statusTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
