/*
 * Gives typed access to the dialog_room_operator layout: a row holding a Switch and its title,
 * cancel and confirm text, a title, and two dividers. Unlike the room-code and room-lock bindings,
 * both dividers here are kept through helper bindings, one a LineVBinding and one a LineHBinding.
 * bind finds each child in a fixed order and throws for the first one missing; the inflate
 * overloads create the layout and then call bind.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogRoomOperatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkItem;

  /**
   * Typed as a Switch despite its name, and found under ID ckb.
   */
  @NonNull
  public final Switch checkBox;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LineVBinding divider1Binding;

  /**
   * Built with LineHBinding, while divider1Binding uses LineVBinding; each is made from its own
   * divider view.
   */
  @NonNull
  public final LineHBinding divider2Binding;

  public DialogRoomOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkItem, @NonNull Switch checkBox, @NonNull TextView itemTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull LineVBinding divider1Binding, @NonNull LineHBinding divider2Binding) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.checkBox = checkBox;
    this.itemTitle = itemTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.divider1Binding = divider1Binding;
    this.divider2Binding = divider2Binding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so inflate returns the LinearLayout root rather than parent; attaching is done
    // separately below. Passing attachToParent true with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_room_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomOperatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before looking up the view, so after a break id holds the first ID not
    // found. With check_item and ckb present but item_title missing, the exception names
    // item_title and no later lookup runs.
    missingId: {
      id = R.id.check_item;
      LinearLayout checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.ckb;
      Switch checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View divider1;
      divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // xpopup_divider1 is known to be non-null here because the check above would have broken
      // out.
      LineVBinding divider1Binding = LineVBinding.bind(divider1);

      id = R.id.xpopup_divider2;
      View divider2;
      divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // Reached only after xpopup_divider2 was found, so LineHBinding.bind receives a non-null
      // view.
      LineHBinding divider2Binding = LineHBinding.bind(divider2);

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogRoomOperatorBinding((LinearLayout) rootView, checkItem, checkBox, itemTitle,
          tvCancel, tvConfirm, tvTitle, divider1Binding, divider2Binding);
    }
    // Reports the full resource name of the failing ID, such as one ending in id/ckb, instead of
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
