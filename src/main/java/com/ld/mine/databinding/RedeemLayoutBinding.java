/*
 * Binds the redeem_layout resource to typed fields: a LinearLayout root, an RTextView, a TextView
 * and an REditText. Both inflate overloads end in bind, and callers may also pass an already
 * inflated root to bind directly. bind looks up each child by id and builds an instance only when
 * all three are found, so a constructed binding holds no null views.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class RedeemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView footerDesc;

  @NonNull
  public final REditText input;

  public RedeemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RTextView confirm,
      @NonNull TextView footerDesc, @NonNull REditText input) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.footerDesc = footerDesc;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so it gets no layout params from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // the parent. The parent, if given, still supplies layout params. Passing attachToParent true
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.redeem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the lookup that failed. Falling through to
    // the return means all three children were found.
    missingId: {
      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.footerDesc;
      TextView footerDesc = ViewBindings.findChildViewById(rootView, id);
      if (footerDesc == null) {
        break missingId;
      }

      id = R.id.input;
      REditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RedeemLayoutBinding((LinearLayout) rootView, confirm, footerDesc, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
