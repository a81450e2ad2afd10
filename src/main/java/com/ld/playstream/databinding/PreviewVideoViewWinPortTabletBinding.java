/*
 * Wraps the preview_video_view_win_port_tablet layout in an object holding final references to its
 * LinearLayout root and to eight views found below it. It has the same mouse, ripple, fill and
 * video views as PreviewVideoViewWinPortBinding, but no scroll bar or virtual menu views. inflate
 * builds the tree and bind resolves each view in a fixed order before calling the constructor.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.VideoContainer;

public final class PreviewVideoViewWinPortTabletBinding implements ViewBinding {
  /**
   * When built by bind, this holds the same object as baseLayout, because bind passes the root for
   * both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CursorFloatMouseView cursorView;

  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  @NonNull
  public final WinFloatMouseView mouseCursorView;

  @NonNull
  public final DragFloatMouseView mouseView;

  @NonNull
  public final GameButtonRippleView rippleView;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * This is the root itself rather than a child view, so it needs no id lookup.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Stores the arguments unchecked. bind is the path that ensures each argument was found in the
   * tree.
   */
  public PreviewVideoViewWinPortTabletBinding(@NonNull LinearLayout rootView,
      @NonNull CursorFloatMouseView cursorView, @NonNull View fillLeft, @NonNull View fillRight,
      @NonNull WinFloatMouseView mouseCursorView, @NonNull DragFloatMouseView mouseView,
      @NonNull GameButtonRippleView rippleView, @NonNull VideoContainer videoContainer,
      @NonNull LinearLayout baseLayout, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.mouseCursorView = mouseCursorView;
    this.mouseView = mouseView;
    this.rippleView = rippleView;
    this.videoContainer = videoContainer;
    this.baseLayout = baseLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewWinPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewWinPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a parent only contributes layout params. Attachment is done
    // explicitly just below.
    View root = inflater.inflate(R.layout.preview_video_view_win_port_tablet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewWinPortTabletBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // The search stops at the first missing view in this order. If both fill_left and video_layout
    // were absent, only fill_left would appear in the message.
    missingId: {
      id = R.id.cursor_view;
      // The generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException here.
      CursorFloatMouseView cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.fill_left;
      View fillLeft = ViewBindings.findChildViewById(rootView, id);
      if (fillLeft == null) {
        break missingId;
      }

      id = R.id.fill_right;
      View fillRight = ViewBindings.findChildViewById(rootView, id);
      if (fillRight == null) {
        break missingId;
      }

      id = R.id.mouse_cursor_view;
      WinFloatMouseView mouseCursorView = ViewBindings.findChildViewById(rootView, id);
      if (mouseCursorView == null) {
        break missingId;
      }

      id = R.id.mouse_view;
      DragFloatMouseView mouseView = ViewBindings.findChildViewById(rootView, id);
      if (mouseView == null) {
        break missingId;
      }

      id = R.id.rippleView;
      GameButtonRippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new PreviewVideoViewWinPortTabletBinding((LinearLayout) rootView, cursorView, fillLeft,
          fillRight, mouseCursorView, mouseView, rippleView, videoContainer, baseLayout,
          videoLayout);
    }
    // Converts the failed numeric id into a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
