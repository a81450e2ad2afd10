/*
 * Gives typed access to the views of the dialog_room_code layout: a copy button, a due-time label,
 * cancel and confirm buttons, three text fields and two dividers. Both inflate overloads end in
 * bind, which finds every required child by ID in a fixed order and only then calls the
 * constructor, which just stores the references. getRoot returns the LinearLayout at the top of
 * the layout, and every field points into that one view tree.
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
import com.ruffian.library.widget.RTextView;

public final class DialogRoomCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView copyButton;

  @NonNull
  public final TextView dueTime;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the result of LineVBinding.bind for the xpopup_divider1 view rather than the view
   * itself, while divider2 is kept as a plain View.
   */
  @NonNull
  public final LineVBinding divider1Binding;

  @NonNull
  public final View divider2;

  public DialogRoomCodeBinding(@NonNull LinearLayout rootView, @NonNull RTextView copyButton,
      @NonNull TextView dueTime, @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull LineVBinding divider1Binding, @NonNull View divider2) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.dueTime = dueTime;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.divider1Binding = divider1Binding;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root, which
    // bind needs to cast, while parent still supplies layout parameters; attaching happens by hand
    // below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so when a break leaves this block, id
    // names the view that was missing. Lookups run top to bottom and stop at the first failure: if
    // copy_button and dueTime are found but tv_cancel is not, the error names tv_cancel even when
    // later views are also absent.
    missingId: {
      id = R.id.copy_button;
      RTextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.dueTime;
      TextView dueTime = ViewBindings.findChildViewById(rootView, id);
      if (dueTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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
      // Runs only after xpopup_divider1 was found, so LineVBinding.bind is never handed null here.
      LineVBinding divider1Binding = LineVBinding.bind(divider1);

      id = R.id.xpopup_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException, after every lookup has already succeeded.
      return new DialogRoomCodeBinding((LinearLayout) rootView, copyButton, dueTime, tvCancel,
          tvConfirm, tvContent, tvDesc, tvTitle, divider1Binding, divider2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, so the exception text points at the missing entry, for example
    // one ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
