/*
 * Binds the views of the language-selection dialog layout: a cancel button and a RecyclerView
 * under a LinearLayout root. Both inflate overloads delegate to bind. bind looks up cancel and
 * then recyclerView, and throws a NullPointerException naming the first id it cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogLangSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RTextView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogLangSelectBinding(@NonNull LinearLayout root, @NonNull RTextView cancel,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only shapes layout params, and addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLangSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel then recyclerView, and id tracks the current one. A break
    // therefore reports the first absent view.
    missingId: {
      id = R.id.cancel;
      RTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new DialogLangSelectBinding((LinearLayout) rootView, cancel, recyclerView);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
