/*
 * Binds the preview_video_view_port_tablet layout, which has a LinearLayout root, to typed
 * references for its filler views, video container, video frame and a single VirtualMenuPortTablet
 * bar. Callers get an instance from either inflate overload or from bind on a view that is already
 * inflated. Both paths end in bind, which checks five child ids in order and then constructs the
 * binding. No floating bar is looked up, so a layout without virtual_bar_float still binds here.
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
import com.prinono.cloud.view.preview.VirtualMenuPortTablet;

public final class PreviewVideoViewPortTabletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View fillLeft;

  @NonNull
  public final View fillRight;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final VideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * The only bar this binding resolves. It is required, so a layout lacking virtual_bar_bottom
   * fails in bind.
   */
  @NonNull
  public final VirtualMenuPortTablet virtualBarBottom;

  public PreviewVideoViewPortTabletBinding(@NonNull LinearLayout rootView, @NonNull View fillLeft,
      @NonNull View fillRight, @NonNull VideoContainer videoContainer, @NonNull LinearLayout layout,
      @NonNull FrameLayout videoLayout, @NonNull VirtualMenuPortTablet virtualBarBottom) {
    this.rootView = rootView;
    this.fillLeft = fillLeft;
    this.fillRight = fillRight;
    this.layout = layout;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.virtualBarBottom = virtualBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVideoViewPortTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root is detached and has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVideoViewPortTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_video_view_port_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVideoViewPortTabletBinding bind(@NonNull View rootView) {
    int id;
    // The first null result exits the block and leaves later ids unchecked. Only that one id is
    // reported, even when several are missing.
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

      // The root doubles as the layout field. No lookup is made, so this step cannot trigger the
      // missing-id path.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.virtual_bar_bottom;
      VirtualMenuPortTablet virtualBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (virtualBarBottom == null) {
        break missingId;
      }

      return new PreviewVideoViewPortTabletBinding((LinearLayout) rootView, fillLeft, fillRight,
          videoContainer, layout, videoLayout, virtualBarBottom);
    }
    // getResourceName turns the int id back into its readable name so the exception identifies the
    // absent view. For example, a missing bottom bar reports its virtual_bar_bottom entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
