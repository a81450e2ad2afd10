/*
 * Binds the Windows key item: a root RFrameLayout, exposed both as rootView and as rootLayout,
 * plus a key icon and a key label. bind casts the root first, then finds the icon and the text by
 * id in that order. If either is absent, it throws with that id's name.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemWinKeyBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  /**
   * Holds the same object as rootView, because both are filled from the inflated root.
   */
  @NonNull
  public final RFrameLayout rootLayout;

  @NonNull
  public final ImageView keyIcon;

  @NonNull
  public final TextView keyText;

  public ItemWinKeyBinding(@NonNull RFrameLayout rootView, @NonNull RFrameLayout rootLayout,
      @NonNull ImageView keyIcon, @NonNull TextView keyText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.keyIcon = keyIcon;
    this.keyText = keyText;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWinKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_win_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinKeyBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    RFrameLayout rootLayout = (RFrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.ic_key;
      ImageView keyIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the rootView and rootLayout fields with one view.
      return new ItemWinKeyBinding(rootLayout, rootLayout, keyIcon, keyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
