/*
 * Binds the view_gamekey_showinputkey layout to a ConstraintLayout root with two ImageViews and
 * two AppCompatTextViews, tv_key and tv_keyCode. The inflate overloads create the tree and pass
 * its root to bind. bind searches the root's descendants for each id in turn and builds the
 * binding only when all four are found. Otherwise it throws with the resource name of the first id
 * that came back null.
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

public final class ViewGamekeyShowinputkeyBinding implements ViewBinding {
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

  public ViewGamekeyShowinputkeyBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewGamekeyShowinputkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamekeyShowinputkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_gamekey_showinputkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamekeyShowinputkeyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump to the same throw. Because id is set just
    // before each search, if tv_key is missing while both ImageViews exist, the message names
    // tv_key.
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

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException instead of returning.
      return new ViewGamekeyShowinputkeyBinding((ConstraintLayout) rootView, ivBackground, ivKeyImg,
          tvKey, tvKeyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
