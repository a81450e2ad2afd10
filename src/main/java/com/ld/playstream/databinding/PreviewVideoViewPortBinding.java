/*
 * Wraps the inflated preview_video_view_port layout, whose root must be a LinearLayout, and keeps
 * typed references to its child views so callers need no repeated id lookups. Both inflate
 * overloads lead into bind. bind resolves each required child id in a fixed order and builds the
 * binding only when all of them are present. A missing child stops binding with an exception that
 * names the absent id.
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
import com.prinono.cloud.view.preview.VirtualMenuPort;

public final class PreviewVideoViewPortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  /**
   * Same LinearLayout instance as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VirtualMenuPort virtualBarBottom;

  @NonNull
  public final VirtualMenuPort virtualBarFloat;

  public PreviewVideoViewPortBinding(@NonNull LinearLayout rootView, @NonNull View fillLeft,
      @NonNull View fillRight, @NonNull VideoContainer videoContainer, @NonNull LinearLayout layout,
      @NonNull FrameLayout videoLayout, @NonNull VirtualMenuPort virtualBarBottom,
      @NonNull VirtualMenuPort virtualBarFloat) {
    this.rootView = rootView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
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
  public static PreviewVideoViewPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use its layout params, but attaching is forced off
    // here. Any attaching is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.preview_video_view_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewPortBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // just tried. The code after the block turns that id into the error message.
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

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups have succeeded.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuPort virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      id = R.id.virtual_bar_float;
      VirtualMenuPort virtualBarFloat = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarFloat == null) {
        break missingId;
      }

      return new PreviewVideoViewPortBinding((LinearLayout) rootView, fillLeft, fillRight,
          videoContainer, layout, videoLayout, virtualBarBottom, virtualBarFloat);
    }
    // Example: if fill_left and fill_right are found but video_container is not, id holds
    // R.id.video_container and the message ends with its full resource name in
    // package:id/video_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
