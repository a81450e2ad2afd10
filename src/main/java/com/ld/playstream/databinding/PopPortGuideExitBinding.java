/*
 * Binds the pop_port_guide_exit layout. inflate builds the tree and bind requires one descendant,
 * content, before returning a binding whose container field is the root FrameLayout itself.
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

public final class PopPortGuideExitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RTextView content;

  @NonNull
  public final FrameLayout container;

  public PopPortGuideExitBinding(@NonNull FrameLayout root, @NonNull RTextView content,
      @NonNull FrameLayout container) {
    this.root = root;
    this.content = content;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopPortGuideExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout parameters for the root and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPortGuideExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_port_guide_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPortGuideExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Not a lookup: container is the same object as root, so both fields point at rootView and
      // this step cannot fail.
      FrameLayout container = (FrameLayout) rootView;

      return new PopPortGuideExitBinding((FrameLayout) rootView, content, container);
    }
    // Reached only through the break, when content was not found; id still holds R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
