/*
 * Binds the web view layout, a FrameLayout root holding a SmoothProgressBar and a WebView. inflate
 * always routes through bind, which looks up the progress bar first and the WebView second. The
 * first one missing is named in a NullPointerException, so an instance always holds both.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmoothProgressBar stateProgressBar;

  @NonNull
  public final WebView webview;

  public WebviewBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothProgressBar stateProgressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.stateProgressBar = stateProgressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. The root is added below when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.state_progress_bar;
      SmoothProgressBar stateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stateProgressBar == null) {
        break missingId;
      }

      // Looked up only after the progress bar was found, so when both are absent the error names
      // state_progress_bar.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new WebviewBinding((FrameLayout) rootView, stateProgressBar, webview);
    }
    // id holds whichever lookup returned null, since the block is left right after that failed
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
