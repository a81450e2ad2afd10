/*
 * Binds the pop_video_guide layout, whose RLinearLayout root contains a close image, confirm and
 * title text views and a VideoView. inflate builds the tree and passes it to bind, which looks up
 * the four views in turn. bind throws for the first one that is absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopVideoGuideBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final RTextView title;

  @NonNull
  public final VideoView video;

  /**
   * Stores references only. bind is the path that checks every view is non-null before calling
   * this.
   */
  public PopVideoGuideBinding(@NonNull RLinearLayout root, @NonNull ImageView close,
      @NonNull RTextView confirm, @NonNull RTextView title, @NonNull VideoView video) {
    this.root = root;
    this.close = close;
    this.confirm = confirm;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never adds the view itself; when attachToParent is true
    // the add happens here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoGuideBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so the message after a break names the
    // missing one.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      RTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not an
      // RLinearLayout.
      return new PopVideoGuideBinding((RLinearLayout) rootView, close, confirm, title, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
