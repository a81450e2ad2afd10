/*
 * Binds the landscape preview layout (preview_video_view_land) to typed fields: its LinearLayout
 * root, three press-indicator images, filler views on both sides, the video container and layout,
 * a switch image and two VirtualMenuLand bars. inflate builds the view tree and hands it to bind.
 * bind finds each ID in turn and either calls the constructor with all of them or throws for the
 * first one it cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.VirtualMenuLand;

public final class PreviewVideoViewLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView downMenuPressView;

  @NonNull
  public final View errorTouchView;

  @NonNull
  public final FrameLayout fillLeft;

  /**
   * fillRight is held as a plain View while fillLeft is a FrameLayout, so only fillLeft can take
   * child views through its field.
   */
  @NonNull
  public final View fillRight;

  @NonNull
  public final ImageView midMenuPressView;

  @NonNull
  public final ImageView upMenuPressView;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoSwitchSlipper;

  /**
   * virtualBarBottom and virtualBarFloat have the same type. They are told apart only by the IDs
   * they were found under, virtual_bar_bottom and virtual_bar_float.
   */
  @NonNull
  public final VirtualMenuLand virtualBarBottom;

  @NonNull
  public final VirtualMenuLand virtualBarFloat;

  public PreviewVideoViewLandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downMenuPressView, @NonNull View errorTouchView,
      @NonNull FrameLayout fillLeft, @NonNull View fillRight, @NonNull ImageView midMenuPressView,
      @NonNull ImageView upMenuPressView, @NonNull VideoContainer videoContainer,
      @NonNull LinearLayout rootAlias, @NonNull FrameLayout videoLayout,
      @NonNull ImageView videoSwitchSlipper, @NonNull VirtualMenuLand virtualBarBottom,
      @NonNull VirtualMenuLand virtualBarFloat) {
    this.rootView = rootView;
    this.downMenuPressView = downMenuPressView;
    this.errorTouchView = errorTouchView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.midMenuPressView = midMenuPressView;
    this.upMenuPressView = upMenuPressView;
    this.videoContainer = videoContainer;
    this.rootAlias = rootAlias;
    this.videoLayout = videoLayout;
    this.videoSwitchSlipper = videoSwitchSlipper;
    this.virtualBarBottom = virtualBarBottom;
    this.virtualBarFloat = virtualBarFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout params but never attached by the inflater.
   * It is added to parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static PreviewVideoViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewLandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup saves its ID before searching, so a break leaves id naming the missing view for
    // the error code below.
    missingId: {
      id = R.id.downMenuPressView;
      ImageView downMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (downMenuPressView == null) {
        break missingId;
      }

      id = R.id.errorTouchView;
      View errorTouchView = ViewBindings.findChildViewById(rootView, id);
      if (errorTouchView == null) {
        break missingId;
      }

      // The resource IDs here are underscored (fill_left) while the fields are camelCase, so a
      // search in the layout XML needs the underscored form.
      id = R.id.fill_left;
      FrameLayout fillLeft = ViewBindings.findChildViewById(rootView, id);
      if (fillLeft == null) {
        break missingId;
      }

      id = R.id.fill_right;
      View fillRight = ViewBindings.findChildViewById(rootView, id);
      if (fillRight == null) {
        break missingId;
      }

      id = R.id.midMenuPressView;
      ImageView midMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (midMenuPressView == null) {
        break missingId;
      }

      id = R.id.upMenuPressView;
      ImageView upMenuPressView = ViewBindings.findChildViewById(rootView, id);
      if (upMenuPressView == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_switch_slipper;
      ImageView videoSwitchSlipper = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchSlipper == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuLand virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      id = R.id.virtual_bar_float;
      VirtualMenuLand virtualBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarFloat == null) {
        break missingId;
      }

      return new PreviewVideoViewLandBinding((LinearLayout) rootView, downMenuPressView,
          errorTouchView, fillLeft, fillRight, midMenuPressView, upMenuPressView, videoContainer,
          rootAlias, videoLayout, videoSwitchSlipper, virtualBarBottom, virtualBarFloat);
    }
    // Only the first absent ID in lookup order is reported. For example, if video_container is
    // missing, the message ends in id/video_container and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
