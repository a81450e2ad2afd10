/*
 * Binds pop_windows_horizontal, a FrameLayout root containing back and line_recy views and a
 * RecyclerView. bind checks these three in order and returns a binding in which root and container
 * both refer to the root view. A missing view causes a NullPointerException naming its resource.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopWindowsHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Typed as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View lineRecy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  public PopWindowsHorizontalBinding(@NonNull FrameLayout root, @NonNull View back,
      @NonNull View lineRecy, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout container) {
    this.root = root;
    this.back = back;
    this.lineRecy = lineRecy;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_windows_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowsHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides the error message: with back and recycler_view both missing, the message
      // names back.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line_recy;
      View lineRecy = ViewBindings.findChildViewById(rootView, id);
      if (lineRecy == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not a lookup: container is rootView itself, so it can never be missing.
      FrameLayout container = (FrameLayout) rootView;

      return new PopWindowsHorizontalBinding((FrameLayout) rootView, back, lineRecy, recyclerView,
          container);
    }
    // Resolves the int ID to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
