/*
 * Wraps the square landscape tablet preview layout in a binding object whose fields give typed,
 * non-null access to twelve child views: the debug and content containers, the tablet tool layout,
 * two VIP tip sub-bindings, a slide-from-top layout with its first child, a thumbnail list, two
 * touch-area labels, a panel frame and a room-panel stub. inflate builds the tree from the layout
 * resource and passes it to bind. bind looks up each child in the order shown and stops at the
 * first one that is absent, reporting that id by name. Unlike the plain tablet binding, this one
 * has no extra root-frame field.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.SlideFromTopLayout;
import com.prinono.cloud.view.preview.ToolLayoutTablet;

public final class PreviewPageViewLandTabletSquareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout debugInfoContainer;

  @NonNull
  public final ToolLayoutTablet deviceToolLayout;

  /**
   * Filled from the view whose id is layout; the field name and the id differ, so searches by id
   * must use R.id.layout.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final PreviewVipHdTipsBinding vipHdTips;

  @NonNull
  public final PreviewVipTipsBinding vipTips;

  @NonNull
  public final SlideFromTopLayout slideFromTopLayout;

  @NonNull
  public final LinearLayout slideFromTopLayoutFirst;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  @NonNull
  public final TextView touchAreaBottom;

  @NonNull
  public final TextView touchAreaTop;

  @NonNull
  public final FrameLayout viewVelvaLinPanel;

  @NonNull
  public final ViewStub viewRoomPanel;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees each
   * one is present and of the declared type.
   */
  public PreviewPageViewLandTabletSquareBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout debugInfoContainer, @NonNull ToolLayoutTablet deviceToolLayout,
      @NonNull FrameLayout layoutContainer, @NonNull PreviewVipHdTipsBinding vipHdTips,
      @NonNull PreviewVipTipsBinding vipTips, @NonNull SlideFromTopLayout slideFromTopLayout,
      @NonNull LinearLayout slideFromTopLayoutFirst, @NonNull RecyclerView thumbnailRecyclerView,
      @NonNull TextView touchAreaBottom, @NonNull TextView touchAreaTop,
      @NonNull FrameLayout viewVelvaLinPanel, @NonNull ViewStub viewRoomPanel) {
    this.rootLayout = rootLayout;
    this.debugInfoContainer = debugInfoContainer;
    this.deviceToolLayout = deviceToolLayout;
    this.layoutContainer = layoutContainer;
    this.vipHdTips = vipHdTips;
    this.vipTips = vipTips;
    this.slideFromTopLayout = slideFromTopLayout;
    this.slideFromTopLayoutFirst = slideFromTopLayoutFirst;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.touchAreaBottom = touchAreaBottom;
    this.touchAreaTop = touchAreaTop;
    this.viewVelvaLinPanel = viewVelvaLinPanel;
    this.viewRoomPanel = viewRoomPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed as rootLayout, which bind always takes from the view it was
    // given.
    return rootLayout;
  }

  @NonNull
  public static PreviewPageViewLandTabletSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the inflated tree without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewLandTabletSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added by hand below, so the method
    // returns the layout root in both cases. A null parent with attachToParent set to true fails
    // at addView.
    View root = inflater.inflate(R.layout.preview_page_view_land_tablet_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewLandTabletSquareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.debugInfoContainer;
      // Lookups cover descendants of rootView only, and each result is cast to the declared field
      // type, so a view with the right id but the wrong class throws ClassCastException instead of
      // the missing-id error.
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_tool_layout;
      ToolLayoutTablet deviceToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.preview_vip_hd_tips;
      View vipHdTips = ViewBindings.findChildViewById(rootView, id);
      if (vipHdTips == null) {
        break missingId;
      }
      // The HD tips view is wrapped in its own binding at once, so errors raised inside that
      // binding surface before the plain tips view is searched.
      PreviewVipHdTipsBinding binding_vipHdTips = PreviewVipHdTipsBinding.bind(vipHdTips);

      id = R.id.preview_vip_tips;
      View vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }
      PreviewVipTipsBinding binding_vipTips = PreviewVipTipsBinding.bind(vipTips);

      // The slide layout and its first child are found separately by id across the whole tree, so
      // each must carry its own id.
      id = R.id.slideFromTopLayout;
      SlideFromTopLayout slideFromTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideFromTopLayout == null) {
        break missingId;
      }

      id = R.id.slideFromTopLayoutFirst;
      LinearLayout slideFromTopLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (slideFromTopLayoutFirst == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.touchAreaBottom;
      TextView touchAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaBottom == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: only the earliest
      // missing one in this sequence reaches the message.
      id = R.id.touchAreaTop;
      TextView touchAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (touchAreaTop == null) {
        break missingId;
      }

      id = R.id.viewVelvaLinPanel;
      FrameLayout viewVelvaLinPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVelvaLinPanel == null) {
        break missingId;
      }

      id = R.id.view_room_panel;
      ViewStub viewRoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPanel == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all twelve lookups pass, so a root of
      // another class fails with ClassCastException rather than a missing-id error.
      return new PreviewPageViewLandTabletSquareBinding((FrameLayout) rootView, debugInfoContainer,
          deviceToolLayout, layoutContainer, binding_vipHdTips, binding_vipTips, slideFromTopLayout,
          slideFromTopLayoutFirst, thumbnailRecyclerView, touchAreaBottom, touchAreaTop,
          viewVelvaLinPanel, viewRoomPanel);
    }
    // Builds the message from the qualified resource name of the id left in id, for example the
    // room-panel stub's name when it is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
