/*
 * Binds frag_phone_list, whose root is a ConstraintLayout, to a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind. bind resolves recyclerview_phone and
 * then refresh, and it throws a NullPointerException naming the first missing ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragPhoneListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.recyclerview_phone; the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView recyclerViewPhone;

  @NonNull
  public final SmartRefreshLayout refresh;

  public FragPhoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewPhone, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerViewPhone = recyclerViewPhone;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPhoneListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPhoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_phone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPhoneListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. refresh is
    // looked up only once the list has been found.
    missingId: {
      id = R.id.recyclerview_phone;
      RecyclerView recyclerViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhone == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragPhoneListBinding((ConstraintLayout) rootView, recyclerViewPhone, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
