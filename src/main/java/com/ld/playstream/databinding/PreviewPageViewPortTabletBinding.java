/*
 * Wraps the portrait tablet preview layout in a binding object with typed references to its debug
 * container, tablet tool layout, a root-frame alias, two VIP tip sub-bindings, a panel frame and a
 * room-panel stub. inflate builds the tree from the portrait tablet layout and passes it to bind.
 * bind resolves the children in sequence, throwing with the name of the first missing id, so no
 * field of a returned instance is ever null.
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
import com.prinono.cloud.view.preview.ToolLayoutTablet;

public final class PreviewPageViewPortTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout debugInfoContainer;

  @NonNull
  public final ToolLayoutTablet deviceToolLayout;

  /**
   * Refers to the same view as rootLayout, since bind takes both from the root it receives.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final PreviewVipHdTipsBinding vipHdTips;

  @NonNull
  public final PreviewVipTipsBinding vipTips;

  @NonNull
  public final FrameLayout viewVelvaLinPanel;

  @NonNull
  public final ViewStub viewRoomPanel;

  public PreviewPageViewPortTabletBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout debugInfoContainer, @NonNull ToolLayoutTablet deviceToolLayout,
      @NonNull FrameLayout rootFrame, @NonNull PreviewVipHdTipsBinding vipHdTips,
      @NonNull PreviewVipTipsBinding vipTips, @NonNull FrameLayout viewVelvaLinPanel,
      @NonNull ViewStub viewRoomPanel) {
    this.rootLayout = rootLayout;
    this.debugInfoContainer = debugInfoContainer;
    this.deviceToolLayout = deviceToolLayout;
    this.rootFrame = rootFrame;
    this.vipHdTips = vipHdTips;
    this.vipTips = vipTips;
    this.viewVelvaLinPanel = viewVelvaLinPanel;
    this.viewRoomPanel = viewRoomPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PreviewPageViewPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the explicit addView below does the attaching,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preview_page_view_port_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewPortTabletBinding bind(@NonNull View rootView) {
    FrameLayout rootFrame;
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was searched,
    // which the code after the block reports.
    missingId: {
      id = R.id.debugInfoContainer;
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_tool_port_layout;
      // The tablet tool layout is looked up under device_tool_port_layout, and the view found
      // there must be a ToolLayoutTablet or the cast throws ClassCastException.
      ToolLayoutTablet deviceToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolLayout == null) {
        break missingId;
      }

      // rootFrame is the root view itself, so a root that is not a FrameLayout fails here, before
      // the tips and panel lookups run.
      rootFrame = (FrameLayout) rootView;

      id = R.id.preview_vip_hd_tips;
      View vipHdTips = ViewBindings.findChildViewById(rootView, id);
      if (vipHdTips == null) {
        break missingId;
      }
      // The HD tips include is turned into its own binding straight after it is found; errors from
      // that bind propagate out of this method.
      PreviewVipHdTipsBinding binding_vipHdTips = PreviewVipHdTipsBinding.bind(vipHdTips);

      id = R.id.preview_vip_tips;
      View vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }
      PreviewVipTipsBinding binding_vipTips = PreviewVipTipsBinding.bind(vipTips);

      id = R.id.viewVelvaLinPanel;
      FrameLayout viewVelvaLinPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVelvaLinPanel == null) {
        break missingId;
      }

      id = R.id.view_room_panel;
      // A ViewStub with this id is found only while it has not yet been inflated and replaced, so
      // bind must run on a tree whose stub is still in place.
      ViewStub viewRoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPanel == null) {
        break missingId;
      }

      return new PreviewPageViewPortTabletBinding((FrameLayout) rootView, debugInfoContainer,
          deviceToolLayout, rootFrame, binding_vipHdTips, binding_vipTips, viewVelvaLinPanel,
          viewRoomPanel);
    }
    // Reports the missing view by its qualified resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
