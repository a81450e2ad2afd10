/*
 * Binds the pop_mouse_control_guide layout: its FrameLayout root must contain one RTextView with
 * id content. Both inflate overloads finish in bind, which either wraps the root and that view or
 * throws with the resource name of the missing id.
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

public final class PopMouseControlGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RTextView contentText;

  public PopMouseControlGuideBinding(@NonNull FrameLayout rootFrame,
      @NonNull RTextView contentText) {
    this.rootFrame = rootFrame;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static PopMouseControlGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMouseControlGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_mouse_control_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMouseControlGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content;
      RTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the layout root is not a FrameLayout;
      // this runs only after the content lookup succeeds.
      return new PopMouseControlGuideBinding((FrameLayout) rootView, contentText);
    }
    // getResourceName gives the id's package-qualified name, ending in id/content, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
