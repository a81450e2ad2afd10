/*
 * Binds preview_page_view_land, a FrameLayout root holding a ToolLayoutLand, two FrameLayout
 * panels, a ViewStub and two included layouts. bind resolves each of these by ID. The included
 * layouts are wrapped by their own binding classes through PreviewVipHdTipsBinding.bind and
 * PreviewVipTipsBinding.bind. A view missing inside an include therefore throws from those methods
 * rather than from this one. container is the root view itself.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.ToolLayoutLand;

public final class PreviewPageViewLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout debugInfoContainer;

  @NonNull
  public final ToolLayoutLand deviceToolLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding for an included layout; its own fields give access to the views inside the
   * include.
   */
  @NonNull
  public final PreviewVipHdTipsBinding previewVipHdTips;

  @NonNull
  public final PreviewVipTipsBinding previewVipTips;

  @NonNull
  public final FrameLayout viewVelvaLinPanel;

  /**
   * Held as the ViewStub itself; once the stub is inflated it is removed from the hierarchy, so
   * this reference no longer points at the shown panel.
   */
  @NonNull
  public final ViewStub viewRoomPanel;

  public PreviewPageViewLandBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout debugInfoContainer, @NonNull ToolLayoutLand deviceToolLayout,
      @NonNull FrameLayout container, @NonNull PreviewVipHdTipsBinding previewVipHdTips,
      @NonNull PreviewVipTipsBinding previewVipTips, @NonNull FrameLayout viewVelvaLinPanel,
      @NonNull ViewStub viewRoomPanel) {
    this.root = root;
    this.debugInfoContainer = debugInfoContainer;
    this.deviceToolLayout = deviceToolLayout;
    this.container = container;
    this.previewVipHdTips = previewVipHdTips;
    this.previewVipTips = previewVipTips;
    this.viewVelvaLinPanel = viewVelvaLinPanel;
    this.viewRoomPanel = viewRoomPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreviewPageViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_page_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debugInfoContainer;
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_tool_layout;
      ToolLayoutLand deviceToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolLayout == null) {
        break missingId;
      }

      // Assigned from rootView before the remaining lookups; since it is the root itself it cannot
      // be missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.preview_vip_hd_tips;
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked at this step.
      View previewVipHdTips = ViewBindings.findChildViewById(rootView, id);
      if (previewVipHdTips == null) {
        break missingId;
      }
      // Delegates to the included layout's bind, which does its own lookups and can throw with an
      // ID from inside the include before the lookups below run.
      PreviewVipHdTipsBinding binding_previewVipHdTips = PreviewVipHdTipsBinding.bind(previewVipHdTips);

      id = R.id.preview_vip_tips;
      View previewVipTips = ViewBindings.findChildViewById(rootView, id);
      if (previewVipTips == null) {
        break missingId;
      }
      // Same delegation as for the HD tips include; a failure here stops binding before
      // viewVelvaLinPanel and view_room_panel are checked.
      PreviewVipTipsBinding binding_previewVipTips = PreviewVipTipsBinding.bind(previewVipTips);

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

      // Arguments must follow the constructor's parameter order; debugInfoContainer, container and
      // viewVelvaLinPanel share the FrameLayout type, so swapping them would compile.
      return new PreviewPageViewLandBinding((FrameLayout) rootView, debugInfoContainer,
          deviceToolLayout, container, binding_previewVipHdTips, binding_previewVipTips,
          viewVelvaLinPanel, viewRoomPanel);
    }
    // Names only the IDs checked in this method; a missing view inside an included layout is
    // reported by that layout's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
