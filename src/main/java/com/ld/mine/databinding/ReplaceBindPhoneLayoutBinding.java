/*
 * Binds the replace_bind_phone_layout resource: a FrameLayout root plus thirteen descendants found
 * by id. These are two EditText inputs, two RTextView buttons, three LinearLayout containers and
 * six TextViews. Each inflate overload creates the view tree and passes its root to bind, which
 * runs one lookup per field and stops at the first absent id. Fields are final and set only by the
 * constructor, so a binding always points at the views it was built from.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class ReplaceBindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageTips;

  @NonNull
  public final RTextView msgButton;

  @NonNull
  public final EditText newPhone;

  @NonNull
  public final RTextView newPhoneButton;

  @NonNull
  public final LinearLayout newPhoneContainer;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView replacePhoneBtn;

  @NonNull
  public final TextView tips;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final TextView verifyCodeBtn;

  /**
   * The constructor stores its arguments without checking them. Only bind guarantees that every
   * view actually came from the given root.
   */
  public ReplaceBindPhoneLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageTips,
      @NonNull RTextView msgButton, @NonNull EditText newPhone,
      @NonNull RTextView newPhoneButton, @NonNull LinearLayout newPhoneContainer,
      @NonNull LinearLayout phoneContainer, @NonNull TextView phoneName, @NonNull TextView phoneTv,
      @NonNull TextView replacePhoneBtn, @NonNull TextView tips, @NonNull EditText verifyCode,
      @NonNull TextView verifyCodeBtn) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageTips = messageTips;
    this.msgButton = msgButton;
    this.newPhone = newPhone;
    this.newPhoneButton = newPhoneButton;
    this.newPhoneContainer = newPhoneContainer;
    this.phoneContainer = phoneContainer;
    this.phoneName = phoneName;
    this.phoneTv = phoneTv;
    this.replacePhoneBtn = replacePhoneBtn;
    this.tips = tips;
    this.verifyCode = verifyCode;
    this.verifyCodeBtn = verifyCodeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's own root, not the parent. A
    // later addView attaches it when asked. With attachToParent true, a null parent leads to a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.replace_bind_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in a fixed order and the first null ends them. For example, if new_phone and
    // verify_code were both absent, only new_phone would be reported, because it is checked fourth
    // and the break skips the rest.
    missingId: {
      id = R.id.message_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // view carries it.
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_tips;
      TextView messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.msg_button;
      RTextView msgButton = ViewBindings.findChildViewById(rootView, id);
      if (msgButton == null) {
        break missingId;
      }

      id = R.id.new_phone;
      EditText newPhone = ViewBindings.findChildViewById(rootView, id);
      if (newPhone == null) {
        break missingId;
      }

      id = R.id.new_phone_button;
      RTextView newPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneButton == null) {
        break missingId;
      }

      id = R.id.new_phone_container;
      LinearLayout newPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.replace_phone_btn;
      TextView replacePhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (replacePhoneBtn == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_btn;
      TextView verifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ReplaceBindPhoneLayoutBinding((FrameLayout) rootView, messageContainer,
          messageTips, msgButton, newPhone, newPhoneButton, newPhoneContainer, phoneContainer,
          phoneName, phoneTv, replacePhoneBtn, tips, verifyCode, verifyCodeBtn);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/new_phone, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
