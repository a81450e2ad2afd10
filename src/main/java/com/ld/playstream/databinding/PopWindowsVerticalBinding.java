/*
 * Binds pop_windows_vertical: the same back, line_recy and recycler_view lookups as the horizontal
 * binding, plus an RFrameLayout with the ID listContainer. bind resolves back, line_recy,
 * listContainer and recycler_view in that order and stops at the first missing one. When a view is
 * missing it throws with that view's resource name. Otherwise it returns a binding whose container
 * field is the root view itself.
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

public final class PopWindowsVerticalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View back;

  @NonNull
  public final View lineRecy;

  /**
   * Looked up by R.id.listContainer, a camelCase ID among snake_case ones; renaming it in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RFrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout container;

  public PopWindowsVerticalBinding(@NonNull FrameLayout root, @NonNull View back,
      @NonNull View lineRecy, @NonNull RFrameLayout listContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout container) {
    this.root = root;
    this.back = back;
    this.lineRecy = lineRecy;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopWindowsVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the add below is the only attachment, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_windows_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowsVerticalBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so the message after a break names exactly the view that was
    // missing.
    int id;
    missingId: {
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

      // Checked after line_recy and before recycler_view: if listContainer and recycler_view are
      // both absent, the error names listContainer.
      id = R.id.listContainer;
      RFrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // container is rootView itself rather than a looked-up descendant, so it adds no failure
      // case.
      FrameLayout container = (FrameLayout) rootView;

      // Arguments follow the constructor's parameter order; back and lineRecy are both View, so
      // swapping them would still compile.
      return new PopWindowsVerticalBinding((FrameLayout) rootView, back, lineRecy, listContainer,
          recyclerView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
