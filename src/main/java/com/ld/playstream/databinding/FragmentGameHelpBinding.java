/*
 * Binds fragment_game_help, whose root is a FrameLayout, to its single TextView, contact. inflate
 * builds and optionally attaches the tree, then calls bind. bind returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class FragmentGameHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView contact;

  public FragmentGameHelpBinding(@NonNull FrameLayout rootView, @NonNull TextView contact) {
    this.rootView = rootView;
    this.contact = contact;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, the resource name is resolved inside the block before the break. The
    // name, not the numeric ID, is what carries over to the throw below.
    missingId: {
      int id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentGameHelpBinding((FrameLayout) rootView, contact);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
