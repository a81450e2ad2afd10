/*
 * Holds typed references to the seven required views of the select_device_layout tree, whose root
 * is a FrameLayout. The views are a row, a Switch, two LinearLayouts, an RTextView, a title
 * TextView and a RecyclerView. Both inflate overloads end in bind, which resolves the views in a
 * fixed order. It either returns a fully populated holder or throws with the resource name of the
 * first id it could not find. The fields are final and assigned once, so a holder keeps pointing
 * at the views it was built with.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class SelectDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkItem;

  /**
   * Resolved from the id ckb, not from an id matching the field name.
   */
  @NonNull
  public final Switch checkSwitch;

  @NonNull
  public final LinearLayout container;

  /**
   * Resolved from the id empty.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RTextView installAllButton;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public SelectDeviceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkItem, @NonNull Switch checkSwitch,
      @NonNull LinearLayout container, @NonNull LinearLayout emptyLayout,
      @NonNull RTextView installAllButton, @NonNull TextView itemTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.checkSwitch = checkSwitch;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.installAllButton = installAllButton;
    this.itemTitle = itemTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static SelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a non-null parent supply layout parameters without
   * attaching. The explicit addView then attaches only when requested, and with a null parent that
   * addView throws a NullPointerException.
   */
  @NonNull
  public static SelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order check_item, ckb, container, empty, install_all_btn, item_title,
    // recyclerView. When several are missing, only the earliest in this order appears in the
    // exception, because id is set just before each lookup.
    missingId: {
      id = R.id.check_item;
      LinearLayout checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.ckb;
      Switch checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.install_all_btn;
      RTextView installAllButton = ViewBindings.findChildViewById(rootView, id);
      if (installAllButton == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new SelectDeviceLayoutBinding((FrameLayout) rootView, checkItem, checkSwitch,
          container, emptyLayout, installAllButton, itemTitle, recyclerView);
    }
    // Converts the failing int id into its full resource name so the exception says which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
