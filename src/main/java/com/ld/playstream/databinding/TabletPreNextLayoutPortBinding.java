/*
 * Holds typed references to the tablet_pre_next_layout_port tree, a LinearLayout root with two
 * arrow ImageViews and a display-name TextView. The content field is the root itself. Both inflate
 * overloads end in bind, which resolves arrow_next, arrow_pre and tablet_display_name in that
 * order and throws naming the first missing id. Its lookups and fields match the _land binding in
 * this document; only the layout resource differs.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class TabletPreNextLayoutPortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView arrowPre;

  /**
   * Same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tabletDisplayName;

  public TabletPreNextLayoutPortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowNext, @NonNull ImageView arrowPre, @NonNull LinearLayout content,
      @NonNull TextView tabletDisplayName) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.arrowPre = arrowPre;
    this.content = content;
    this.tabletDisplayName = tabletDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabletPreNextLayoutPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach; addView does so when requested, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static TabletPreNextLayoutPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablet_pre_next_layout_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabletPreNextLayoutPortBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so if arrow_next is found but arrow_pre is not, the
    // exception names arrow_pre.
    missingId: {
      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_pre;
      ImageView arrowPre = ViewBindings.findChildViewById(rootView, id);
      if (arrowPre == null) {
        break missingId;
      }

      // content is the cast root, not a looked-up child, so a root of another type throws
      // ClassCastException here and id is left unchanged.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tablet_display_name;
      TextView tabletDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tabletDisplayName == null) {
        break missingId;
      }

      // The root is passed as both rootView and content.
      return new TabletPreNextLayoutPortBinding((LinearLayout) rootView, arrowNext, arrowPre,
          content, tabletDisplayName);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
