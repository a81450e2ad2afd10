/*
 * Wraps the landscape tablet preview layout in a binding object that holds typed references to its
 * debug container, tablet tool layout, two VIP tip sub-bindings, a panel frame and a room-panel
 * stub. Callers either go through inflate, which builds the view tree and passes it to bind, or
 * call bind on a tree inflated elsewhere. bind resolves each child in a fixed order and throws on
 * the first id it cannot find, so a returned instance never carries a null reference.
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

public final class PreviewPageViewLandTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout debugInfoContainer;

  @NonNull
  public final ToolLayoutTablet deviceToolLayout;

  /**
   * Holds the same object as rootLayout, because bind fills both from the one root view.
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

  public PreviewPageViewLandTabletBinding(@NonNull FrameLayout rootLayout,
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
  public static PreviewPageViewLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately so root stays the layout root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.preview_page_view_land_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewLandTabletBinding bind(@NonNull View rootView) {
    FrameLayout rootFrame;
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view, and the code after this block turns it into the error message.
    missingId: {
      id = R.id.debugInfoContainer;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared type, so a view of another class carrying this id throws
      // ClassCastException.
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.device_tool_layout;
      ToolLayoutTablet deviceToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceToolLayout == null) {
        break missingId;
      }

      // The root itself serves as rootFrame, which requires the layout root to be a FrameLayout;
      // otherwise this cast throws before the remaining ids are checked.
      rootFrame = (FrameLayout) rootView;

      id = R.id.preview_vip_hd_tips;
      View vipHdTips = ViewBindings.findChildViewById(rootView, id);
      if (vipHdTips == null) {
        break missingId;
      }
      // The included tips view gets its own binding, and anything that binding throws leaves this
      // method before later ids are looked up.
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

      return new PreviewPageViewLandTabletBinding((FrameLayout) rootView, debugInfoContainer,
          deviceToolLayout, rootFrame, binding_vipHdTips, binding_vipTips, viewVelvaLinPanel,
          viewRoomPanel);
    }
    // getResourceName returns the qualified package:type/name form, so the message names the
    // missing view rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
