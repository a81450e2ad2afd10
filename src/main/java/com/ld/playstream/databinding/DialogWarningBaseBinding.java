/*
 * Gives typed access to the views of the dialog_warning_base layout: five text views for cancel,
 * confirm, content, description and title, plus two divider layouts exposed as nested bindings.
 * The inflate overloads build the view tree and hand its root to bind, which checks seven IDs in a
 * fixed order and throws on the first one absent. The divider views are wrapped by
 * LineVBinding.bind and LineHBinding.bind, so callers reach those layouts through their own
 * binding objects.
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

public final class DialogWarningBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView titleView;

  /**
   * Binding for the layout found at xpopup_divider1, built by LineVBinding.bind.
   */
  @NonNull
  public final LineVBinding divider1;

  /**
   * Binding for the layout found at xpopup_divider2, built by LineHBinding.bind; its type differs
   * from divider1.
   */
  @NonNull
  public final LineHBinding divider2;

  public DialogWarningBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView desc,
      @NonNull TextView titleView, @NonNull LineVBinding divider1,
      @NonNull LineHBinding divider2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.desc = desc;
    this.titleView = titleView;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the returned View is the layout root that bind expects;
    // a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_warning_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the tv_ prefix of their IDs, and tv_title becomes titleView rather than
      // title.
      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The divider is found as a plain View, so this check covers only its presence; what
      // LineVBinding.bind then requires of that view is decided by that method.
      id = R.id.xpopup_divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      LineVBinding binding_divider1 = LineVBinding.bind(divider1);

      // Found only once divider1 has been bound; if both dividers are absent, the message names
      // xpopup_divider1, since id is not advanced past the first failure.
      id = R.id.xpopup_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      LineHBinding binding_divider2 = LineHBinding.bind(divider2);

      // Arguments follow the constructor order, with the two nested bindings last; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogWarningBaseBinding((LinearLayout) rootView, cancel, confirm, content, desc,
          titleView, binding_divider1, binding_divider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
