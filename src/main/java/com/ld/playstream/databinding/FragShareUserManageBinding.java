/*
 * Binds frag_share_user_manage, whose root is a LinearLayout, to an RTextView and a RecyclerView.
 * inflate inflates the layout and may attach it, then calls bind. bind resolves add_share_button
 * and then rcy_user_manager, and throws a NullPointerException naming the first ID not found.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class FragShareUserManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RTextView from the ruffian widget library, looked up by R.id.add_share_button.
   */
  @NonNull
  public final RTextView addShareButton;

  /**
   * Looked up by R.id.rcy_user_manager; the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView userManagerList;

  public FragShareUserManageBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView addShareButton, @NonNull RecyclerView userManagerList) {
    this.rootView = rootView;
    this.addShareButton = addShareButton;
    this.userManagerList = userManagerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShareUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; getRoot() must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShareUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done below only when attachToParent is true, after
    // the parent has supplied layout params.
    View root = inflater.inflate(R.layout.frag_share_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShareUserManageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that lookup's ID, so the shared error path below reports
    // the right view.
    missingId: {
      id = R.id.add_share_button;
      RTextView addShareButton = ViewBindings.findChildViewById(rootView, id);
      if (addShareButton == null) {
        break missingId;
      }

      id = R.id.rcy_user_manager;
      RecyclerView userManagerList = ViewBindings.findChildViewById(rootView, id);
      if (userManagerList == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new FragShareUserManageBinding((LinearLayout) rootView, addShareButton,
          userManagerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
