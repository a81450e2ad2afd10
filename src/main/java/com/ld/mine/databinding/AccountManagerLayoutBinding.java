/*
 * Holds typed references to the views of account_manager_layout: a list, its heading text, and the
 * cancel-account and exit-login containers. inflate builds the tree and calls bind, which resolves
 * each child by id in a fixed order and passes them to the constructor; a missing child ends
 * binding with a NullPointerException that names its resource.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class AccountManagerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout cancelAccount;

  @NonNull
  public final TextView cancelAccountText;

  @NonNull
  public final LinearLayout exitLogin;

  @NonNull
  public final TextView menuName;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public AccountManagerLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout cancelAccount, @NonNull TextView cancelAccountText,
      @NonNull LinearLayout exitLogin, @NonNull TextView menuName,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.cancelAccount = cancelAccount;
    this.cancelAccountText = cancelAccountText;
    this.exitLogin = exitLogin;
    this.menuName = menuName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the new root; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountManagerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_account;
      LinearLayout cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.cancel_account_text;
      TextView cancelAccountText = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountText == null) {
        break missingId;
      }

      id = R.id.exit_login;
      LinearLayout exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout for this cast to succeed.
      return new AccountManagerLayoutBinding((LinearLayout) rootView, cancelAccount,
          cancelAccountText, exitLogin, menuName, recyclerView);
    }
    // Only reached via break, with id holding the lookup that returned null; getResourceName gives
    // its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
