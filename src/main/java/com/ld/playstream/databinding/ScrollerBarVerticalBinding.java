/*
 * Holds typed references to the views of the scroller_bar_vertical layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, and bind can also be called on a tree the
 * caller already has. bind looks up six required descendants by id and builds the holder only when
 * all six are found. If any is missing, it throws with the resource name of the first id not
 * found. The fields are final and set once in the constructor.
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

public final class ScrollerBarVerticalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found through the id vScrollerBar; each field in this class drops the leading v of its id.
   */
  @NonNull
  public final FrameLayout scrollerBar;

  @NonNull
  public final View scrollerBarB;

  @NonNull
  public final TextView scrollerBarClose;

  @NonNull
  public final LinearLayout scrollerBarContainer;

  @NonNull
  public final ImageView scrollerBarDragView;

  @NonNull
  public final View scrollerBarT;

  public ScrollerBarVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scrollerBar, @NonNull View scrollerBarB,
      @NonNull TextView scrollerBarClose, @NonNull LinearLayout scrollerBarContainer,
      @NonNull ImageView scrollerBarDragView, @NonNull View scrollerBarT) {
    this.rootView = rootView;
    this.scrollerBar = scrollerBar;
    this.scrollerBarB = scrollerBarB;
    this.scrollerBarClose = scrollerBarClose;
    this.scrollerBarContainer = scrollerBarContainer;
    this.scrollerBarDragView = scrollerBarDragView;
    this.scrollerBarT = scrollerBarT;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a parent until
   * someone adds it to one.
   */
  @NonNull
  public static ScrollerBarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so a given parent only supplies layout
   * parameters; the view is then attached by addView when asked. parent must be non-null when
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ScrollerBarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroller_bar_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollerBarVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if vScrollerBarClose is absent, the two earlier lookups succeed and the
    // message names vScrollerBarClose.
    missingId: {
      id = R.id.vScrollerBar;
      FrameLayout scrollerBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBar == null) {
        break missingId;
      }

      id = R.id.vScrollerBarB;
      View scrollerBarB = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBarB == null) {
        break missingId;
      }

      id = R.id.vScrollerBarClose;
      TextView scrollerBarClose = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBarClose == null) {
        break missingId;
      }

      id = R.id.vScrollerBarContainer;
      LinearLayout scrollerBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBarContainer == null) {
        break missingId;
      }

      id = R.id.vScrollerBarDragView;
      ImageView scrollerBarDragView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBarDragView == null) {
        break missingId;
      }

      id = R.id.vScrollerBarT;
      View scrollerBarT = ViewBindings.findChildViewById(rootView, id);
      if (scrollerBarT == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the tree came from a layout
      // with another root type.
      return new ScrollerBarVerticalBinding((FrameLayout) rootView, scrollerBar, scrollerBarB,
          scrollerBarClose, scrollerBarContainer, scrollerBarDragView, scrollerBarT);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
