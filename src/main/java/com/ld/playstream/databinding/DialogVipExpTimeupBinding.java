/*
 * Binds the dialog_vip_exp_timeup layout, a LinearLayout root, to typed references for its close,
 * confirm and title children. Both inflate overloads inflate the layout and end in bind, which
 * finds the children by id in that order. A missing child makes bind throw a NullPointerException
 * carrying the name of the first id not found, so callers never receive a partly filled binding.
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

public final class DialogVipExpTimeupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView in this layout, unlike the ImageButton used for close in dialog_vip_expire; the
   * lookup type must match the layout's declaration.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView title;

  /**
   * Each parameter has a distinct type, so a misordered call from bind would fail to compile
   * rather than bind the wrong view.
   */
  public DialogVipExpTimeupBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RTextView confirm, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExpTimeupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; the root's layout_* attributes then have
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpTimeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, which is what bind searches from; the parent
    // must be non-null when attachToParent is true, because it is attached explicitly.
    View root = inflater.inflate(R.layout.dialog_vip_exp_timeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpTimeupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Checks run close, confirm, title; the first null ends the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogVipExpTimeupBinding((LinearLayout) rootView, close, confirm, title);
    }
    // Resolves the failing id to its resource name, so the message shows a readable name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
