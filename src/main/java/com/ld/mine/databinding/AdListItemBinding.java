/*
 * Binds one list-item row: an RLinearLayout root holding a button, an icon and a name. inflate
 * builds the row from R.layout.ad_list_item and passes it to bind. bind looks up the three
 * children in order and stops at the first absent id, throwing a NullPointerException that names
 * it.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class AdListItemBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RTextView button;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Refers to the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RLinearLayout rootContainer;

  public AdListItemBinding(@NonNull RLinearLayout rootView, @NonNull RTextView button,
      @NonNull RImageView icon, @NonNull TextView name, @NonNull RLinearLayout rootContainer) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.name = name;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent supplies the row's layout params, but the row is attached only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.ad_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run button, icon, name. If both icon and name are missing, only icon is reported.
      id = R.id.button;
      RTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      RImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup is made for the root. Casting it to RLinearLayout requires the layout's top
      // element to be that class, or a ClassCastException is thrown.
      RLinearLayout rootContainer = (RLinearLayout) rootView;
      return new AdListItemBinding((RLinearLayout) rootView, button, icon, name, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
