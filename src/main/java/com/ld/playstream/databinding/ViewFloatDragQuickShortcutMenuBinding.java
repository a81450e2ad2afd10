/*
 * Binds the view_float_drag_quick_shortcut_menu layout: a LinearLayout root with a tip area (an
 * RFrameLayout and its TextView) and a RecyclerView. inflate builds the tree and calls bind. bind
 * finds the three required children in order and throws a NullPointerException naming the first
 * absent id. It then uses the root itself as container, so rootView and container are always the
 * same object.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ViewFloatDragQuickShortcutMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RFrameLayout menuTipLayout;

  @NonNull
  public final TextView menuTipView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: container comes last here, so callers building this
   * holder directly must pass arguments in this order.
   */
  public ViewFloatDragQuickShortcutMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RFrameLayout menuTipLayout, @NonNull TextView menuTipView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.menuTipLayout = menuTipLayout;
    this.menuTipView = menuTipView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatDragQuickShortcutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the following step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_float_drag_quick_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it naming the missing view; menuTipLayout is
    // checked first, then menuTipView, then recyclerView.
    missingId: {
      id = R.id.menuTipLayout;
      RFrameLayout menuTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTipLayout == null) {
        break missingId;
      }

      id = R.id.menuTipView;
      TextView menuTipView = ViewBindings.findChildViewById(rootView, id);
      if (menuTipView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container comes from casting the root, not from a lookup, because findChildViewById only
      // searches the root's descendants. The cast happens after all lookups, so a non-LinearLayout
      // root fails only with ClassCastException once every child was found.
      LinearLayout container = (LinearLayout) rootView;

      return new ViewFloatDragQuickShortcutMenuBinding((LinearLayout) rootView, menuTipLayout,
          menuTipView, recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
