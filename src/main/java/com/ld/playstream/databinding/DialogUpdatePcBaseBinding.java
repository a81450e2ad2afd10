/*
 * Holds typed references to the views of the dialog_update_pc_base layout, so callers reach them
 * without looking them up by id. Both inflate overloads end in bind, which finds each required
 * child by id, wraps the two divider children in their own binding types and passes everything to
 * the constructor. If any required child is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so a caller gets either a fully filled binding or none.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogUpdatePcBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  /**
   * Wraps the child with id xpopup_divider2 rather than holding it as a raw View.
   */
  @NonNull
  public final LineHBinding horizontalDivider;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  /**
   * Wraps the child with id xpopup_divider1.
   */
  @NonNull
  public final LineVBinding verticalDivider;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order differs from the field order: webView, verticalDivider and
   * horizontalDivider come last, and bind passes its arguments in exactly this sequence. Keep both
   * sides aligned when adding a view, since the five TextView parameters would accept each other
   * silently.
   */
  public DialogUpdatePcBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView desc,
      @NonNull TextView title, @NonNull WebView webView, @NonNull LineVBinding verticalDivider,
      @NonNull LineHBinding horizontalDivider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.horizontalDivider = horizontalDivider;
    this.desc = desc;
    this.title = title;
    this.verticalDivider = verticalDivider;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePcBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no parent-derived LayoutParams, so its layout_*
    // attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePcBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply LayoutParams, but makes inflate
    // return the layout's own root rather than the parent, which is what bind needs. Attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_pc_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePcBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookups run in a fixed order, so when several views are missing the exception names the
    // first in this sequence; for example, tv_cancel is reported before tv_confirm.
    missingId: {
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }
      // The divider is found as a plain View and only then handed to LineVBinding.bind, so a null
      // check comes first.
      LineVBinding verticalDivider = LineVBinding.bind(xpopupDivider1);

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }
      LineHBinding horizontalDivider = LineHBinding.bind(xpopupDivider2);

      // The cast throws ClassCastException if the given root is not a LinearLayout, for example a
      // view taken from another layout.
      return new DialogUpdatePcBaseBinding((LinearLayout) rootView, cancel, confirm, content,
          desc, title, webView, verticalDivider, horizontalDivider);
    }
    // Reached only through a break, when id still holds the lookup that failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
