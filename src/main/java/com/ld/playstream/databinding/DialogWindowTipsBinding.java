/*
 * Gives typed access to the cancel button, confirm button and title of the dialog_window_tips
 * layout under a FrameLayout root. Both inflate overloads create the view tree and send its root
 * to bind, which resolves the three views in a fixed order; the binding is built only when all
 * three exist, and otherwise a NullPointerException names the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogWindowTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView title;

  public DialogWindowTipsBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind always receives the inflated
    // root; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_window_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which ID is reported: with both buttons missing, the message names
      // cancel_button.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The ID is confirm_btn while the field is confirmButton, so a layout edit must keep this
      // exact ID.
      id = R.id.confirm_btn;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of dialog_window_tips is not a FrameLayout.
      return new DialogWindowTipsBinding((FrameLayout) rootView, cancelButton, confirmButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
