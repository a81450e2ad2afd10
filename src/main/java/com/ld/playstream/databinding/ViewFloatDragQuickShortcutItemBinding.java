/*
 * Binds one quick-shortcut entry from the view_float_drag_quick_shortcut_item layout: a
 * FrameLayout root holding an RFrameLayout button and its label text. inflate creates the tree and
 * hands the root to bind. bind needs both children, finds each among the root's descendants, and
 * reports the first missing one by resource name in a NullPointerException.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ViewFloatDragQuickShortcutItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout quickShortcutsBtn;

  @NonNull
  public final TextView quickShortcutsBtnTxt;

  public ViewFloatDragQuickShortcutItemBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout quickShortcutsBtn, @NonNull TextView quickShortcutsBtnTxt) {
    this.rootView = rootView;
    this.quickShortcutsBtn = quickShortcutsBtn;
    this.quickShortcutsBtnTxt = quickShortcutsBtnTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false; the
    // optional addView below attaches the returned root.
    View root = inflater.inflate(R.layout.view_float_drag_quick_shortcut_item, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatDragQuickShortcutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the message names
      // quickShortcutsBtn.
      id = R.id.quickShortcutsBtn;
      RFrameLayout quickShortcutsBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickShortcutsBtn == null) {
        break missingId;
      }

      id = R.id.quickShortcutsBtnTxt;
      TextView quickShortcutsBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (quickShortcutsBtnTxt == null) {
        break missingId;
      }

      // The root is cast without a check; a non-FrameLayout root passes both lookups and then
      // throws ClassCastException.
      return new ViewFloatDragQuickShortcutItemBinding((FrameLayout) rootView, quickShortcutsBtn,
          quickShortcutsBtnTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
