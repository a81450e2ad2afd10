/*
 * Binds the tablet landscape preview layout (preview_video_view_land_tablet) to a LinearLayout
 * root, two filler views, the video container and layout, and one VirtualMenuLandTablet bar.
 * inflate creates the tree and bind finds each ID, throwing a NullPointerException that names the
 * first absent one.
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
import com.prinono.cloud.view.preview.VideoContainer;
import com.prinono.cloud.view.preview.VirtualMenuLandTablet;

public final class PreviewVideoViewLandTabletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the phone landscape binding, fillLeft here is only a View, so code shared between the
   * two cannot treat it as a FrameLayout.
   */
  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VirtualMenuLandTablet virtualBarBottom;

  public PreviewVideoViewLandTabletBinding(@NonNull LinearLayout rootView,
      @NonNull View fillLeft, @NonNull View fillRight, @NonNull VideoContainer videoContainer,
      @NonNull LinearLayout rootAlias, @NonNull FrameLayout videoLayout,
      @NonNull VirtualMenuLandTablet virtualBarBottom) {
    this.rootView = rootView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.videoContainer = videoContainer;
    this.rootAlias = rootAlias;
    this.videoLayout = videoLayout;
    this.virtualBarBottom = virtualBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewLandTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with addView after an
   * inflate that does not attach it.
   */
  @NonNull
  public static PreviewVideoViewLandTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video_view_land_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewLandTabletBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing view.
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

      // The root is cast instead of searched for, so a root of another class fails here with
      // ClassCastException.
      LinearLayout rootAlias = (LinearLayout) rootView;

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

      return new PreviewVideoViewLandTabletBinding((LinearLayout) rootView, fillLeft, fillRight,
          videoContainer, rootAlias, videoLayout, virtualBarBottom);
    }
    // Reached only when a lookup found nothing. getResourceName turns the numeric ID into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
