/*
 * Gives typed access to the phone-binding form: two input rows, each a LinearLayout with an
 * EditText, plus two buttons, a code label and a tips label. inflate builds the layout from
 * R.layout.bind_phone_number_layout and passes the root to bind. bind resolves eight children by
 * id within that root, in declaration order, and returns them with the root in a binding. A
 * missing id stops the lookups at that point and raises a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class BindPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button bindMsgButton;

  @NonNull
  public final Button bindPhoneButton;

  /**
   * The code label is typed TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final EditText msgEditText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView tipsText;

  public BindPhoneNumberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button bindMsgButton, @NonNull Button bindPhoneButton, @NonNull TextView codeView,
      @NonNull LinearLayout msgLayout, @NonNull EditText msgEditText,
      @NonNull LinearLayout phoneLayout, @NonNull EditText phoneEditText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.bindMsgButton = bindMsgButton;
    this.bindPhoneButton = bindPhoneButton;
    this.codeView = codeView;
    this.msgLayout = msgLayout;
    this.msgEditText = msgEditText;
    this.phoneLayout = phoneLayout;
    this.phoneEditText = phoneEditText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static BindPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are searched only inside rootView, so the same ids used in other layouts, such as
      // bind_msg_btn or code, do not clash here.
      id = R.id.bind_msg_btn;
      Button bindMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (bindMsgButton == null) {
        break missingId;
      }

      id = R.id.bind_phone_btn;
      Button bindPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneButton == null) {
        break missingId;
      }

      id = R.id.code;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // The row container (msg) and its input (msg_et) have separate ids, so removing either from
      // the layout fails binding independently. The phone and phone_et pair works the same way.
      id = R.id.msg;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msg_et;
      EditText msgEditText = ViewBindings.findChildViewById(rootView, id);
      if (msgEditText == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new BindPhoneNumberLayoutBinding((FrameLayout) rootView, bindMsgButton,
          bindPhoneButton, codeView, msgLayout, msgEditText, phoneLayout, phoneEditText, tipsText);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
