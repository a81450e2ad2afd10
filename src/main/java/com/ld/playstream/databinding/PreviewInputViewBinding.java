package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.WindowInputKeyLayout;

/**
 * Binding for preview_input_view, the Windows key panel of the preview pages.
 */
public final class PreviewInputViewBinding implements ViewBinding {
  @NonNull
  public final WindowInputKeyLayout rootView;

  public PreviewInputViewBinding(@NonNull WindowInputKeyLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WindowInputKeyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.preview_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewInputViewBinding bind(@NonNull View rootView) {
    // There are no child lookups; casting null does not throw, so a null rootView is refused
    // here rather than giving a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PreviewInputViewBinding((WindowInputKeyLayout) rootView);
  }
}
