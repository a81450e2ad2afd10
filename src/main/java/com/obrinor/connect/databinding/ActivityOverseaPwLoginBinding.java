/*
 * Binds the activity_oversea_pw_login layout. Its FrameLayout root holds account and password
 * fields, a login control, a close image, a container and an included agreement block. bind finds
 * each child by id in a fixed order and wraps the included block in its own
 * OverseaLoginAgreementBinding, so that class's checks run here too. The first id found missing
 * stops the search, and the resulting exception reports it by name.
 */
package com.obrinor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.connect.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityOverseaPwLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding rather than a plain View, giving callers the included block's checkbox and
   * both text views.
   */
  @NonNull
  public final OverseaLoginAgreementBinding checkContainer;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final RTextView login;

  public ActivityOverseaPwLoginBinding(@NonNull FrameLayout rootView,
      @NonNull OverseaLoginAgreementBinding checkContainer, @NonNull ImageView closeImg,
      @NonNull LinearLayout container, @NonNull EditText editAccount, @NonNull EditText editPwd,
      @NonNull RTextView login) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.closeImg = closeImg;
    this.container = container;
    this.editAccount = editAccount;
    this.editPwd = editPwd;
    this.login = login;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverseaPwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseaPwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned as is; it is only added to the parent
    // afterwards, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_oversea_pw_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseaPwLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the code after this block can name the first absent view.
    missingId: {
      id = R.id.checkContainer;
      View checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }
      // The nested bind runs at once. A view missing inside the included block therefore throws
      // from there, before close_img and the later ids are checked. The included root must also be
      // a LinearLayout for that bind to succeed.
      OverseaLoginAgreementBinding binding_checkContainer = OverseaLoginAgreementBinding.bind(checkContainer);

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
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

      id = R.id.login;
      RTextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new ActivityOverseaPwLoginBinding((FrameLayout) rootView, binding_checkContainer,
          closeImg, container, editAccount, editPwd, login);
    }
    // The resource name of the missing id becomes the exception message, e.g. package:id/edit_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
