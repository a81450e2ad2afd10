/*
 * Wraps the portrait preview layout in a binding object that keeps typed references to its debug
 * container, portrait tool layout, two VIP tip sub-bindings, a panel frame and a room-panel stub.
 * inflate creates the view tree from the portrait layout resource and hands it to bind. bind
 * resolves the six children one after another and throws on the first absent id, so every field of
 * a returned instance is set.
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
import com.prinono.cloud.view.preview.ToolLayoutPort;

public final class PreviewPageViewPortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout debugInfoContainer;

  @NonNull
  public final ToolLayoutPort devicePortToolLayout;

  @NonNull
  public final PreviewVipHdTipsBinding vipHdTips;

  @NonNull
  public final PreviewVipTipsBinding vipTips;

  @NonNull
  public final FrameLayout viewVelvaLinPanel;

  @NonNull
  public final ViewStub viewRoomPanel;

  /**
   * Assigns the references without checks; only bind ensures they are present and correctly typed.
   */
  public PreviewPageViewPortBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout debugInfoContainer, @NonNull ToolLayoutPort devicePortToolLayout,
      @NonNull PreviewVipHdTipsBinding vipHdTips, @NonNull PreviewVipTipsBinding vipTips,
      @NonNull FrameLayout viewVelvaLinPanel, @NonNull ViewStub viewRoomPanel) {
    this.rootLayout = rootLayout;
    this.debugInfoContainer = debugInfoContainer;
    this.devicePortToolLayout = devicePortToolLayout;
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
  public static PreviewPageViewPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachRoot false lets the inflater size the root for that parent while
    // keeping root as the layout's own top view. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.preview_page_view_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewPortBinding bind(@NonNull View rootView) {
    int id;
    // Writing the id into id before every search means breaking out leaves the exact failed id for
    // the message built after the block.
    missingId: {
      id = R.id.debugInfoContainer;
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_tool_port_layout;
      // The portrait layout's tool view is found under device_tool_port_layout and must be a
      // ToolLayoutPort, or the assignment throws ClassCastException.
      ToolLayoutPort devicePortToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicePortToolLayout == null) {
        break missingId;
      }

      id = R.id.preview_vip_hd_tips;
      View vipHdTips = ViewBindings.findChildViewById(rootView, id);
      if (vipHdTips == null) {
        break missingId;
      }
      // The included HD tips view becomes a nested binding here; a failure inside it ends this
      // method before the remaining lookups.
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
      ViewStub viewRoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPanel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children are found, so a root of
      // another class throws ClassCastException at this point.
      return new PreviewPageViewPortBinding((FrameLayout) rootView, debugInfoContainer,
          devicePortToolLayout, binding_vipHdTips, binding_vipTips, viewVelvaLinPanel,
          viewRoomPanel);
    }
    // Turns the failed id into its qualified resource name and throws NullPointerException
    // carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
