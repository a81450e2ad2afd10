/*
 * Binds the views of the room-input dialog layout to typed fields, either by inflating the layout
 * first or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * An instance returned by bind therefore holds a non-null view in every field, and no field is
 * reassigned after construction.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogInputRoomBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout root;

  @NonNull
  public final RTextView cancel;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Held as a nested LineVBinding rather than a plain View. It is built from the view found under
   * the xpopup_divider1 id.
   */
  @NonNull
  public final LineVBinding divider1;

  @NonNull
  public final View divider2;

  public DialogInputRoomBinding(@NonNull RLinearLayout root, @NonNull RTextView cancel,
      @NonNull RTextView confirm, @NonNull EditText content, @NonNull TextView desc,
      @NonNull TextView title, @NonNull LineVBinding divider1, @NonNull View divider2) {
    this.root = root;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.desc = desc;
    this.title = title;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInputRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attaching, so the caller receives a detached root with no
    // parent-supplied layout params and must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so parent only supplies layout params. The manual
    // addView below does the attaching, which means bind gets the layout's own root and not the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputRoomBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight out of this labeled block. Because id is updated before
    // each lookup, the error names the first absent view in lookup order. For example, if
    // tv_cancel is found but tv_confirm is not, the message ends in the resource name of
    // tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      RTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The divider view is wrapped here, before xpopup_divider2 is looked up. Any failure while
      // wrapping it therefore surfaces before divider2 is checked.
      LineVBinding binding_divider1 = LineVBinding.bind(divider1);

      id = R.id.xpopup_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The layout's root must be an RLinearLayout. Any other root type fails with a
      // ClassCastException here instead of the missing-view error.
      return new DialogInputRoomBinding((RLinearLayout) rootView, cancel, confirm, content, desc,
          title, binding_divider1, divider2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
