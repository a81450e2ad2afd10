/*
 * Binds the views of the kick dialog layout: a confirm button and a title text under a plain
 * LinearLayout root. Both inflate overloads end in bind, which finds confirm and then title by id.
 * bind throws naming the first one that is missing, so a returned binding has both fields set.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogKickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView title;

  public DialogKickBinding(@NonNull LinearLayout root, @NonNull RTextView confirm,
      @NonNull TextView title) {
    this.root = root;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKickBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root, because no parent is supplied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKickBinding bind(@NonNull View rootView) {
    int id;
    // confirm is checked before title, so a layout missing both reports confirm.
    missingId: {
      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another type throws ClassCastException.
      return new DialogKickBinding((LinearLayout) rootView, confirm, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
