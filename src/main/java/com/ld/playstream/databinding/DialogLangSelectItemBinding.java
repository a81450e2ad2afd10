/*
 * Binds one row of the language list: the root LinearLayout and the langItem text view inside it.
 * Both inflate overloads delegate to bind, which performs a single id lookup. The root and
 * container fields end up referencing the same object.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogLangSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RTextView langItem;

  /**
   * Always the same instance as root, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  public DialogLangSelectItemBinding(@NonNull LinearLayout root, @NonNull RTextView langItem,
      @NonNull LinearLayout container) {
    this.root = root;
    this.langItem = langItem;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLangSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row view with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLangSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_lang_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLangSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Only langItem is looked up, so the error path can only ever name that id.
    missingId: {
      id = R.id.langItem;
      RTextView langItem = ViewBindings.findChildViewById(rootView, id);
      if (langItem == null) {
        break missingId;
      }

      // The root layout doubles as the item container.
      LinearLayout container = (LinearLayout) rootView;

      // The root is cast twice to the same type, and a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogLangSelectItemBinding((LinearLayout) rootView, langItem, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
