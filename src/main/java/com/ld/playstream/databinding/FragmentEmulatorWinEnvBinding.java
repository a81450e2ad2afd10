/*
 * Binds fragment_emulator_win_env, whose root is a LinearLayout, to an ImageView and three
 * TextViews. inflate builds the tree and may attach it, then calls bind. bind resolves
 * guide_image, open_in_browse, title and title2 in that order. It either returns a binding holding
 * all four or throws a NullPointerException naming the first ID it could not find.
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

public final class FragmentEmulatorWinEnvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.guide_image.
   */
  @NonNull
  public final ImageView guideImage;

  /**
   * Looked up by R.id.open_in_browse; title and title2 come from R.id.title and R.id.title2.
   */
  @NonNull
  public final TextView openInBrowse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  public FragmentEmulatorWinEnvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideImage, @NonNull TextView openInBrowse, @NonNull TextView title,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.guideImage = guideImage;
    this.openInBrowse = openInBrowse;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmulatorWinEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so getRoot() must be placed in a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmulatorWinEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does so only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emulator_win_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmulatorWinEnvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order. If several views are missing, only the first in
    // this order is reported, because id is left at that ID.
    missingId: {
      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.open_in_browse;
      TextView openInBrowse = ViewBindings.findChildViewById(rootView, id);
      if (openInBrowse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // All four children are non-null at this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentEmulatorWinEnvBinding((LinearLayout) rootView, guideImage, openInBrowse,
          title, title2);
    }
    // Turns the failing numeric ID into its resource name, such as an id/title2 entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
