/*
 * Holds typed references to the root ConstraintLayout and five descendants of the
 * view_gamekey_normalkey layout: two ImageViews, a GameButtonRippleView, an AppCompatTextView and
 * a GameButtonNameTextView. The two inflate overloads create the view tree and hand its root to
 * bind. bind resolves every child by id before constructing the binding, so a returned instance
 * never holds a null field. If any child is absent, bind throws a NullPointerException naming the
 * first unresolved id.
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
import com.prinono.cloud.view.game.keywidget.GameButtonNameTextView;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;

public final class ViewGamekeyNormalkeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivKeyImg;

  @NonNull
  public final GameButtonRippleView rippleView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final GameButtonNameTextView tvKeyName;

  public ViewGamekeyNormalkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivKeyImg,
      @NonNull GameButtonRippleView rippleView, @NonNull AppCompatTextView tvDesc,
      @NonNull GameButtonNameTextView tvKeyName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivKeyImg = ivKeyImg;
    this.rippleView = rippleView;
    this.tvDesc = tvDesc;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamekeyNormalkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamekeyNormalkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_gamekey_normalkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamekeyNormalkeyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves the id
    // of that child for the error message. For example, a layout lacking rippleView fails after
    // the two ImageViews resolve, and the message names rippleView.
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

      id = R.id.rippleView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id of another class throws ClassCastException here rather than being
      // reported as missing.
      GameButtonRippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_keyName;
      GameButtonNameTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a ConstraintLayout
      // or this cast throws.
      return new ViewGamekeyNormalkeyBinding((ConstraintLayout) rootView, ivBackground, ivKeyImg,
          rippleView, tvDesc, tvKeyName);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
