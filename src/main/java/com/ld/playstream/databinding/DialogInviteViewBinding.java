/*
 * Binds the views of the invite dialog layout: a close image, a confirm button and two
 * copy-related text views under an RLinearLayout root. Inflation in either inflate overload hands
 * the root to bind. bind resolves the four children in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The resulting fields are final and
 * refer to views within the one tree.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogInviteViewBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView copyText;

  public DialogInviteViewBinding(@NonNull RLinearLayout root, @NonNull ImageView close,
      @NonNull RTextView confirm, @NonNull TextView copy, @NonNull TextView copyText) {
    this.root = root;
    this.close = close;
    this.confirm = confirm;
    this.copy = copy;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInviteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent serves only for layout params, and attaching relies on
    // the addView call. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing id for the message below. With
    // close present but confirm absent, the error names confirm.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.copy_text;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // Casting assumes the layout root is an RLinearLayout; another root type throws
      // ClassCastException instead.
      return new DialogInviteViewBinding((RLinearLayout) rootView, close, confirm, copy, copyText);
    }
    // Converts the id that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
