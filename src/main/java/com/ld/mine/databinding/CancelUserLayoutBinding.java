/*
 * Gives typed access to the cancel-user layout, a LinearLayout root with an action button, a code
 * label, a message input, a phone text view and a tips label. inflate builds the layout from
 * R.layout.cancel_user_layout and passes the root to bind. bind resolves five children by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class CancelUserLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view under bind_msg_btn is typed RTextView here, so the layout must put an RTextView, or a
   * subclass, at that id, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RTextView bindMsgButton;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final EditText msgEditText;

  /**
   * Although named like an input, this field is typed TextView and bound from phone_et, so callers
   * get only TextView methods without a cast.
   */
  @NonNull
  public final TextView phoneEditText;

  @NonNull
  public final TextView tipsText;

  public CancelUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView bindMsgButton, @NonNull TextView codeView,
      @NonNull EditText msgEditText, @NonNull TextView phoneEditText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.bindMsgButton = bindMsgButton;
    this.codeView = codeView;
    this.msgEditText = msgEditText;
    this.phoneEditText = phoneEditText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelUserLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bind_msg_btn;
      RTextView bindMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (bindMsgButton == null) {
        break missingId;
      }

      id = R.id.code;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.msg_et;
      EditText msgEditText = ViewBindings.findChildViewById(rootView, id);
      if (msgEditText == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextView phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CancelUserLayoutBinding((LinearLayout) rootView, bindMsgButton, codeView,
          msgEditText, phoneEditText, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
