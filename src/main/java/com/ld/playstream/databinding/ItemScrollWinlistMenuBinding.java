/*
 * Wraps the item_scroll_winlist_menu layout so callers get its icon, label and selection image as
 * typed fields instead of repeated lookups. Both inflate overloads create the layout and hand its
 * root to bind, which finds each required child by ID and builds the instance. bind can also be
 * called directly on a root inflated elsewhere, for example a recycled item view. A root missing
 * any of the three IDs makes bind throw rather than return a partial binding.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemScrollWinlistMenuBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  public ItemScrollWinlistMenuBinding(@NonNull RLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ImageView select) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollWinlistMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollWinlistMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, while
    // parent still supplies layout params; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scroll_winlist_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollWinlistMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so each break leaves the first missing
    // view's ID for the error message after the block.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is an RLinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemScrollWinlistMenuBinding((RLinearLayout) rootView, icon, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
