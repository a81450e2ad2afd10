/*
 * Binds the dialog_pay_lang_select layout, a LinearLayout holding cancel and confirm RTextViews
 * and a StringRecyclerWheelView, to typed final fields. Either inflate overload produces the root
 * and calls bind. bind resolves the three ids in order and throws on the first that is absent, so
 * a returned holder always has all three views.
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
import com.ld.projectcore.view.recyclerwheelview.StringRecyclerWheelView;
import com.ruffian.library.widget.RTextView;

public final class DialogPayLangSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView cancel;

  @NonNull
  public final RTextView confirm;

  /**
   * Looked up by the id string_wheel_view. The holder only keeps the reference and sets no data on
   * it.
   */
  @NonNull
  public final StringRecyclerWheelView stringWheelView;

  public DialogPayLangSelectBinding(@NonNull LinearLayout rootView, @NonNull RTextView cancel,
      @NonNull RTextView confirm, @NonNull StringRecyclerWheelView stringWheelView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.stringWheelView = stringWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root comes back unattached.
   */
  @NonNull
  public static DialogPayLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_pay_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayLangSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cancel;
      RTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.string_wheel_view;
      StringRecyclerWheelView stringWheelView = ViewBindings.findChildViewById(rootView, id);
      if (stringWheelView == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top element is one; otherwise
      // ClassCastException is thrown.
      return new DialogPayLangSelectBinding((LinearLayout) rootView, cancel, confirm,
          stringWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
