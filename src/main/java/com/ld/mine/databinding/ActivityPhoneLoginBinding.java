/*
 * Holds typed references to the views of the phone-login layout. Both inflate overloads build the
 * layout from R.layout.activity_phone_login and pass its root to bind. bind looks up nine child
 * views by id within that root and wraps the checkContainer view in its own LoginAgreementBinding.
 * It then returns an object whose fields are final, so they keep the same views for its lifetime.
 * If any required id is absent, bind stops at the first one and throws a NullPointerException
 * naming that resource, so a layout that drops or renames an id fails when bound rather than
 * later.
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView accountLogin;

  /**
   * The nested layout under id checkContainer is exposed through its own binding, so its children
   * are reached through this object rather than through a plain View.
   */
  @NonNull
  public final LoginAgreementBinding checkContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final RTextView login;

  @NonNull
  public final TextView oneClickLogin;

  public ActivityPhoneLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountLogin, @NonNull LoginAgreementBinding checkContainer,
      @NonNull ImageView closeImage, @NonNull LinearLayout container,
      @NonNull EditText editCode, @NonNull EditText editPhoneNumber,
      @NonNull TextView getVerifyCode, @NonNull RTextView login,
      @NonNull TextView oneClickLogin) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.checkContainer = checkContainer;
    this.closeImage = closeImage;
    this.container = container;
    this.editCode = editCode;
    this.editPhoneNumber = editPhoneNumber;
    this.getVerifyCode = getVerifyCode;
    this.login = login;
    this.oneClickLogin = oneClickLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so inflation only uses parent for layout params and the
    // method returns the layout's own root. Attaching happens separately below, and attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break the code below knows which view
    // was missing. The order of the checks decides what is reported: a layout lacking both
    // account_login and login reports account_login.
    missingId: {
      id = R.id.account_login;
      TextView accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.checkContainer;
      View checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }
      LoginAgreementBinding binding_checkContainer = LoginAgreementBinding.bind(checkContainer);

      id = R.id.close_img;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.get_verify_code;
      TextView getVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (getVerifyCode == null) {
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

      // The root is cast to FrameLayout, so the layout's top-level element must be a FrameLayout
      // or this throws ClassCastException.
      return new ActivityPhoneLoginBinding((FrameLayout) rootView, accountLogin,
          binding_checkContainer, closeImage, container, editCode, editPhoneNumber, getVerifyCode,
          login, oneClickLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
