/*
 * Gives typed access to the views of the preview_page_view_win_land_tablet layout, so callers do
 * not repeat id lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each required child by id, stops at the first one that is missing, and hands all of them
 * to the constructor. The input keyboard child is wrapped in its own PreviewInputViewBinding.
 * Every reference is final and is set once at construction, so a binding always points at the tree
 * it was created from.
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
import com.prinono.cloud.view.preview.VirtualMenuWinLandTablet;

public final class PreviewPageViewWinLandTabletBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout, so the layout's root
   * element must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout debugInfoContainer;

  /**
   * Nested binding over the input_keyboard child rather than the raw view, so that sub-layout's
   * own views are reachable through it.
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
   * Keeps the stub itself. After ViewStub.inflate swaps the stub out of the hierarchy, this field
   * still points at the stub, not at the content that replaced it.
   */
  @NonNull
  public final ViewStub roomPanel;

  @NonNull
  public final VirtualMenuWinLandTablet virtualMenuBar;

  @NonNull
  public final ToolLayoutWinTablet toolLayout;

  public PreviewPageViewWinLandTabletBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout debugInfoContainer, @NonNull PreviewInputViewBinding inputKeyboard,
      @NonNull ImageView showInputIcon, @NonNull FrameLayout previewWinNormal,
      @NonNull FrameLayout velvaLinPanel, @NonNull ViewStub roomPanel,
      @NonNull VirtualMenuWinLandTablet virtualMenuBar, @NonNull ToolLayoutWinTablet toolLayout) {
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
   * Inflates with no parent, so the root receives no layout params from a container until a caller
   * adds it to one.
   */
  @NonNull
  public static PreviewPageViewWinLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent with attach set to false lets the parent supply layout params for
   * the root; the explicit addView then attaches it when asked. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static PreviewPageViewWinLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_page_view_win_land_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children below rootView with ViewBindings.findChildViewById in a fixed
   * order: debug container, input keyboard, show-input icon, preview frame, velvaLin panel, room
   * stub, virtual menu bar, tool layout.
   */
  @NonNull
  public static PreviewPageViewWinLandTabletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if debugInfoContainer is found but input_keyboard is not, id still holds
    // R.id.input_keyboard at the break, the message names that entry, and the six later views are
    // never looked up.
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
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a later missing view.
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
      VirtualMenuWinLandTablet virtualMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (virtualMenuBar == null) {
        break missingId;
      }

      id = R.id.window_tool_layout;
      ToolLayoutWinTablet toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new PreviewPageViewWinLandTabletBinding((FrameLayout) rootView, debugInfoContainer,
          binding_inputKeyboard, showInputIcon, previewWinNormal, velvaLinPanel, roomPanel,
          virtualMenuBar, toolLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the
    // exception shows which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
