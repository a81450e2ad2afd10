/*
 * Holds typed references to the views of activity_forget_pwd: phone, code and new-password fields,
 * the get_verify_code text, a header and a submit button. inflate builds the tree and calls bind,
 * which resolves each id in a fixed order and passes the results to the constructor; the first id
 * not found ends binding with a NullPointerException naming it.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final EditText newPwd;

  /**
   * submit is an RTextView from the com.ruffian widget library, so the view under that id must be
   * of that type.
   */
  @NonNull
  public final RTextView submit;

  public ActivityForgetPwdBinding(@NonNull LinearLayout root, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull TextView getVerifyCode, @NonNull FrameLayout header,
      @NonNull EditText newPwd, @NonNull RTextView submit) {
    this.root = root;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.getVerifyCode = getVerifyCode;
    this.header = header;
    this.newPwd = newPwd;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; the manual addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.get_verify_code;
      TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCode == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.new_pwd;
      EditText newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.submit;
      RTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a LinearLayout; the header is a separate
      // FrameLayout child, not the root.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, editCode, editPhone,
          getVerifyCode, header, newPwd, submit);
    }
    // Reached only by break, where id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
