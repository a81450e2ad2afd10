/*
 * Holds the views of the game tab layout: a FrameLayout root plus nine required children, among
 * them a HomeGuideView2, a HomeStateView, a RecyclerView, a SmartRefreshLayout, a header with a
 * help button, a notify-close image and title views. inflate reads R.layout.fragment_tab_game,
 * attaches the result to parent only on request, and gives the root to bind. bind finds every
 * child by id before calling the constructor, so an instance exists only when all nine are
 * present. Callers read the public final fields directly.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.home.guide.HomeGuideView2;
import com.prinono.cloud.view.home.view.HomeStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HomeGuideView2 guideView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageButton headerHelp;

  @NonNull
  public final ImageView notifyClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleHelp;

  /**
   * Takes the nine children in the same order that bind finds them. ImageButton extends ImageView,
   * so headerHelp and notifyClose could be passed in each other's slots without a compile error.
   */
  public FragmentTabGameBinding(@NonNull FrameLayout rootView,
      @NonNull HomeGuideView2 guideView, @NonNull FrameLayout header,
      @NonNull ImageButton headerHelp, @NonNull ImageView notifyClose,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull HomeStateView stateView, @NonNull TextView title,
      @NonNull LinearLayout titleHelp) {
    this.rootView = rootView;
    this.guideView = guideView;
    this.header = header;
    this.headerHelp = headerHelp;
    this.notifyClose = notifyClose;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.stateView = stateView;
    this.title = title;
    this.titleHelp = titleHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id is fixed here; bind works on any tree that contains the nine ids with
    // matching types.
    View root = inflater.inflate(R.layout.fragment_tab_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in declaration order, so when several views are absent only the earliest is
    // reported: with both refresh and title missing, the block exits at R.id.refresh, and title is
    // never checked.
    missingId: {
      id = R.id.guide_view;
      HomeGuideView2 guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_help;
      ImageButton headerHelp = ViewBindings.findChildViewById(rootView, id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.notify_close;
      ImageView notifyClose = ViewBindings.findChildViewById(rootView, id);
      if (notifyClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state_view;
      HomeStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_help;
      LinearLayout titleHelp = ViewBindings.findChildViewById(rootView, id);
      if (titleHelp == null) {
        break missingId;
      }

      return new FragmentTabGameBinding((FrameLayout) rootView, guideView, header, headerHelp,
          notifyClose, recyclerView, refresh, stateView, title, titleHelp);
    }
    // Reaching this line means some lookup returned null; a wrongly typed view would already have
    // left bind with a ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
