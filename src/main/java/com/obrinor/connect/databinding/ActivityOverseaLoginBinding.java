/*
 * Holds direct references to the views of the activity_oversea_login layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up four children by id and
 * throws, naming the id, if any is absent. The layout's root must be a FrameLayout, because bind
 * casts it to one.
 */
package com.obrinor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linesdk.widget.LoginButton;
import com.obrinor.connect.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityOverseaLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final RLinearLayout loginByGoogle;

  @NonNull
  public final LoginButton loginByLine;

  @NonNull
  public final TextView passwordLogin;

  public ActivityOverseaLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerMain, @NonNull RLinearLayout loginByGoogle,
      @NonNull LoginButton loginByLine, @NonNull TextView passwordLogin) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.loginByGoogle = loginByGoogle;
    this.loginByLine = loginByLine;
    this.passwordLogin = passwordLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverseaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. attachToRoot is false, so
    // the inflated root is what is returned, and attaching happens below. With attachToParent
    // true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_oversea_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseaLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its search, so breaking out of this block leaves id holding the
    // first missing view. The code after the block reports that id, e.g. if containerMain is found
    // but login_by_google is not, the message names login_by_google.
    missingId: {
      id = R.id.containerMain;
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.login_by_google;
      RLinearLayout loginByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginByGoogle == null) {
        break missingId;
      }

      id = R.id.login_by_line;
      LoginButton loginByLine = ViewBindings.findChildViewById(rootView, id);
      if (loginByLine == null) {
        break missingId;
      }

      id = R.id.passwordLogin;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityOverseaLoginBinding((FrameLayout) rootView, containerMain, loginByGoogle,
          loginByLine, passwordLogin);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
