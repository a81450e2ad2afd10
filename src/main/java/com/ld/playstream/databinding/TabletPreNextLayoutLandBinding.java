/*
 * Holds typed references to the tablet_pre_next_layout_land tree, a LinearLayout root with two
 * arrow ImageViews and a display-name TextView. The content field is the root itself, not a
 * separate child. Both inflate overloads end in bind, which resolves arrow_next, arrow_pre and
 * tablet_display_name in that order. bind throws with the resource name of the first one not
 * found.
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

public final class TabletPreNextLayoutLandBinding implements ViewBinding {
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

  public TabletPreNextLayoutLandBinding(@NonNull LinearLayout rootView,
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
  public static TabletPreNextLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because attachment is done by addView
   * after an unattached inflate that only borrows the parent's layout parameters.
   */
  @NonNull
  public static TabletPreNextLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablet_pre_next_layout_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabletPreNextLayoutLandBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first absent view among arrow_next,
    // arrow_pre and tablet_display_name.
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

      // No lookup here, so id keeps its previous value; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view NullPointerException.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tablet_display_name;
      TextView tabletDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tabletDisplayName == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as content.
      return new TabletPreNextLayoutLandBinding((LinearLayout) rootView, arrowNext, arrowPre,
          content, tabletDisplayName);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
