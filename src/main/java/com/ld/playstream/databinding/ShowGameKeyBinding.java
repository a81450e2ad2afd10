/*
 * Holds typed references to the show_game_key layout, whose root is an RLinearLayout. bind needs
 * just one lookup, the ImageView with id iv_lunch_key_close. The content field is the root itself,
 * so content and rootView point to the same view.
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
import com.ruffian.library.widget.RLinearLayout;

public final class ShowGameKeyBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout content;

  @NonNull
  public final ImageView lunchKeyClose;

  /**
   * The parameter order (root, close view, content) differs from the order the fields are
   * declared, so callers must pass the ImageView second.
   */
  public ShowGameKeyBinding(@NonNull RLinearLayout rootView, @NonNull ImageView lunchKeyClose,
      @NonNull RLinearLayout content) {
    this.rootView = rootView;
    this.content = content;
    this.lunchKeyClose = lunchKeyClose;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowGameKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the view is attached by addView after
   * being inflated unattached.
   */
  @NonNull
  public static ShowGameKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_game_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowGameKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_lunch_key_close;
      ImageView lunchKeyClose = ViewBindings.findChildViewById(rootView, id);
      if (lunchKeyClose == null) {
        break missingId;
      }

      // content comes from casting the root, not from a lookup. A root of another type therefore
      // throws ClassCastException here, not the missing-view NullPointerException.
      RLinearLayout content = (RLinearLayout) rootView;

      return new ShowGameKeyBinding((RLinearLayout) rootView, lunchKeyClose, content);
    }
    // Only reached when iv_lunch_key_close is absent, the one id set in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
