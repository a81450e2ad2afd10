/*
 * Binds the single name text of item_mine_layout. inflate optionally attaches the new root to a
 * parent and then calls bind. bind needs only mine_item_name and throws NullPointerException
 * naming it when it is absent.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.mine.R;

/**
 * Binding for item_mine_layout, one row of the mine page, included by frag_miane.
 */
public final class ItemMineLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  public ItemMineLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineLayoutBinding bind(@NonNull View rootView) {
    // View.findViewById tests rootView itself as well as all its descendants. A match that is not
    // a TextView throws ClassCastException.
    TextView name = rootView.findViewById(R.id.mine_item_name);
    if (name == null) {
      // With a single lookup there is no id tracking, so the resource name is looked up directly.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.mine_item_name)));
    }
    // The root must be a LinearLayout, or this cast throws.
    return new ItemMineLayoutBinding((LinearLayout) rootView, name);
  }
}
