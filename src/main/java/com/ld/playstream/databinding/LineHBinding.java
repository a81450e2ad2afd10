package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.playstream.R;

/**
 * Binding for line_h, a horizontal divider line.
 */
public final class LineHBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LineHBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.line_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHBinding bind(@NonNull View rootView) {
    // There are no child lookups; casting null does not throw, so a null rootView is refused
    // here rather than giving a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHBinding(rootView);
  }
}
