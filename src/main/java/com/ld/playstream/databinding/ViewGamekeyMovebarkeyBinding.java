/*
 * Wraps an inflated view_gamekey_movebarkey layout and holds typed references to its root
 * ConstraintLayout and two ImageViews, iv_background and iv_ball. Both inflate overloads end in
 * bind. bind looks up each child by id and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewGamekeyMovebarkeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBall;

  public ViewGamekeyMovebarkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBall) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivBall = ivBall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamekeyMovebarkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params derived from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamekeyMovebarkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below. A null parent with attachToParent true therefore fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_gamekey_movebarkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamekeyMovebarkeyBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw with id still holding the id being searched. Lookups
    // run in field order, so if iv_background is found but iv_ball is missing, the message names
    // iv_ball.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_ball;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than the missing-view error if the layout's
      // root is not a ConstraintLayout.
      return new ViewGamekeyMovebarkeyBinding((ConstraintLayout) rootView, ivBackground, ivBall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
