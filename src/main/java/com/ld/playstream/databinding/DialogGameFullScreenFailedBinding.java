/*
 * Binds the dialog_game_full_screen_failed layout to its FrameLayout root, a confirm RTextView, a
 * close ImageView and a select RTextView. Both inflate overloads delegate to bind, which finds
 * confirm_btn, iv_close and select_btn in turn. If one is missing, bind throws
 * NullPointerException with the resource name of the first missing id.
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

public final class DialogGameFullScreenFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * confirmButton and selectButton share the type RTextView, so only the ids confirm_btn and
   * select_btn in bind keep them apart.
   */
  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RTextView selectButton;

  public DialogGameFullScreenFailedBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView confirmButton, @NonNull ImageView closeIcon,
      @NonNull RTextView selectButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameFullScreenFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameFullScreenFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attach is always false; the root is added
    // by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_full_screen_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameFullScreenFailedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.select_btn;
      RTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it is reached
      // only once all three lookups succeed.
      return new DialogGameFullScreenFailedBinding((FrameLayout) rootView, confirmButton,
          closeIcon, selectButton);
    }
    // id holds the failed lookup's id, for example iv_close when confirm_btn was found but
    // iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
