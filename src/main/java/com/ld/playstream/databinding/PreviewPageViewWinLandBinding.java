/*
 * Wraps the landscape window-mode preview layout in a binding object holding typed references to
 * its debug container, an input-keyboard sub-binding, a show-input image, a normal preview frame,
 * a panel frame, a room-panel stub and the window tool layout. inflate builds the tree from the
 * window landscape layout and passes it to bind. bind looks up the seven children in the order
 * shown and throws on the first one absent, naming its id, so a returned object has every field
 * set. This variant has no VIP tip bindings, and its tool layout is the last child checked.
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
import com.prinono.cloud.view.preview.ToolLayoutWin;

public final class PreviewPageViewWinLandBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout debugInfoContainer;

  /**
   * Nested binding for the included input view, built by bind from the view carrying the
   * input_keyboard id.
   */
  @NonNull
  public final PreviewInputViewBinding inputKeyboard;

  @NonNull
  public final ImageView ivShowInput;

  @NonNull
  public final FrameLayout previewWinNormal;

  @NonNull
  public final FrameLayout viewVelvaLinPanel;

  @NonNull
  public final ViewStub viewRoomPanel;

  @NonNull
  public final ToolLayoutWin windowToolLayout;

  /**
   * Stores what it is given without checking; going through bind is what ensures every reference
   * exists and has the declared type.
   */
  public PreviewPageViewWinLandBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout debugInfoContainer, @NonNull PreviewInputViewBinding inputKeyboard,
      @NonNull ImageView ivShowInput, @NonNull FrameLayout previewWinNormal,
      @NonNull FrameLayout viewVelvaLinPanel, @NonNull ViewStub viewRoomPanel,
      @NonNull ToolLayoutWin windowToolLayout) {
    this.rootLayout = rootLayout;
    this.debugInfoContainer = debugInfoContainer;
    this.inputKeyboard = inputKeyboard;
    this.ivShowInput = ivShowInput;
    this.previewWinNormal = previewWinNormal;
    this.viewVelvaLinPanel = viewVelvaLinPanel;
    this.viewRoomPanel = viewRoomPanel;
    this.windowToolLayout = windowToolLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PreviewPageViewWinLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent; the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPageViewWinLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so the returned binding
    // always wraps the layout root; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.preview_page_view_win_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPageViewWinLandBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so breaking out of the labelled block carries the id of
    // the missing view to the error path.
    missingId: {
      id = R.id.debugInfoContainer;
      FrameLayout debugInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoContainer == null) {
        break missingId;
      }

      id = R.id.input_keyboard;
      // The input view is fetched as a plain View and passed to PreviewInputViewBinding.bind,
      // which turns it into the nested binding; anything that bind throws stops this method before
      // the show-input image is searched.
      View inputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboard == null) {
        break missingId;
      }
      PreviewInputViewBinding binding_inputKeyboard = PreviewInputViewBinding.bind(inputKeyboard);

      id = R.id.iv_show_input;
      ImageView ivShowInput = ViewBindings.findChildViewById(rootView, id);
      if (ivShowInput == null) {
        break missingId;
      }

      id = R.id.preview_win_normal;
      FrameLayout previewWinNormal = ViewBindings.findChildViewById(rootView, id);
      if (previewWinNormal == null) {
        break missingId;
      }

      id = R.id.viewVelvaLinPanel;
      FrameLayout viewVelvaLinPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewVelvaLinPanel == null) {
        break missingId;
      }

      id = R.id.view_room_panel;
      // A ViewStub is found by its id only before it is inflated, so running bind after the stub
      // has been replaced reports this id as missing.
      ViewStub viewRoomPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomPanel == null) {
        break missingId;
      }

      id = R.id.window_tool_layout;
      // The window tool layout is looked up last, so when it and an earlier view are both absent
      // only the earlier id is reported.
      ToolLayoutWin windowToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (windowToolLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once all seven children are found, so a root of
      // another class raises ClassCastException instead of a missing-id error.
      return new PreviewPageViewWinLandBinding((FrameLayout) rootView, debugInfoContainer,
          binding_inputKeyboard, ivShowInput, previewWinNormal, viewVelvaLinPanel, viewRoomPanel,
          windowToolLayout);
    }
    // getResourceName gives the qualified package:type/name of the failed id, which becomes the
    // text of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
