/*
 * Binds the frag_home_horizontal_page layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID in a fixed order. It then
 * either builds the binding or throws, naming the first ID it could not find. The root must be a
 * FrameLayout, and it is stored twice, as rootView and as rootFrame.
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
import com.prinono.cloud.view.home.view.HomeStateView;
import com.prinono.cloud.view.home.view.InterceptRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragHomeHorizontalPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final InterceptRecyclerView recyclerView;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final SmartRefreshLayout verticalRefresh;

  /**
   * This is the same object as rootView: bind casts the one root view for both fields, so they can
   * never differ.
   */
  @NonNull
  public final FrameLayout rootFrame;

  public FragHomeHorizontalPageBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptRecyclerView recyclerView, @NonNull HomeStateView stateView,
      @NonNull SmartRefreshLayout verticalRefresh, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.verticalRefresh = verticalRefresh;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeHorizontalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container,
    // and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeHorizontalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the view is added by hand afterwards. This lets a
    // non-null parent supply layout params for the root while attaching stays under
    // attachToParent.
    View root = inflater.inflate(R.layout.frag_home_horizontal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeHorizontalPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the last ID
    // tried, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.recyclerView;
      InterceptRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateView;
      HomeStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.verticalRefresh;
      SmartRefreshLayout verticalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (verticalRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a FrameLayout. No lookup is needed
      // because the root is the passed view itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new FragHomeHorizontalPageBinding((FrameLayout) rootView, recyclerView, stateView,
          verticalRefresh, rootFrame);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
