/*
 * Wraps the dialog_vip_exp layout, a LinearLayout root with three required children, in a binding
 * object. inflate turns the layout into views and passes the root to bind; bind looks up confirm,
 * icon and title in that order and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogVipExpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An RTextView from the com.ruffian widget library; a view with this id but a different class
   * fails with ClassCastException at lookup.
   */
  @NonNull
  public final RTextView confirm;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public DialogVipExpBinding(@NonNull LinearLayout rootView, @NonNull RTextView confirm,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than the parent; the
    // parent, if given, only supplies LayoutParams, and is attached by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_vip_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The search order decides which id is reported when more than one is missing: confirm, then
    // icon, then title.
    missingId: {
      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVipExpBinding((LinearLayout) rootView, confirm, icon, title);
    }
    // id keeps the value of the lookup that failed, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
