/*
 * Gives typed access to the cancel button, close image, confirm button and title of the
 * dialog_window_tips_new layout under a FrameLayout root. inflate builds the tree and passes its
 * root to bind, which checks the four IDs in order and returns a binding only when all are found,
 * so no field is ever null. It reuses the cancel_button, confirm_btn and title IDs of the plain
 * tips dialog and adds close.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogWindowTipsNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView title;

  public DialogWindowTipsNewBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView close, @NonNull Button confirmButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.confirmButton = confirmButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWindowTipsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWindowTipsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned View for bind; attachment then
    // happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_window_tips_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWindowTipsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so if close is missing while cancel_button is present, the
      // error message names close.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The close view must be an ImageView; another view class at this ID throws
      // ClassCastException instead of being reported as missing.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      // Argument order matches the constructor, with close placed between the two buttons; the
      // cast requires a FrameLayout root.
      return new DialogWindowTipsNewBinding((FrameLayout) rootView, cancelButton, close,
          confirmButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
