/*
 * Binds the views of the activity_group_add_player layout to typed final fields. The two inflate
 * overloads build the view tree and hand its root to bind, or a caller can call bind on a root it
 * already has. bind looks up each required child in a fixed order and wraps the toolbar include in
 * its own binding. It then either builds the instance or throws, naming the first id it could not
 * find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.databinding.LayoutCustomToolbarBinding;
import com.ld.projectcore.view.CommonBlueButton;

public final class ActivityGroupAddPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonBlueButton addDevice;

  @NonNull
  public final RecyclerView addPlayerRecycler;

  @NonNull
  public final LinearLayout empty;

  /**
   * Holds a nested binding for the included toolbar rather than a View, so the toolbar's children
   * are reached through head's own fields.
   */
  @NonNull
  public final LayoutCustomToolbarBinding head;

  @NonNull
  public final FrameLayout header;

  public ActivityGroupAddPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton addDevice, @NonNull RecyclerView addPlayerRecycler,
      @NonNull LinearLayout empty, @NonNull LayoutCustomToolbarBinding head,
      @NonNull FrameLayout header) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.addPlayerRecycler = addPlayerRecycler;
    this.empty = empty;
    this.head = head;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent supply the root's layout
    // params; attaching is done by hand afterwards, so passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_group_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAddPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_device;
      // findChildViewById searches the root's descendants and gives null when nothing matches or
      // the root is not a ViewGroup.
      CommonBlueButton addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.add_player_recycler;
      RecyclerView addPlayerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerRecycler == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The include is found as a plain View first, then handed to the toolbar binding's bind,
      // which resolves that layout's own children.
      LayoutCustomToolbarBinding binding_head = LayoutCustomToolbarBinding.bind(head);

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityGroupAddPlayerBinding((LinearLayout) rootView, addDevice,
          addPlayerRecycler, empty, binding_head, header);
    }
    // Reached only by a break, with id still holding the failed lookup; if add_device resolves but
    // add_player_recycler does not, the message ends in <package>:id/add_player_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
