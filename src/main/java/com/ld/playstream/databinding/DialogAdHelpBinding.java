/*
 * Binds dialog_ad_help, a FrameLayout root with one ImageButton and seven TextViews, to typed
 * final fields. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an existing tree straight to bind. bind is all-or-nothing: it
 * builds the object only after every one of its eight ids resolves, and otherwise throws with the
 * name of the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogAdHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView des1;

  @NonNull
  public final TextView des2;

  @NonNull
  public final TextView des3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * The constructor does no checks of its own and relies on bind having resolved every view.
   * Building one by hand with nulls would break the non-null promise on the fields.
   */
  public DialogAdHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull TextView des1, @NonNull TextView des2, @NonNull TextView des3,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3) {
    this.rootView = rootView;
    this.close = close;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent, which bind relies on when it
    // casts to FrameLayout. A true attachToParent below then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failed id behind for the message
    // after the block.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.des1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      TextView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des3;
      TextView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.title;
      // title and title1 to title3 are separate ids, each looked up on its own. The walk stops at
      // the first absent one in this order.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Arguments are positional. The des and title parameters share the type TextView, so
      // swapping two would still compile but wire the wrong views.
      return new DialogAdHelpBinding((FrameLayout) rootView, close, des1, des2, des3, title, title1,
          title2, title3);
    }
    // getResourceName turns the int id back into a resource name, so the error names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
