/*
 * Binds the square tablet landscape layout (preview_video_view_land_tablet_square), whose root is
 * a ConstraintLayout. The binding holds two filler views, the video container and layout, and two
 * bars: a VirtualMenuLandTablet and a VirtualMenuPortTablet. inflate builds the tree and hands it
 * to bind. bind finds every ID before it constructs the binding and throws for the first one that
 * is absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.VirtualMenuLandTablet;
import com.prinono.cloud.view.preview.VirtualMenuPortTablet;

public final class PreviewVideoViewLandTabletSquareBinding implements ViewBinding {
  /**
   * Root and getRoot result. It is a ConstraintLayout here, not the LinearLayout of the other
   * preview bindings, so callers that treat the root as a LinearLayout cannot use this binding.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VirtualMenuLandTablet virtualBarBottom;

  /**
   * Both bar types must be present in this layout. bind fails if either virtual_bar_bottom or
   * virtual_bar_bottom_tablet is missing.
   */
  @NonNull
  public final VirtualMenuPortTablet virtualBarBottomTablet;

  public PreviewVideoViewLandTabletSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fillLeft, @NonNull View fillRight, @NonNull VideoContainer videoContainer,
      @NonNull ConstraintLayout rootAlias, @NonNull FrameLayout videoLayout,
      @NonNull VirtualMenuLandTablet virtualBarBottom,
      @NonNull VirtualMenuPortTablet virtualBarBottomTablet) {
    this.rootView = rootView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.videoContainer = videoContainer;
    this.rootAlias = rootAlias;
    this.videoLayout = videoLayout;
    this.virtualBarBottom = virtualBarBottom;
    this.virtualBarBottomTablet = virtualBarBottomTablet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewLandTabletSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching it and added to parent only when attachToParent is
   * true. parent must be non-null in that case, or addView throws.
   */
  @NonNull
  public static PreviewVideoViewLandTabletSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video_view_land_tablet_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewLandTabletSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view exception.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuLandTablet virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      // Last lookup. Its generic result is cast to VirtualMenuPortTablet on assignment, so a view
      // of another class under this ID throws ClassCastException.
      id = R.id.virtual_bar_bottom_tablet;
      VirtualMenuPortTablet virtualBarBottomTablet = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottomTablet == null) {
        break missingId;
      }

      return new PreviewVideoViewLandTabletSquareBinding((ConstraintLayout) rootView, fillLeft,
          fillRight, videoContainer, rootAlias, videoLayout, virtualBarBottom,
          virtualBarBottomTablet);
    }
    // The ID saved before the failed lookup is turned into its resource name. For example, a
    // missing virtual_bar_bottom_tablet yields a message ending in id/virtual_bar_bottom_tablet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
