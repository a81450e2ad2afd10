/*
 * Gives typed access to the dialog_room_lock layout: cancel and confirm buttons, title,
 * description and content text, and two dividers. It has the same view set as the room-code dialog
 * minus the copy button and due-time label. Callers get an instance from inflate, or from bind
 * when they already hold the inflated view; bind checks that every required child exists before it
 * builds the object.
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

public final class DialogRoomLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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
   * Holds what LineVBinding.bind returned for xpopup_divider1; the second divider stays a raw
   * View.
   */
  @NonNull
  public final LineVBinding divider1Binding;

  @NonNull
  public final View divider2;

  public DialogRoomLockBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull LineVBinding divider1Binding, @NonNull View divider2) {
    this.rootView = rootView;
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
  public static DialogRoomLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root that carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself, not parent,
    // which the cast in bind depends on. A true flag with a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_room_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break jumps past the constructor call to the error path with id still holding the ID
    // that failed. Only the first missing view in this order is reported: a layout lacking both
    // tv_desc and tv_title reports tv_desc.
    missingId: {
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
      // Safe from null input only because the check just above breaks out when xpopup_divider1 is
      // absent.
      LineVBinding divider1Binding = LineVBinding.bind(divider1);

      id = R.id.xpopup_divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogRoomLockBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvDesc, tvTitle, divider1Binding, divider2);
    }
    // Builds the message from the resource name of the ID that failed, e.g. one ending in
    // id/tv_title, rather than from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
