/*
 * Binds the dialog_game_add layout to its FrameLayout root, two RTextView buttons, an EditText for
 * a config name and a close image. inflate builds the tree, and bind resolves cancel_button,
 * confirm_btn, edit_config_name and iv_close in that order. It builds the binding only when all
 * four views are present.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogGameAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The ids mix naming styles, cancel_button and confirm_btn, and the field names follow neither,
   * so check bind for the id when editing the layout.
   */
  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final RTextView confirmButton;

  /**
   * Found under edit_config_name; the binding only exposes the view, so reading or validating its
   * text is up to callers.
   */
  @NonNull
  public final EditText configNameInput;

  @NonNull
  public final ImageView closeIcon;

  public DialogGameAddBinding(@NonNull FrameLayout rootView, @NonNull RTextView cancelButton,
      @NonNull RTextView confirmButton, @NonNull EditText configNameInput,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.configNameInput = configNameInput;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_game_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_config_name;
      EditText configNameInput = ViewBindings.findChildViewById(rootView, id);
      if (configNameInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new DialogGameAddBinding((FrameLayout) rootView, cancelButton, confirmButton,
          configNameInput, closeIcon);
    }
    // Reached only through a break, with id holding the first id not found; for example
    // confirm_btn when cancel_button was found but confirm_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
