/*
 * Wraps the preview_video_view_win_port layout, whose root is a LinearLayout, in one object
 * holding typed final references to that root and to twelve views found below it. Callers then use
 * the fields instead of looking views up themselves. Both inflate methods build the view tree and
 * pass it to bind. bind can also take a tree inflated elsewhere; it resolves each view in a fixed
 * order and then calls the constructor. The fields are final, so each is set once in the
 * constructor and the object does not change afterwards.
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
import com.prinono.cloud.view.preview.ScrollBarMenuViewHorizontal;
import com.prinono.cloud.view.preview.ScrollBarViewVertical;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.VirtualMenuWinPort;

public final class PreviewVideoViewWinPortBinding implements ViewBinding {
  /**
   * When built by bind, this is the same LinearLayout object as baseLayout, because bind passes
   * the root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollBarMenuViewHorizontal barScrollMenuLayout;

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
  public final ScrollBarViewVertical scrollBarViewVertical;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * This is not a child view: bind fills it with the root itself, so it shares its object with
   * rootView.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * virtualBarBottom and virtualBarFloat have the same type and differ only in the ids bind finds
   * them by, virtual_bar_bottom and virtual_bar_float.
   */
  @NonNull
  public final VirtualMenuWinPort virtualBarBottom;

  @NonNull
  public final VirtualMenuWinPort virtualBarFloat;

  public PreviewVideoViewWinPortBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollBarMenuViewHorizontal barScrollMenuLayout,
      @NonNull CursorFloatMouseView cursorView, @NonNull View fillLeft, @NonNull View fillRight,
      @NonNull WinFloatMouseView mouseCursorView, @NonNull DragFloatMouseView mouseView,
      @NonNull GameButtonRippleView rippleView, @NonNull ScrollBarViewVertical scrollBarViewVertical,
      @NonNull VideoContainer videoContainer, @NonNull LinearLayout baseLayout,
      @NonNull FrameLayout videoLayout, @NonNull VirtualMenuWinPort virtualBarBottom,
      @NonNull VirtualMenuWinPort virtualBarFloat) {
    this.rootView = rootView;
    this.barScrollMenuLayout = barScrollMenuLayout;
    this.cursorView = cursorView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.mouseCursorView = mouseCursorView;
    this.mouseView = mouseView;
    this.rippleView = rippleView;
    this.scrollBarViewVertical = scrollBarViewVertical;
    this.videoContainer = videoContainer;
    this.baseLayout = baseLayout;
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
  public static PreviewVideoViewWinPortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false. Nothing is attached, and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewWinPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root. Attaching happens in a separate step below, so one call covers both cases.
    View root = inflater.inflate(R.layout.preview_video_view_win_port, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewWinPortBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, and the message below reports that id.
    int id;
    // Each step stores its id first and breaks out on null, so the search stops at the first
    // missing view in this order. For example, if cursor_view is absent, barScrollMenuLayout is
    // found, the next lookup returns null, and the message names cursor_view even if later ids are
    // missing too.
    missingId: {
      id = R.id.barScrollMenuLayout;
      // findChildViewById is generic, so its result is cast to the declared type. A view that has
      // this id but another class fails with ClassCastException and never reaches the null check.
      ScrollBarMenuViewHorizontal barScrollMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (barScrollMenuLayout == null) {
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

      id = R.id.scrollBarViewVertical;
      ScrollBarViewVertical scrollBarViewVertical = ViewBindings.findChildViewById(rootView, id);
      if (scrollBarViewVertical == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root itself serves as baseLayout, so no lookup or null check is needed. The cast
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuWinPort virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      id = R.id.virtual_bar_float;
      VirtualMenuWinPort virtualBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarFloat == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. rootView is cast again and passed as both
      // rootView and baseLayout.
      return new PreviewVideoViewWinPortBinding((LinearLayout) rootView, barScrollMenuLayout,
          cursorView, fillLeft, fillRight, mouseCursorView, mouseView, rippleView,
          scrollBarViewVertical, videoContainer, baseLayout, videoLayout, virtualBarBottom,
          virtualBarFloat);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
