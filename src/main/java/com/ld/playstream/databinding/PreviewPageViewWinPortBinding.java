/*
 * Gives typed access to the views of the preview_page_view_win_port layout. Both inflate methods
 * create the tree and pass its root to bind. bind resolves seven required children by id and
 * throws on the first one that is absent. The input keyboard child is wrapped in a nested
 * PreviewInputViewBinding. The constructor only stores final references, so a binding stays tied
 * to the tree it was built from. Unlike the tablet variants, this layout has no virtual menu bar,
 * and its tool layout is typed as ToolLayoutWinPort.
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
import com.prinono.cloud.view.preview.ToolLayoutWinPort;

public final class PreviewPageViewWinPortBinding implements ViewBinding {
  /**
   * The root view; bind casts its argument to FrameLayout, so the layout root must be that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout debugInfoContainer;

  /**
   * Wraps the input_keyboard child in its own binding, giving access to the views inside that
   * sub-layout.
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
   * Stays the ViewStub reference even after the stub is inflated and removed from its parent.
   */
  @NonNull
  public final ViewStub roomPanel;

  @NonNull
  public final ToolLayoutWinPort toolLayout;

  public PreviewPageViewWinPortBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout debugInfoContainer, @NonNull PreviewInputViewBinding inputKeyboard,
      @NonNull ImageView showInputIcon, @NonNull FrameLayout previewWinNormal,
      @NonNull FrameLayout velvaLinPanel, @NonNull ViewStub roomPanel,
      @NonNull ToolLayoutWinPort toolLayout) {
    this.rootView = rootView;
    this.debugInfoContainer = debugInfoContainer;
    this.inputKeyboard = inputKeyboard;
    this.showInputIcon = showInputIcon;
    this.previewWinNormal = previewWinNormal;
    this.velvaLinPanel = velvaLinPanel;
    this.roomPanel = roomPanel;
    this.toolLayout = toolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root gets no layout params from
   * a container.
   */
  @NonNull
  public static PreviewPageViewWinPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the parent generate layout params; addView attaches only
   * on request, and in that case parent must not be null.
   */
  @NonNull
  public static PreviewPageViewWinPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_page_view_win_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required child in order: debug container, input keyboard,
   * show-input icon, preview frame, velvaLin panel, room stub, tool layout.
   */
  @NonNull
  public static PreviewPageViewWinPortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so at a break it names the failing view. If only
    // window_tool_layout is missing, all six earlier lookups succeed and the error reports that
    // entry.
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
      // Any exception from the nested bind is raised here, before the five later lookups run.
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

      id = R.id.window_tool_layout;
      ToolLayoutWinPort toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      // Reached only after all seven views are found.
      return new PreviewPageViewWinPortBinding((FrameLayout) rootView, debugInfoContainer,
          binding_inputKeyboard, showInputIcon, previewWinNormal, velvaLinPanel, roomPanel,
          toolLayout);
    }
    // Converts the id to its package:type/entry name so the message is readable rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
