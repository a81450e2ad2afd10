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

/**
 * Typed references to the views of the activity_computer_game layout. Every field is non-null,
 * because bind either finds all of them or throws.
 */
public final class ActivityComputerGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView clickGameWindow;

  @NonNull
  public final FrameLayout windowRoot;

  @NonNull
  public final SimulatorEditText edit;

  @NonNull
  public final ImageView enterGameModeTips;

  @NonNull
  public final GameKeyGuideView gameKeyGuide;

  @NonNull
  public final PcgameVideoViewBinding gameVideoRoot;

  @NonNull
  public final PreviewInputViewBinding inputKeyboard;

  @NonNull
  public final InteractionView interactionView;

  @NonNull
  public final PreviewDebugInfoBinding previewDebugInfo;

  @NonNull
  public final PreviewPageControlTipsBinding previewPageControlTips;

  @NonNull
  public final PreviewPageInputTipsBinding previewPageInputTips;

  @NonNull
  public final FrameLayout selectWindowView;

  @NonNull
  public final VideoStatusView videoStatus;

  @NonNull
  public final ViewFloatDragToolBinding viewFloatDragTool;

  @NonNull
  public final ToolLayoutPCGame windowToolLayout;

  public ActivityComputerGameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clickGameWindow, @NonNull FrameLayout windowRoot,
      @NonNull SimulatorEditText edit, @NonNull ImageView enterGameModeTips,
      @NonNull GameKeyGuideView gameKeyGuide, @NonNull PcgameVideoViewBinding gameVideoRoot,
      @NonNull PreviewInputViewBinding inputKeyboard, @NonNull InteractionView interactionView,
      @NonNull PreviewDebugInfoBinding previewDebugInfo,
      @NonNull PreviewPageControlTipsBinding previewPageControlTips,
      @NonNull PreviewPageInputTipsBinding previewPageInputTips,
      @NonNull FrameLayout selectWindowView, @NonNull VideoStatusView videoStatus,
      @NonNull ViewFloatDragToolBinding viewFloatDragTool,
      @NonNull ToolLayoutPCGame windowToolLayout) {
    this.rootView = rootView;
    this.clickGameWindow = clickGameWindow;
    this.windowRoot = windowRoot;
    this.edit = edit;
    this.enterGameModeTips = enterGameModeTips;
    this.gameKeyGuide = gameKeyGuide;
    this.gameVideoRoot = gameVideoRoot;
    this.inputKeyboard = inputKeyboard;
    this.interactionView = interactionView;
    this.previewDebugInfo = previewDebugInfo;
    this.previewPageControlTips = previewPageControlTips;
    this.previewPageInputTips = previewPageInputTips;
    this.selectWindowView = selectWindowView;
    this.videoStatus = videoStatus;
    this.viewFloatDragTool = viewFloatDragTool;
    this.windowToolLayout = windowToolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComputerGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so LayoutInflater drops the root's layout_ attributes until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComputerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so the layout's own root comes back and
    // is bound, not the parent. Passing the parent still lets LayoutInflater build the root's
    // layout params for that parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_computer_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComputerGameBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported.
      id = R.id.click_game_window;
      ImageView clickGameWindow = ViewBindings.findChildViewById(rootView, id);
      if (clickGameWindow == null) {
        break missingId;
      }

      // windowRoot is the root view itself, cast rather than looked up, so it can never be the
      // missing view. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout windowRoot = (FrameLayout) rootView;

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

      id = R.id.game_video_root;
      View gameVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (gameVideoRoot == null) {
        break missingId;
      }
      // An included layout is wrapped in its own binding, whose bind looks up the nested children
      // and throws for them in the same way.
      PcgameVideoViewBinding binding_gameVideoRoot = PcgameVideoViewBinding.bind(gameVideoRoot);

      id = R.id.input_keyboard;
      View inputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboard == null) {
        break missingId;
      }
      PreviewInputViewBinding binding_inputKeyboard = PreviewInputViewBinding.bind(inputKeyboard);

      id = R.id.interaction_view;
      InteractionView interactionView = ViewBindings.findChildViewById(rootView, id);
      if (interactionView == null) {
        break missingId;
      }

      id = R.id.preview_debug_info;
      View previewDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (previewDebugInfo == null) {
        break missingId;
      }
      PreviewDebugInfoBinding binding_previewDebugInfo = PreviewDebugInfoBinding.bind(previewDebugInfo);

      id = R.id.preview_page_control_tips;
      View previewPageControlTips = ViewBindings.findChildViewById(rootView, id);
      if (previewPageControlTips == null) {
        break missingId;
      }
      PreviewPageControlTipsBinding binding_previewPageControlTips = PreviewPageControlTipsBinding.bind(previewPageControlTips);

      id = R.id.preview_page_input_tips;
      View previewPageInputTips = ViewBindings.findChildViewById(rootView, id);
      if (previewPageInputTips == null) {
        break missingId;
      }
      PreviewPageInputTipsBinding binding_previewPageInputTips = PreviewPageInputTipsBinding.bind(previewPageInputTips);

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

      id = R.id.view_float_drag_tool;
      View viewFloatDragTool = ViewBindings.findChildViewById(rootView, id);
      if (viewFloatDragTool == null) {
        break missingId;
      }
      ViewFloatDragToolBinding binding_viewFloatDragTool = ViewFloatDragToolBinding.bind(viewFloatDragTool);

      id = R.id.window_tool_layout;
      ToolLayoutPCGame windowToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowToolLayout == null) {
        break missingId;
      }

      // rootView and windowRoot refer to the same FrameLayout object.
      return new ActivityComputerGameBinding((FrameLayout) rootView, clickGameWindow, windowRoot,
          edit, enterGameModeTips, gameKeyGuide, binding_gameVideoRoot, binding_inputKeyboard,
          interactionView, binding_previewDebugInfo, binding_previewPageControlTips,
          binding_previewPageInputTips, selectWindowView, videoStatus, binding_viewFloatDragTool,
          windowToolLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException that names the resource, so bind never returns
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
