/*
 * Binds the view_video_status layout: a FrameLayout root with two TextViews, button and text, and
 * an SVGAImageView, video_status_svga. inflate creates the tree and passes its root to bind. bind
 * looks up the three children in order and builds the binding only if all of them are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewVideoStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView text;

  @NonNull
  public final SVGAImageView videoStatusSvga;

  public ViewVideoStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull TextView text, @NonNull SVGAImageView videoStatusSvga) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.videoStatusSvga = videoStatusSvga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides LayoutParams. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, text, video_status_svga and stop at the first one missing.
    // For example, a layout without text throws with text's resource name, and video_status_svga
    // is never checked.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_status_svga;
      SVGAImageView videoStatusSvga = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusSvga == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new ViewVideoStatusBinding((FrameLayout) rootView, button, text, videoStatusSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
