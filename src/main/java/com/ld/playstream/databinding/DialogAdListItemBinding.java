/*
 * Binds dialog_ad_list_item, an RLinearLayout root holding an RTextView, an RImageView and a
 * TextView. Unlike the other fields, container is never searched for: bind reuses the root for it,
 * so rootView, container and getRoot's result are the same object. Only the three child lookups
 * can fail, and any failure throws with the missing id's name. The inflate overloads build the
 * item and end in bind.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogAdListItemBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RTextView button;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RLinearLayout container;

  public DialogAdListItemBinding(@NonNull RLinearLayout rootView, @NonNull RTextView button,
      @NonNull RImageView icon, @NonNull TextView name, @NonNull RLinearLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout params. Getting the item root back, not the
    // parent, is what lets bind cast it to RLinearLayout.
    View root = inflater.inflate(R.layout.dialog_ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // Lookups go button, icon, then name. The first absent one is reported and the rest are
      // skipped.
      RTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      RImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root layout is also exposed as the item container.
      RLinearLayout container = (RLinearLayout) rootView;

      // Both casts of rootView target RLinearLayout. A root of another type throws
      // ClassCastException at the container cast just above, after all three lookups have passed.
      return new DialogAdListItemBinding((RLinearLayout) rootView, button, icon, name, container);
    }
    // Reached only by a break. For example, with button present and icon missing, id is R.id.icon
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
