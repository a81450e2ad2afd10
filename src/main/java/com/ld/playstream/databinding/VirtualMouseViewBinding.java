/*
 * Binds the virtual_mouse_view layout, a FrameLayout root with one required DragFloatMouseView
 * whose ID is mouse_view. inflate builds the tree, adds it to the parent only when attachToParent
 * is true, and passes the root to bind. bind wraps the root and the mouse view in a new binding,
 * or throws a NullPointerException naming the missing ID.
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
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;

public final class VirtualMouseViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DragFloatMouseView mouseView;

  public VirtualMouseViewBinding(@NonNull FrameLayout rootView,
      @NonNull DragFloatMouseView mouseView) {
    this.rootView = rootView;
    this.mouseView = mouseView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualMouseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualMouseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's own root rather than the
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.virtual_mouse_view, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualMouseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mouse_view;
      DragFloatMouseView mouseView = ViewBindings.findChildViewById(rootView, id);
      if (mouseView == null) {
        break missingId;
      }

      // Needs a FrameLayout root, or the cast throws.
      return new VirtualMouseViewBinding((FrameLayout) rootView, mouseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
