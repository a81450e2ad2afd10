/*
 * Gives typed access to the four views of the preview_video_item layout: background image, info
 * view, status view and video view. The inflate methods build the tree and call bind. bind checks
 * each child in turn and throws on the first one that is absent. There is no nested binding or
 * stub here, so every field refers directly to a view in the inflated tree.
 */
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
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.VideoInfoView;
import com.prinono.cloud.view.preview.VideoStatusView;

public final class PreviewVideoItemBinding implements ViewBinding {
  /**
   * The root; bind casts the given view to FrameLayout, so the item layout's root must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final VideoInfoView videoInfo;

  @NonNull
  public final VideoStatusView videoStatus;

  @NonNull
  public final MyVideoView videoView;

  public PreviewVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView videoBg,
      @NonNull VideoInfoView videoInfo, @NonNull VideoStatusView videoStatus,
      @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.videoBg = videoBg;
    this.videoInfo = videoInfo;
    this.videoStatus = videoStatus;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root without container layout params.
   */
  @NonNull
  public static PreviewVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attach stays false; addView then attaches when
   * requested, which needs a non-null parent.
   */
  @NonNull
  public static PreviewVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up below rootView in the order background, info, status, video view.
   */
  @NonNull
  public static PreviewVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if video_status is missing, the first two lookups succeed, id is R.id.video_status
    // at the break, and video_view is not searched.
    missingId: {
      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_info;
      VideoInfoView videoInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoInfo == null) {
        break missingId;
      }

      id = R.id.video_status;
      VideoStatusView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.video_view;
      MyVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all four views are found.
      return new PreviewVideoItemBinding((FrameLayout) rootView, videoBg, videoInfo, videoStatus,
          videoView);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
