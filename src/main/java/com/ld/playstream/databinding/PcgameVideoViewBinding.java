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
import com.prinono.cloud.view.game.keywidget.GameButtonRippleView;
import com.prinono.cloud.view.preview.MyVideoView;

/**
 * Typed references to the views of the pcgame_video_view layout. All of them are non-null once
 * bind returns.
 */
public final class PcgameVideoViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  @NonNull
  public final GameButtonRippleView rippleView;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final MyVideoView videoView;

  @NonNull
  public final PreviewVirtualBarWinLandBinding virtualBarBottom;

  @NonNull
  public final PreviewVirtualBarWinLandBinding virtualBarFloat;

  public PcgameVideoViewBinding(@NonNull LinearLayout rootView, @NonNull View fillLeft,
      @NonNull View fillRight, @NonNull GameButtonRippleView rippleView,
      @NonNull LinearLayout videoContainer, @NonNull FrameLayout videoLayout,
      @NonNull MyVideoView videoView, @NonNull PreviewVirtualBarWinLandBinding virtualBarBottom,
      @NonNull PreviewVirtualBarWinLandBinding virtualBarFloat) {
    this.rootView = rootView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.rippleView = rippleView;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.virtualBarBottom = virtualBarBottom;
    this.virtualBarFloat = virtualBarFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcgameVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcgameVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pcgame_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcgameVideoViewBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one leaves the block
    // and its id is reported below.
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

      id = R.id.rippleView;
      GameButtonRippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // videoContainer is the root itself, so it and rootView are the same LinearLayout. A root of
      // any other type fails here with ClassCastException.
      LinearLayout videoContainer = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      MyVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      View virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }
      // virtual_bar_bottom and virtual_bar_float include the same layout type, so each gets its
      // own PreviewVirtualBarWinLandBinding over separate views.
      PreviewVirtualBarWinLandBinding binding_virtualBarBottom = PreviewVirtualBarWinLandBinding.bind(virtualBarBottom);

      id = R.id.virtual_bar_float;
      View virtualBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarFloat == null) {
        break missingId;
      }
      PreviewVirtualBarWinLandBinding binding_virtualBarFloat = PreviewVirtualBarWinLandBinding.bind(virtualBarFloat);

      return new PcgameVideoViewBinding((LinearLayout) rootView, fillLeft, fillRight, rippleView,
          videoContainer, videoLayout, videoView, binding_virtualBarBottom, binding_virtualBarFloat);
    }
    // The exception names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
