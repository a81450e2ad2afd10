/*
 * Binds the view_nor_recycler_wheel_view layout, whose root is a FrameLayout holding a TextView,
 * to the typed field tvContent. inflate builds the layout and hands its root to bind. bind looks
 * up tv_content and either returns the binding or throws with that id's resource name.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class ViewNorRecyclerWheelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ViewNorRecyclerWheelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNorRecyclerWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNorRecyclerWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind to cast; when
    // attaching, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_nor_recycler_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNorRecyclerWheelViewBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ViewNorRecyclerWheelViewBinding((FrameLayout) rootView, tvContent);
    }
    // Maps the missing id back to a resource name such as package:id/tv_content for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
