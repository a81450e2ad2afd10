/*
 * Wraps the dialog_game_start_failed layout: a FrameLayout root with a confirm button and a close
 * image. The inflate overloads delegate to bind, which resolves confirm_btn and then iv_close and
 * either returns the holder or throws NullPointerException naming the first id it could not find.
 * Its shape matches the tab guide binding in this document, though here the close image is looked
 * up under iv_close rather than ic_close.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogGameStartFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field is named confirmButton but is bound from the id confirm_btn.
   */
  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final ImageView closeIcon;

  public DialogGameStartFailedBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView confirmButton, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameStartFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameStartFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_start_failed, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameStartFailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Uses iv_close; if the layout names the close icon differently, bind throws here.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root or it throws ClassCastException.
      return new DialogGameStartFailedBinding((FrameLayout) rootView, confirmButton, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
