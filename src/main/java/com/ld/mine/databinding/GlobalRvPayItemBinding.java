/*
 * Binds the global_rv_pay_item layout. inflate builds the tree, and bind finds the check, icon and
 * name views by id before passing them with the root to the constructor. The root itself must be
 * an RLinearLayout and is stored twice, as rootView and rootLayout, so both fields refer to one
 * object. A missing child id ends bind with a NullPointerException naming that id.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class GlobalRvPayItemBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView. bind sets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RLinearLayout rootLayout;

  public GlobalRvPayItemBinding(@NonNull RLinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull RLinearLayout rootLayout) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalRvPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done by addView
   * afterwards. Passing attachToParent true with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static GlobalRvPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_rv_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks check, icon and name in that order, and the first missing one stops the others from
   * being searched.
   */
  @NonNull
  public static GlobalRvPayItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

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

      // No lookup is done here. A root that is not an RLinearLayout fails with ClassCastException,
      // and this field can never cause the missing-view error.
      RLinearLayout rootLayout = (RLinearLayout) rootView;

      return new GlobalRvPayItemBinding((RLinearLayout) rootView, check, icon, name, rootLayout);
    }
    // Builds the message from the resource name of the id left in id, for example one ending in
    // id/name when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
