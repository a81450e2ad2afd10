/*
 * Holds typed references for dialog_input_pc_password: the root LinearLayout, the password
 * EditText, the close ImageView, and the cancel, confirm, input-tip and retry-tip TextViews. Both
 * inflate overloads end in bind, which looks up six ids in order, from et_password to
 * tv_retry_tip. It builds the binding only when all six exist. A missing one stops the search and
 * throws a NullPointerException carrying its resource name. Each call to inflate makes a new view
 * tree, so two bindings never share views.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

/**
 * Binding for dialog_input_pc_password: the password field, the first-try and retry tips, and
 * the close, cancel and confirm buttons.
 */
public final class DialogInputPcPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Being an EditText, the password is read through etPassword.getText() rather than a plain
   * TextView.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputTip;

  @NonNull
  public final TextView tvRetryTip;

  public DialogInputPcPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputTip, @NonNull TextView tvRetryTip) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputTip = tvInputTip;
    this.tvRetryTip = tvRetryTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPcPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so whoever adds
    // the view sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPcPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_input_pc_password, parent, false);
    if (attachToParent) {
      // This runs only after bind's input is fixed as the layout root; attaching here cannot
      // change which view bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPcPasswordBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.et_password;
      // The EditText type becomes a cast, so a plain TextView under et_password would throw
      // ClassCastException here instead of at a later use.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The two tips are separate views, and both are required; removing either from the layout
      // makes bind throw.
      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_retry_tip;
      TextView tvRetryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryTip == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException.
      return new DialogInputPcPasswordBinding((LinearLayout) rootView, etPassword, ivClose,
          tvCancel, tvConfirm, tvInputTip, tvRetryTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if et_password and iv_close are found but tv_cancel is missing, id holds
    // tv_cancel, so the message names it and the last three ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
