/*
 * Binds the view_trans layout, whose LinearLayout root must contain a LinearLayout child with the
 * ID wake_up_container. inflate builds the tree, adds it to the parent if asked, and hands the
 * root to bind. bind returns a binding holding the root and that child, or throws a
 * NullPointerException with the missing ID's resource name.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewTransBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wakeUpContainer;

  public ViewTransBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wakeUpContainer) {
    this.rootView = rootView;
    this.wakeUpContainer = wakeUpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the root's children are searched, so an ID set on the root itself would not satisfy
      // this lookup.
      id = R.id.wake_up_container;
      LinearLayout wakeUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpContainer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ViewTransBinding((LinearLayout) rootView, wakeUpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
