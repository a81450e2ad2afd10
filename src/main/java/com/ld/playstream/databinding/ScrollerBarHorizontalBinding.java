/*
 * Binds the scroller_bar_horizontal layout, a FrameLayout root holding six required views whose
 * ids share the hScrollerBar prefix. inflate creates the layout and passes its root to bind. bind
 * finds hScrollerBar, hScrollerBarClose, hScrollerBarContainer, hScrollerBarDragView,
 * hScrollerBarL and hScrollerBarR in that order, and throws naming the first one that is absent.
 * The fields are final and set once by the constructor.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ScrollerBarHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a FrameLayout below the root and distinct from rootView, even though both have the
   * same type; the lookup never matches the root itself.
   */
  @NonNull
  public final FrameLayout hScrollerBar;

  @NonNull
  public final TextView hScrollerBarClose;

  @NonNull
  public final LinearLayout hScrollerBarContainer;

  @NonNull
  public final ImageView hScrollerBarDragView;

  /**
   * Typed as plain View, so any widget class under hScrollerBarL is accepted and only its presence
   * is checked; the same holds for hScrollerBarR.
   */
  @NonNull
  public final View hScrollerBarL;

  @NonNull
  public final View hScrollerBarR;

  public ScrollerBarHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hScrollerBar, @NonNull TextView hScrollerBarClose,
      @NonNull LinearLayout hScrollerBarContainer, @NonNull ImageView hScrollerBarDragView,
      @NonNull View hScrollerBarL, @NonNull View hScrollerBarR) {
    this.rootView = rootView;
    this.hScrollerBar = hScrollerBar;
    this.hScrollerBarClose = hScrollerBarClose;
    this.hScrollerBarContainer = hScrollerBarContainer;
    this.hScrollerBarDragView = hScrollerBarDragView;
    this.hScrollerBarL = hScrollerBarL;
    this.hScrollerBarR = hScrollerBarR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollerBarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollerBarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so the FrameLayout
    // cast in bind applies to the right view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scroller_bar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollerBarHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Missing views are reported one at a time. If both hScrollerBarL and hScrollerBarR are
    // absent, the first run names hScrollerBarL, and hScrollerBarR is reported only once
    // hScrollerBarL is present.
    missingId: {
      id = R.id.hScrollerBar;
      FrameLayout hScrollerBar = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBar == null) {
        break missingId;
      }

      id = R.id.hScrollerBarClose;
      TextView hScrollerBarClose = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBarClose == null) {
        break missingId;
      }

      id = R.id.hScrollerBarContainer;
      LinearLayout hScrollerBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBarContainer == null) {
        break missingId;
      }

      id = R.id.hScrollerBarDragView;
      ImageView hScrollerBarDragView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBarDragView == null) {
        break missingId;
      }

      id = R.id.hScrollerBarL;
      View hScrollerBarL = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBarL == null) {
        break missingId;
      }

      id = R.id.hScrollerBarR;
      View hScrollerBarR = ViewBindings.findChildViewById(rootView, id);
      if (hScrollerBarR == null) {
        break missingId;
      }

      return new ScrollerBarHorizontalBinding((FrameLayout) rootView, hScrollerBar,
          hScrollerBarClose, hScrollerBarContainer, hScrollerBarDragView, hScrollerBarL,
          hScrollerBarR);
    }
    // The failed id is turned back into its resource name, so the message shows a readable name
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
