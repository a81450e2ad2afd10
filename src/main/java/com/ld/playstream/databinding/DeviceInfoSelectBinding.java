/*
 * Binds the device_info_select screen, whose NestedScrollView root holds two RecyclerView lists
 * and four text views. inflate builds the tree and delegates to bind, which resolves the six
 * children by id in field order and passes them to the constructor. If any id is absent, bind
 * stops at that view and throws a NullPointerException with its resource name, so a later view is
 * never checked when an earlier one is missing. Both lists sit inside the same scroll container.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DeviceInfoSelectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final RecyclerView contentRecycler1;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView listDesc;

  @NonNull
  public final TextView listDesc1;

  public DeviceInfoSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView contentRecycler, @NonNull RecyclerView contentRecycler1,
      @NonNull TextView itemDesc, @NonNull TextView itemName, @NonNull TextView listDesc,
      @NonNull TextView listDesc1) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.contentRecycler1 = contentRecycler1;
    this.itemDesc = itemDesc;
    this.itemName = itemName;
    this.listDesc = listDesc;
    this.listDesc1 = listDesc1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, since
    // attaching is done here rather than by the inflater.
    View root = inflater.inflate(R.layout.device_info_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoSelectBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so the error message after the block can name it.
    int id;
    missingId: {
      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.content_recycler1;
      RecyclerView contentRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler1 == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.list_desc;
      TextView listDesc = ViewBindings.findChildViewById(rootView, id);
      if (listDesc == null) {
        break missingId;
      }

      id = R.id.list_desc1;
      TextView listDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (listDesc1 == null) {
        break missingId;
      }

      // The root has to be a NestedScrollView; another root type makes this cast throw
      // ClassCastException.
      return new DeviceInfoSelectBinding((NestedScrollView) rootView, contentRecycler,
          contentRecycler1, itemDesc, itemName, listDesc, listDesc1);
    }
    // Reached only through a break, so id is always the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
