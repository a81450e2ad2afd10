/*
 * Binds the view_win_unlock layout, whose root is an RConstraintLayout. clUnlockRoot is not looked
 * up by ID: bind casts the root itself into that field, so rootView and clUnlockRoot refer to the
 * same object. The five other children are looked up in order and each is required; the first one
 * missing ends bind with a NullPointerException naming it.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class ViewWinUnlockBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  /**
   * The same object as rootView, because bind fills both fields from the view passed in.
   */
  @NonNull
  public final RConstraintLayout clUnlockRoot;

  @NonNull
  public final RFrameLayout flUnlockSetting;

  @NonNull
  public final ImageView ivUnlockSetting;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RTextView tvUnlock;

  public ViewWinUnlockBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clUnlockRoot, @NonNull RFrameLayout flUnlockSetting,
      @NonNull ImageView ivUnlockSetting, @NonNull View line1, @NonNull View line2,
      @NonNull RTextView tvUnlock) {
    this.rootView = rootView;
    this.clUnlockRoot = clUnlockRoot;
    this.flUnlockSetting = flUnlockSetting;
    this.ivUnlockSetting = ivUnlockSetting;
    this.line1 = line1;
    this.line2 = line2;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWinUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWinUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. The addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_win_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWinUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an RConstraintLayout fails with
      // ClassCastException even if every child exists. findChildViewById searches only children,
      // so a lookup by the root's ID would not find the root.
      RConstraintLayout clUnlockRoot = (RConstraintLayout) rootView;

      id = R.id.fl_unlock_setting;
      RFrameLayout flUnlockSetting = ViewBindings.findChildViewById(rootView, id);
      if (flUnlockSetting == null) {
        break missingId;
      }

      id = R.id.iv_unlock_setting;
      ImageView ivUnlockSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockSetting == null) {
        break missingId;
      }

      // line1 and line2 accept a child of any View type, since both are declared as View.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      RTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in clUnlockRoot.
      return new ViewWinUnlockBinding((RConstraintLayout) rootView, clUnlockRoot, flUnlockSetting,
          ivUnlockSetting, line1, line2, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
