package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.playstream.R;

/**
 * Binding for line_with_margin_start16, a divider line.
 */
public final class LineWithMarginStart16Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LineWithMarginStart16Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineWithMarginStart16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineWithMarginStart16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.line_with_margin_start16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineWithMarginStart16Binding bind(@NonNull View rootView) {
    // There are no child lookups; casting null does not throw, so a null rootView is refused
    // here rather than giving a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineWithMarginStart16Binding(rootView);
  }
}
