/*
 * Holds typed references to the views of the group_list_layout resource: a FrameLayout root with a
 * delete image, a FlagTextView name and an included line layout wrapped in its own binding.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind on a view tree that already exists. bind looks each child up by id in a fixed
 * order. It builds the binding only when all of them are present, and otherwise throws with the
 * resource name of the first id it could not find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.FlagTextView;

public final class GroupListLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deletePlayer;

  @NonNull
  public final FlagTextView groupPlayerName;

  /**
   * The included line layout is kept as its nested binding rather than as a plain view, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final LineWithMarginStart16Binding line;

  public GroupListLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView deletePlayer,
      @NonNull FlagTextView groupPlayerName, @NonNull LineWithMarginStart16Binding line) {
    this.rootView = rootView;
    this.deletePlayer = deletePlayer;
    this.groupPlayerName = groupPlayerName;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view it returns is the layout root itself,
    // which bind needs, and attaching is done by hand below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.delete_player;
      ImageView deletePlayer = ViewBindings.findChildViewById(rootView, id);
      if (deletePlayer == null) {
        break missingId;
      }

      id = R.id.group_player_name;
      FlagTextView groupPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayerName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The included view is passed to the nested binding's bind only after it is known to be
      // non-null, so the inner binding is built from that subtree.
      LineWithMarginStart16Binding binding_line = LineWithMarginStart16Binding.bind(line);

      // The root is cast rather than looked up, so a layout whose top element is not a FrameLayout
      // ends here with a ClassCastException instead of the missing-view error.
      return new GroupListLayoutBinding((FrameLayout) rootView, deletePlayer, groupPlayerName,
          binding_line);
    }
    // Control reaches here only through a break, so id still holds the id whose lookup returned
    // null. For example, if delete_player is found but group_player_name is not, the message ends
    // with the package:id/group_player_name name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
