/*
 * Binds the preview_video_view_win_land_tablet layout to typed references for the video container
 * and frame, two filler views, three floating mouse or cursor views and a ripple overlay. It has
 * no scroll bars or virtual menu bars. Inflation and binding share one path: inflate creates the
 * view tree, and bind resolves eight child ids in order, building the binding only if each one is
 * found. The LinearLayout root is stored twice, as rootView and as layout. A missing id ends
 * binding with a NullPointerException that carries the id's resource name.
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

public final class PreviewVideoViewWinLandTabletBinding implements ViewBinding {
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
  public final LinearLayout layout;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Parameter order matches the lookup order in bind, with layout inserted after videoContainer.
   * fillLeft and fillRight share the View type, so swapping them compiles without error.
   */
  public PreviewVideoViewWinLandTabletBinding(@NonNull LinearLayout rootView,
      @NonNull CursorFloatMouseView cursorView, @NonNull View fillLeft, @NonNull View fillRight,
      @NonNull WinFloatMouseView mouseCursorView, @NonNull DragFloatMouseView mouseView,
      @NonNull GameButtonRippleView rippleView, @NonNull VideoContainer videoContainer,
      @NonNull LinearLayout layout, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.mouseCursorView = mouseCursorView;
    this.mouseView = mouseView;
    this.rippleView = rippleView;
    this.layout = layout;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewWinLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewWinLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. attachToParent is applied afterwards by
    // addView, which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.preview_video_view_win_land_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewWinLandTabletBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the constructor call and falls through to the error path,
    // with id naming the lookup that failed.
    missingId: {
      id = R.id.cursor_view;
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

      // There is no lookup for the layout: the root itself is cast. A root of another type throws
      // ClassCastException after seven successful lookups.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new PreviewVideoViewWinLandTabletBinding((LinearLayout) rootView, cursorView, fillLeft,
          fillRight, mouseCursorView, mouseView, rippleView, videoContainer, layout, videoLayout);
    }
    // Example: if the layout omits rippleView, the lookups from cursor_view through mouse_view
    // succeed. id is left as R.id.rippleView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
