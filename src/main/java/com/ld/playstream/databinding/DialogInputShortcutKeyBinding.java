/*
 * Binds the views of the shortcut-key input dialog layout to typed fields. The layout's field set
 * and lookup order are identical to those of the room-input dialog; only the layout resource
 * differs. Both inflate overloads funnel into bind, which checks every required child by id and
 * throws on the first missing one. A successful bind therefore yields an object whose eight fields
 * all reference live views of a single inflated tree.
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

public final class DialogInputShortcutKeyBinding implements ViewBinding {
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
   * Wraps the view found under xpopup_divider1 in its own LineVBinding, so callers reach that view
   * through the nested binding.
   */
  @NonNull
  public final LineVBinding divider1;

  @NonNull
  public final View divider2;

  public DialogInputShortcutKeyBinding(@NonNull RLinearLayout root, @NonNull RTextView cancel,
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
  public static DialogInputShortcutKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that performs no attaching and uses no parent. The caller must place
    // the returned root into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputShortcutKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root itself and
    // never the parent. Attaching happens only through addView below, and that call needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_shortcut_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputShortcutKeyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched. Breaking out of the block therefore leaves
    // it pointing at the first view that was not found. A layout missing both tv_desc and tv_title
    // reports only tv_desc.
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
      // Conversion to LineVBinding happens as soon as the divider is found, ahead of the
      // xpopup_divider2 check.
      LineVBinding binding_divider1 = LineVBinding.bind(divider1);

      id = R.id.xpopup_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // This cast fixes the layout root as an RLinearLayout; a root of any other type makes bind
      // throw ClassCastException.
      return new DialogInputShortcutKeyBinding((RLinearLayout) rootView, cancel, confirm, content,
          desc, title, binding_divider1, divider2);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
