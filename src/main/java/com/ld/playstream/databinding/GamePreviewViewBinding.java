/*
 * Binds the game_preview_view layout, whose FrameLayout root contains plain views, several custom
 * views and three child subtrees, each wrapped in its own binding type. bind resolves children in
 * field order, except that rootFrame is not looked up: it is the root itself cast to FrameLayout,
 * so rootFrame and rootView refer to the same object. Each nested subtree is first found as a
 * plain View and then passed to its own binding's bind method. Either inflate overload funnels
 * into bind.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.game.interactionview.GameKeyGuideView;
import com.prinono.cloud.view.game.interactionview.InteractionView;
import com.prinono.cloud.view.preview.SimulatorEditText;
import com.prinono.cloud.view.preview.ToolLayoutPCGame;
import com.prinono.cloud.view.preview.VideoStatusView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class GamePreviewViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RLinearLayout clickGameWindow;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final SimulatorEditText edit;

  @NonNull
  public final ImageView enterGameModeTips;

  @NonNull
  public final GameKeyGuideView gameKeyGuide;

  @NonNull
  public final InteractionView interactionView;

  /**
   * Wraps the preview_debug_info subtree; views inside it are reached through this nested binding
   * rather than through fields of this class.
   */
  @NonNull
  public final PreviewDebugInfoBinding previewDebugInfo;

  @NonNull
  public final PreviewPageControlTipsBinding previewPageControlTips;

  @NonNull
  public final PreviewPageInputTipsBinding previewPageInputTips;

  @NonNull
  public final RTextView selectWindowCancel;

  @NonNull
  public final FrameLayout selectWindowView;

  @NonNull
  public final VideoStatusView videoStatus;

  @NonNull
  public final ToolLayoutPCGame windowToolLayout;

  /**
   * The three Binding parameters are already bound to their subtrees; bind builds them before
   * calling this constructor.
   */
  public GamePreviewViewBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout clickGameWindow, @NonNull FrameLayout rootFrame,
      @NonNull SimulatorEditText edit, @NonNull ImageView enterGameModeTips,
      @NonNull GameKeyGuideView gameKeyGuide, @NonNull InteractionView interactionView,
      @NonNull PreviewDebugInfoBinding previewDebugInfo,
      @NonNull PreviewPageControlTipsBinding previewPageControlTips,
      @NonNull PreviewPageInputTipsBinding previewPageInputTips,
      @NonNull RTextView selectWindowCancel, @NonNull FrameLayout selectWindowView,
      @NonNull VideoStatusView videoStatus, @NonNull ToolLayoutPCGame windowToolLayout) {
    this.rootView = rootView;
    this.clickGameWindow = clickGameWindow;
    this.rootFrame = rootFrame;
    this.edit = edit;
    this.enterGameModeTips = enterGameModeTips;
    this.gameKeyGuide = gameKeyGuide;
    this.interactionView = interactionView;
    this.previewDebugInfo = previewDebugInfo;
    this.previewPageControlTips = previewPageControlTips;
    this.previewPageInputTips = previewPageInputTips;
    this.selectWindowCancel = selectWindowCancel;
    this.selectWindowView = selectWindowView;
    this.videoStatus = videoStatus;
    this.windowToolLayout = windowToolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag to LayoutInflater stays false, so the returned view is the layout root, which bind
    // casts to FrameLayout; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.game_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePreviewViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_game_window;
      RLinearLayout clickGameWindow = ViewBindings.findChildViewById(rootView, id);
      if (clickGameWindow == null) {
        break missingId;
      }

      // This cast happens after the first lookup but before the rest, so a root that is not a
      // FrameLayout throws ClassCastException once click_game_window has been found, without
      // reaching the missing-view message for later ids.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.edit;
      SimulatorEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.enter_game_mode_tips;
      ImageView enterGameModeTips = ViewBindings.findChildViewById(rootView, id);
      if (enterGameModeTips == null) {
        break missingId;
      }

      id = R.id.game_key_guide;
      GameKeyGuideView gameKeyGuide = ViewBindings.findChildViewById(rootView, id);
      if (gameKeyGuide == null) {
        break missingId;
      }

      id = R.id.interaction_view;
      InteractionView interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }

      id = R.id.preview_debug_info;
      // The child is fetched as a generic View and checked for null here;
      // PreviewDebugInfoBinding.bind then produces the value stored in the previewDebugInfo field.
      View previewDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (previewDebugInfo == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly out of this method instead of
      // going through the missing-id path below.
      PreviewDebugInfoBinding binding_previewDebugInfo = PreviewDebugInfoBinding.bind(previewDebugInfo);

      id = R.id.preview_page_control_tips;
      View previewPageControlTips = ViewBindings.findChildViewById(rootView, id);
      if (previewPageControlTips == null) {
        break missingId;
      }
      // Same two steps as for the debug-info child: a null check on the outer view first, then the
      // nested bind.
      PreviewPageControlTipsBinding binding_previewPageControlTips = PreviewPageControlTipsBinding.bind(previewPageControlTips);

      id = R.id.preview_page_input_tips;
      View previewPageInputTips = ViewBindings.findChildViewById(rootView, id);
      if (previewPageInputTips == null) {
        break missingId;
      }
      PreviewPageInputTipsBinding binding_previewPageInputTips = PreviewPageInputTipsBinding.bind(previewPageInputTips);

      id = R.id.select_window_cancel;
      RTextView selectWindowCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectWindowCancel == null) {
        break missingId;
      }

      id = R.id.select_window_view;
      FrameLayout selectWindowView = ViewBindings.findChildViewById(rootView, id);
      if (selectWindowView == null) {
        break missingId;
      }

      id = R.id.video_status;
      VideoStatusView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.window_tool_layout;
      ToolLayoutPCGame windowToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowToolLayout == null) {
        break missingId;
      }

      return new GamePreviewViewBinding((FrameLayout) rootView, clickGameWindow, rootFrame, edit,
          enterGameModeTips, gameKeyGuide, interactionView, binding_previewDebugInfo,
          binding_previewPageControlTips, binding_previewPageInputTips, selectWindowCancel,
          selectWindowView, videoStatus, windowToolLayout);
    }
    // Reached only by a break inside the labeled block; id then still holds the id whose lookup
    // returned null, for example R.id.video_status when that child is absent, and getResourceName
    // turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
