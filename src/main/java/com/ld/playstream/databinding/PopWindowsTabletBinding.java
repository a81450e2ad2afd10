/*
 * Binds pop_windows_tablet, a FrameLayout root with a RecyclerView and an RFrameLayout with the ID
 * recycler_view_container somewhere beneath it. bind requires both, checking the RecyclerView
 * first. It sets container to the root view itself, so root and container are one object.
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
import com.ruffian.library.widget.RFrameLayout;

public final class PopWindowsTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by ID anywhere beneath the root; bind does not check that it contains recyclerView.
   */
  @NonNull
  public final RFrameLayout recyclerViewContainer;

  @NonNull
  public final FrameLayout container;

  public PopWindowsTabletBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView,
      @NonNull RFrameLayout recyclerViewContainer, @NonNull FrameLayout container) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowsTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowsTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_windows_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowsTabletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after recycler_view was found; id is overwritten here, so a miss at this step
      // reports recycler_view_container.
      id = R.id.recycler_view_container;
      RFrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      // root and container receive the same rootView reference.
      return new PopWindowsTabletBinding((FrameLayout) rootView, recyclerView,
          recyclerViewContainer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
