/*
 * Holds typed references to the parts of video_container: the root FrameLayout, the MyVideoView,
 * the snapshot ImageView and the VideoStatusView. The only way in is the three-argument inflate,
 * which passes the new root to bind. bind fills each field with plain findViewById and checks none
 * of the results. A missing id therefore leaves that field null rather than throwing during
 * binding.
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

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.MyVideoView;
import com.prinono.cloud.view.preview.VideoStatusView;

/** Typed views of video_container: the video, the snapshot shown until it plays, and its status. */
public final class VideoContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyVideoView videoView;

  @NonNull
  public final ImageView snapshotImage;

  @NonNull
  public final VideoStatusView videoStatus;

  public VideoContainerBinding(@NonNull FrameLayout rootView, @NonNull MyVideoView videoView,
      @NonNull ImageView snapshotImage, @NonNull VideoStatusView videoStatus) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.snapshotImage = snapshotImage;
    this.videoStatus = videoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens below only when
    // the caller asks for it.
    View root = inflater.inflate(R.layout.video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoContainerBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself and any descendant. Each result is cast to its
    // parameter type, so a view of the wrong class throws ClassCastException, and a root other
    // than a FrameLayout fails the first cast.
    return new VideoContainerBinding((FrameLayout) rootView, rootView.findViewById(R.id.video_view),
        rootView.findViewById(R.id.snapshot_image), rootView.findViewById(R.id.video_status));
  }
}
