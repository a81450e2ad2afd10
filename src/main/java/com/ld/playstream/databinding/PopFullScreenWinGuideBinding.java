/*
 * Binds the pop_full_screen_win_guide layout, whose FrameLayout root must hold an ImageView
 * close_btn, a TextView more and a VideoView video. inflate creates the tree and calls bind, which
 * checks the three ids in that order and builds the binding only when all are found. Otherwise it
 * throws, naming the first id that was absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopFullScreenWinGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final VideoView videoView;

  public PopFullScreenWinGuideBinding(@NonNull FrameLayout rootFrame,
      @NonNull ImageView closeButton, @NonNull TextView moreText, @NonNull VideoView videoView) {
    this.rootFrame = rootFrame;
    this.closeButton = closeButton;
    this.moreText = moreText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PopFullScreenWinGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFullScreenWinGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params; when
    // attachToParent is true the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.pop_full_screen_win_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFullScreenWinGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run close_btn, then more, then video; if both more and video are absent, the
      // message names more.
      id = R.id.close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.video;
      // A view under this id that is not a VideoView throws ClassCastException here instead of
      // breaking out.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, which
      // happens only after all three lookups succeed.
      return new PopFullScreenWinGuideBinding((FrameLayout) rootView, closeButton, moreText,
          videoView);
    }
    // getResourceName turns the id held at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
