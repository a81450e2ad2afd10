/*
 * Binds the QR-code login layout, a FrameLayout root, to seven typed child fields: four TextViews,
 * an RImageView avatar and two ImageViews. inflate always hands off to bind. bind resolves the
 * children in a fixed order, stops at the first one that is absent and throws NullPointerException
 * naming it. So an instance exists only when all seven were found.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.RImageView;

/**
 * Holds the root and its children as final public fields, set once in the constructor.
 */
public final class ScanQrcodeLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView authLogin;

  @NonNull
  public final RImageView avatar;

  @NonNull
  public final TextView clearAuthLogin;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView name;

  public ScanQrcodeLoginLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authLogin, @NonNull RImageView avatar, @NonNull TextView clearAuthLogin,
      @NonNull ImageView closeImg, @NonNull ImageView gameIcon, @NonNull TextView gameName,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.authLogin = authLogin;
    this.avatar = avatar;
    this.clearAuthLogin = clearAuthLogin;
    this.closeImg = closeImg;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrcodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrcodeLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, and false keeps it from
    // attaching. The root is added below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_qrcode_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrcodeLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.auth_login;
      TextView authLogin = ViewBindings.findChildViewById(rootView, id);
      if (authLogin == null) {
        break missingId;
      }

      id = R.id.avatar;
      RImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.clear_auth_login;
      TextView clearAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (clearAuthLogin == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every earlier check passed.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new ScanQrcodeLoginLayoutBinding((FrameLayout) rootView, authLogin, avatar,
          clearAuthLogin, closeImg, gameIcon, gameName, name);
    }
    // id names the first missing child. For example, it names clear_auth_login when auth_login and
    // avatar were found but clear_auth_login was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
