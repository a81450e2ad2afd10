/*
 * Gives typed access to the computer_page_view2 layout, whose root is a FrameLayout. inflate
 * builds the tree and passes its root to bind. bind fetches the content frame, guide view, list,
 * refresh layout and state view by ID, and throws naming the first one that is absent.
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
import com.prinono.cloud.view.home.guide.HomeGuideView2;
import com.prinono.cloud.view.home.view.HomeStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComputerPageView2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HomeGuideView2 guideView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeStateView stateView;

  public ComputerPageView2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull HomeGuideView2 guideView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HomeStateView stateView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.guideView = guideView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComputerPageView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ComputerPageView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root, and attaching is then done by
    // hand only when asked.
    View root = inflater.inflate(R.layout.computer_page_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComputerPageView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field contentFrame is bound to the view whose ID is frameLayout, so renaming that ID
      // in the layout must be matched here.
      id = R.id.frameLayout;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.guide_view;
      HomeGuideView2 guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      HomeStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class throws ClassCastException here after all
      // five lookups have succeeded.
      return new ComputerPageView2Binding((FrameLayout) rootView, contentFrame, guideView,
          recyclerView, refreshLayout, stateView);
    }
    // Reports the first missing ID by its resource name, for example one ending in
    // "id/state_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
