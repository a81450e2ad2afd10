/*
 * Holds typed references to the views of the act_login layout: account and password fields, the
 * login button, code, one-click and forget-password texts, a close image, a container and an
 * included agreement section. inflate creates the tree and passes it to bind, which resolves each
 * id in turn, wraps the agreement include in LoginAgreementBinding, and hands everything to the
 * constructor. The first missing id stops binding with a NullPointerException naming it.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class ActLoginBinding implements ViewBinding {
  /**
   * The root type is FrameLayout, so the cast in bind requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The agreement area is an included layout, exposed as its nested binding rather than a raw
   * view.
   */
  @NonNull
  public final LoginAgreementBinding checkContainer;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView codeLogin;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final TextView forgetPwd;

  /**
   * login is an RTextView from the com.ruffian widget library; a plain TextView under that id
   * would fail the assignment in bind.
   */
  @NonNull
  public final RTextView login;

  @NonNull
  public final TextView oneClickLogin;

  public ActLoginBinding(@NonNull FrameLayout root, @NonNull LoginAgreementBinding checkContainer,
      @NonNull ImageView closeImg, @NonNull TextView codeLogin, @NonNull LinearLayout container,
      @NonNull EditText editAccount, @NonNull EditText editPwd, @NonNull TextView forgetPwd,
      @NonNull RTextView login, @NonNull TextView oneClickLogin) {
    this.root = root;
    this.checkContainer = checkContainer;
    this.closeImg = closeImg;
    this.codeLogin = codeLogin;
    this.container = container;
    this.editAccount = editAccount;
    this.editPwd = editPwd;
    this.forgetPwd = forgetPwd;
    this.login = login;
    this.oneClickLogin = oneClickLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of the parent; the
    // explicit addView then attaches it, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkContainer;
      View checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }
      // Bound right after its lookup succeeds; LoginAgreementBinding.bind may throw for its own
      // missing children before the remaining views here are checked.
      LoginAgreementBinding binding_checkContainer = LoginAgreementBinding.bind(checkContainer);

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.code_login;
      TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.login;
      RTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.one_click_login;
      TextView oneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (oneClickLogin == null) {
        break missingId;
      }

      return new ActLoginBinding((FrameLayout) rootView, binding_checkContainer, closeImg, codeLogin,
          container, editAccount, editPwd, forgetPwd, login, oneClickLogin);
    }
    // The labeled block is left early only by break, so id still holds the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
