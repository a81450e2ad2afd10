/*
 * Binds the pop_land_guide_exit layout, whose FrameLayout root must contain an RTextView with id
 * guide_tips. The root is stored twice, as rootFrame and rootAlias, and getRoot returns it.
 * inflate passes the new tree to bind, which finds guide_tips or throws with its resource name.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class PopLandGuideExitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Filled by bind from the root view itself rather than by an id lookup, so it is the same object
   * as rootFrame.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final RTextView guideTipsText;

  public PopLandGuideExitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias,
      @NonNull RTextView guideTipsText) {
    this.rootFrame = rootView;
    this.rootAlias = rootAlias;
    this.guideTipsText = guideTipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PopLandGuideExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandGuideExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView runs on it
    // and it must not be null.
    View root = inflater.inflate(R.layout.pop_land_guide_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandGuideExitBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when guide_tips is present.
    FrameLayout rootAlias = (FrameLayout) rootView;

    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.guide_tips;
      RTextView guideTipsText = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsText == null) {
        break missingId;
      }

      return new PopLandGuideExitBinding((FrameLayout) rootView, rootAlias, guideTipsText);
    }
    // getResourceName expands the id into its package-qualified name ending in id/guide_tips for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
