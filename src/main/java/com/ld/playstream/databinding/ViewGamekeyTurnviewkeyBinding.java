/*
 * Exposes the view_gamekey_turnviewkey layout as a ConstraintLayout root plus two ImageViews and
 * two AppCompatTextViews, tv_key and tv_keyCode. The inflate overloads inflate the layout and
 * forward the root to bind. bind checks each id in order, returning a binding whose fields are all
 * non-null. If a lookup fails, it stops and throws with the name of the id it was seeking.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewGamekeyTurnviewkeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivKeyImg;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvKeyCode;

  public ViewGamekeyTurnviewkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivKeyImg,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvKeyCode) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivKeyImg = ivKeyImg;
    this.tvKey = tvKey;
    this.tvKeyCode = tvKeyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamekeyTurnviewkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamekeyTurnviewkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater; the root is added below only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gamekey_turnviewkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamekeyTurnviewkeyBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and keeps id at the failed lookup. For instance,
    // if iv_keyImg is missing, tv_key and tv_keyCode are never searched and the message names
    // iv_keyImg.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_keyImg;
      ImageView ivKeyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyImg == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_keyCode;
      AppCompatTextView tvKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyCode == null) {
        break missingId;
      }

      // Constructing here means all four children were found; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ViewGamekeyTurnviewkeyBinding((ConstraintLayout) rootView, ivBackground, ivKeyImg,
          tvKey, tvKeyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
