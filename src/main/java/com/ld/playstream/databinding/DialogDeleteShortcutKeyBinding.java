/*
 * Binds the dialog_delete_shortcut_key layout to its FrameLayout root and one RFrameLayout child
 * found under fl_content. Both inflate overloads end in bind, which builds the binding only if
 * that child exists and otherwise throws NullPointerException with the id's resource name.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class DialogDeleteShortcutKeyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A separate view from rootView: the child at fl_content, typed RFrameLayout, while the root
   * itself is only required to be a FrameLayout.
   */
  @NonNull
  public final RFrameLayout contentLayout;

  public DialogDeleteShortcutKeyBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteShortcutKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteShortcutKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added with
    // parent.addView after inflating with attach false.
    View root = inflater.inflate(R.layout.dialog_delete_shortcut_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteShortcutKeyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fl_content;
      RFrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView is cast to plain FrameLayout, so any FrameLayout subclass is accepted as the
      // root.
      return new DialogDeleteShortcutKeyBinding((FrameLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
