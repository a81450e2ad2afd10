/*
 * Binds the tablet form of a quick-shortcut entry from the
 * view_float_drag_quick_shortcut_item_tablet layout: a FrameLayout root with an RFrameLayout
 * button and a LinearLayout container in place of the label. inflate builds the tree and defers to
 * bind. bind requires both ids and throws a NullPointerException naming the first one not found
 * among the root's descendants.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ViewFloatDragQuickShortcutItemTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout quickShortcutsBtn;

  @NonNull
  public final LinearLayout shortcutContainer;

  public ViewFloatDragQuickShortcutItemTabletBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout quickShortcutsBtn, @NonNull LinearLayout shortcutContainer) {
    this.rootView = rootView;
    this.quickShortcutsBtn = quickShortcutsBtn;
    this.shortcutContainer = shortcutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemTabletBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the entry's own root is returned; a given parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.view_float_drag_quick_shortcut_item_tablet, parent,
        false);
    // Attaching is done here instead, which needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemTabletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickShortcutsBtn;
      RFrameLayout quickShortcutsBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickShortcutsBtn == null) {
        break missingId;
      }

      // shortcutContainer is found by its own id below the root, unlike bindings whose container
      // is the root itself.
      id = R.id.shortcutContainer;
      LinearLayout shortcutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContainer == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type throws ClassCastException after both
      // lookups succeed.
      return new ViewFloatDragQuickShortcutItemTabletBinding((FrameLayout) rootView,
          quickShortcutsBtn, shortcutContainer);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
