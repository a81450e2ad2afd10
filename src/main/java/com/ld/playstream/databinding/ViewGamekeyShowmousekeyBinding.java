/*
 * Provides typed access to the view_gamekey_showmousekey layout: a ConstraintLayout root, two
 * ImageViews, and two AppCompatTextViews named tvKeyMouse and tvKeyName. Both inflate overloads
 * inflate the layout and then call bind on its root. bind resolves the four children by id in
 * field order and constructs the binding only after all of them are non-null. A missing child
 * makes it throw a NullPointerException carrying that child's resource name.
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

public final class ViewGamekeyShowmousekeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivKeyImg;

  @NonNull
  public final AppCompatTextView tvKeyMouse;

  @NonNull
  public final AppCompatTextView tvKeyName;

  public ViewGamekeyShowmousekeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivKeyImg,
      @NonNull AppCompatTextView tvKeyMouse, @NonNull AppCompatTextView tvKeyName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivKeyImg = ivKeyImg;
    this.tvKeyMouse = tvKeyMouse;
    this.tvKeyName = tvKeyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamekeyShowmousekeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamekeyShowmousekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; the optional addView afterwards is what attaches it, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_gamekey_showmousekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamekeyShowmousekeyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out reports exactly the child that was absent.
    // For example, with both ImageViews present and tv_key_mouse absent, tv_keyName is never
    // searched and the error names tv_key_mouse.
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

      id = R.id.tv_key_mouse;
      // Each result is cast to the declared widget type on assignment, so a view of a different
      // class with this id throws ClassCastException.
      AppCompatTextView tvKeyMouse = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyMouse == null) {
        break missingId;
      }

      id = R.id.tv_keyName;
      AppCompatTextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException replaces the normal result.
      return new ViewGamekeyShowmousekeyBinding((ConstraintLayout) rootView, ivBackground, ivKeyImg,
          tvKeyMouse, tvKeyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
