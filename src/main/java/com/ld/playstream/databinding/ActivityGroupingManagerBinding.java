/*
 * Binds the views of the activity_grouping_manager layout to typed final fields. Either inflate
 * overload inflates the layout and passes its root to bind, which can also be called on an
 * existing root. bind checks four children in order, then reuses the root itself as rootContainer,
 * and throws naming the first missing id.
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
import com.ld.projectcore.view.CommonBlueButton;

public final class ActivityGroupingManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonBlueButton addDevice;

  @NonNull
  public final RecyclerView addPlayerRecycler;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FrameLayout header;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public ActivityGroupingManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBlueButton addDevice, @NonNull RecyclerView addPlayerRecycler,
      @NonNull LinearLayout empty, @NonNull FrameLayout header,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.addPlayerRecycler = addPlayerRecycler;
    this.empty = empty;
    this.header = header;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the view is added to it
    // separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_grouping_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupingManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several views are absent.
      id = R.id.add_device;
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

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Not searched for: findChildViewById only looks below the root, so this field takes the
      // root directly, and no id can fail for it.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ActivityGroupingManagerBinding((LinearLayout) rootView, addDevice,
          addPlayerRecycler, empty, header, rootContainer);
    }
    // For example, if only header is absent, id equals R.id.header and the message names
    // <package>:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
