/*
 * Gives typed access to the views of the preview_page_view_win_port_tablet layout. Each inflate
 * method builds the tree and calls bind. bind finds the eight required children by id, throws on
 * the first missing one, and passes them to the constructor. The input keyboard child is wrapped
 * in a nested PreviewInputViewBinding. It matches the land tablet binding except that its menu bar
 * is a VirtualMenuWinPortTablet, and it shares ToolLayoutWinTablet as the tool layout type. All
 * references are final and are fixed at construction.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.ToolLayoutWinTablet;
import com.prinono.cloud.view.preview.VirtualMenuWinPortTablet;

public final class PreviewPageViewWinPortTabletBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to FrameLayout, so the layout must use a
   * FrameLayout root or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout debugInfoContainer;

  /**
   * Nested binding rather than the plain view, so the input sub-layout's views can be reached
   * through it.
   */
  @NonNull
  public final PreviewInputViewBinding inputKeyboard;

  @NonNull
  public final ImageView showInputIcon;

  @NonNull
  public final FrameLayout previewWinNormal;

  @NonNull
  public final FrameLayout velvaLinPanel;

  /**
   * Refers to the stub itself; once ViewStub.inflate replaces it in the hierarchy, this field does
   * not track the inflated content.
   */
  @NonNull
  public final ViewStub roomPanel;

  @NonNull
  public final VirtualMenuWinPortTablet virtualMenuBar;

  @NonNull
  public final ToolLayoutWinTablet toolLayout;

  public PreviewPageViewWinPortTabletBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout debugInfoContainer, @NonNull PreviewInputViewBinding inputKeyboard,
      @NonNull ImageView showInputIcon, @NonNull FrameLayout previewWinNormal,
      @NonNull FrameLayout velvaLinPanel, @NonNull ViewStub roomPanel,
      @NonNull VirtualMenuWinPortTablet virtualMenuBar, @NonNull ToolLayoutWinTablet toolLayout) {
    this.rootView = rootView;
    this.debugInfoContainer = debugInfoContainer;
    this.inputKeyboard = inputKeyboard;
    this.showInputIcon = showInputIcon;
    this.previewWinNormal = previewWinNormal;
    this.velvaLinPanel = velvaLinPanel;
    this.roomPanel = roomPanel;
    this.virtualMenuBar = virtualMenuBar;
    this.toolLayout = toolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless overload: the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static PreviewPageViewWinPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so it can supply layout params; attaching happens through
   * addView when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PreviewPageViewWinPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_page_view_win_port_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children below rootView in a fixed order: debug container, input keyboard,
   * show-input icon, preview frame, velvaLin panel, room stub, virtual menu bar, tool layout.
   */
  @NonNull
  public static PreviewPageViewWinPortTabletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with virtual_bar_bottom absent, the first six lookups pass, id holds
    // R.id.virtual_bar_bottom at the break, and window_tool_layout is never checked.
    missingId: {
      id = R.id.debugInfoContainer;
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.input_keyboard;
      View inputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboard == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so an exception from it surfaces
      // before any later missing view is reported.
      PreviewInputViewBinding binding_inputKeyboard = PreviewInputViewBinding.bind(inputKeyboard);

      id = R.id.iv_show_input;
      ImageView showInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (showInputIcon == null) {
        break missingId;
      }

      id = R.id.preview_win_normal;
      FrameLayout previewWinNormal = ViewBindings.findChildViewById(rootView, id);
      if (previewWinNormal == null) {
        break missingId;
      }

      id = R.id.viewVelvaLinPanel;
      FrameLayout velvaLinPanel = ViewBindings.findChildViewById(rootView, id);
      if (velvaLinPanel == null) {
        break missingId;
      }

      id = R.id.view_room_panel;
      ViewStub roomPanel = ViewBindings.findChildViewById(rootView, id);
      if (roomPanel == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuWinPortTablet virtualMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualMenuBar == null) {
        break missingId;
      }

      id = R.id.window_tool_layout;
      ToolLayoutWinTablet toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views.
      return new PreviewPageViewWinPortTabletBinding((FrameLayout) rootView, debugInfoContainer,
          binding_inputKeyboard, showInputIcon, previewWinNormal, velvaLinPanel, roomPanel,
          virtualMenuBar, toolLayout);
    }
    // getResourceName maps the id to its package:type/entry name, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
