/*
 * Holds typed references to the four required child views of the select_mnq_item layout: two
 * RTextViews, a FlagTextView and an ImageView under a FrameLayout root. The inflate overloads
 * build the tree and pass it to bind. bind resolves each child by id and either constructs the
 * holder or throws naming the first absent id.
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
import com.ruffian.library.widget.RTextView;

public final class SelectMnqItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView installBtn;

  @NonNull
  public final RTextView installName;

  @NonNull
  public final FlagTextView mnqName;

  @NonNull
  public final ImageView selectImg;

  public SelectMnqItemBinding(@NonNull FrameLayout rootView, @NonNull RTextView installBtn,
      @NonNull RTextView installName, @NonNull FlagTextView mnqName, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.installBtn = installBtn;
    this.installName = installName;
    this.mnqName = mnqName;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without parent layout
   * parameters.
   */
  @NonNull
  public static SelectMnqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and attaching is done here with addView. That means a null
   * parent combined with attachToParent true fails with a NullPointerException.
   */
  @NonNull
  public static SelectMnqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_mnq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMnqItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // whose lookup returned null.
    missingId: {
      id = R.id.install_btn;
      RTextView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.install_name;
      RTextView installName = ViewBindings.findChildViewById(rootView, id);
      if (installName == null) {
        break missingId;
      }

      id = R.id.mnq_name;
      FlagTextView mnqName = ViewBindings.findChildViewById(rootView, id);
      if (mnqName == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new SelectMnqItemBinding((FrameLayout) rootView, installBtn, installName, mnqName,
          selectImg);
    }
    // The message carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
