/*
 * Binds the views of the activity_preview_view layout, rooted in a FrameLayout, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind, which also accepts
 * an existing root. bind resolves three children by id and reuses the root as rootLayout, throwing
 * with the first id it misses.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.SimulatorEditText;

public final class ActivityPreviewViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SimulatorEditText edit;

  /**
   * Always the same object as rootView; bind takes both from the one cast root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout previewLayout;

  public ActivityPreviewViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull SimulatorEditText edit,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout previewLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.edit = edit;
    this.rootLayout = rootLayout;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit;
      SimulatorEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Taken from the root itself, since findChildViewById searches only below it; id is left
      // unchanged, so failure messages still name a real lookup.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.previewLayout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new ActivityPreviewViewBinding((FrameLayout) rootView, backButton, edit,
          rootLayout, previewLayout);
    }
    // With back_button and edit present but previewLayout absent, id is R.id.previewLayout and the
    // message ends in <package>:id/previewLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
