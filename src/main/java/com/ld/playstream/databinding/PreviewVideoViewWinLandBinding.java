/*
 * Holds typed references to the views of the preview_video_view_win_land layout. These are the
 * video container and frame, two filler views, three floating mouse or cursor views, a ripple
 * overlay, vertical and horizontal scroll bars, and bottom and floating VirtualMenuWinLand bars.
 * Both inflate overloads inflate that layout and hand the root to bind, which resolves twelve
 * child ids in a fixed order and stops at the first absent one. The root must be a LinearLayout
 * and also serves as the layout field. After bind succeeds, every field is non-null.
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
import com.prinono.cloud.view.preview.ScrollBarMenuViewVertical;
import com.prinono.cloud.view.preview.ScrollBarViewHorizontal;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.VirtualMenuWinLand;

public final class PreviewVideoViewWinLandBinding implements ViewBinding {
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

  /**
   * Resolved from the id barScrollMenuLayout, the first id checked in bind. A layout missing it is
   * reported before any other missing view.
   */
  @NonNull
  public final ScrollBarMenuViewVertical scrollBarMenu;

  @NonNull
  public final ScrollBarViewHorizontal scrollBarHorizontal;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VirtualMenuWinLand virtualBarBottom;

  @NonNull
  public final VirtualMenuWinLand virtualBarFloat;

  /**
   * Parameters follow the lookup order in bind (scrollBarMenu comes second) rather than the field
   * order. Two pairs share a type: fillLeft and fillRight as View, and the two VirtualMenuWinLand
   * bars. Swapped arguments in those pairs still compile.
   */
  public PreviewVideoViewWinLandBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollBarMenuViewVertical scrollBarMenu,
      @NonNull CursorFloatMouseView cursorView, @NonNull View fillLeft, @NonNull View fillRight,
      @NonNull WinFloatMouseView mouseCursorView, @NonNull DragFloatMouseView mouseView,
      @NonNull GameButtonRippleView rippleView,
      @NonNull ScrollBarViewHorizontal scrollBarHorizontal,
      @NonNull VideoContainer videoContainer, @NonNull LinearLayout layout,
      @NonNull FrameLayout videoLayout,
      @NonNull VirtualMenuWinLand virtualBarBottom, @NonNull VirtualMenuWinLand virtualBarFloat) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.mouseCursorView = mouseCursorView;
    this.mouseView = mouseView;
    this.rippleView = rippleView;
    this.scrollBarMenu = scrollBarMenu;
    this.scrollBarHorizontal = scrollBarHorizontal;
    this.layout = layout;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.virtualBarBottom = virtualBarBottom;
    this.virtualBarFloat = virtualBarFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewWinLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewWinLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the parent only supplies layout params. The explicit addView
    // below performs any attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_video_view_win_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewWinLandBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block acts as a single failure exit: every break leaves id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.barScrollMenuLayout;
      // The search covers the descendants of the root but not the root itself, and it yields null
      // for an absent id.
      ScrollBarMenuViewVertical scrollBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarMenu == null) {
        break missingId;
      }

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

      id = R.id.scrollBarViewHorizontal;
      ScrollBarViewHorizontal scrollBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarHorizontal == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it stands in for the layout field. A root that
      // is not a LinearLayout fails here with ClassCastException once the nine earlier lookups
      // have passed.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuWinLand virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      id = R.id.virtual_bar_float;
      VirtualMenuWinLand virtualBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarFloat == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as layout.
      return new PreviewVideoViewWinLandBinding((LinearLayout) rootView, scrollBarMenu, cursorView,
          fillLeft, fillRight, mouseCursorView, mouseView, rippleView, scrollBarHorizontal,
          videoContainer, layout, videoLayout, virtualBarBottom, virtualBarFloat);
    }
    // Example: with every view present except virtual_bar_float, all eleven earlier checks pass.
    // id ends as R.id.virtual_bar_float, and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
