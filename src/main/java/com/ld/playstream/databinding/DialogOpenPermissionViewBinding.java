/*
 * Binds the dialog_open_permission_view layout, rooted at an RConstraintLayout, to fields for
 * tvTitle, two RTextViews and two plain View fields, line1 and line2. Inflation hands the root to
 * bind, which resolves the five ids in declaration order. It builds the holder only if all of them
 * resolve, and names the first missing one in a NullPointerException. getRoot returns the
 * RConstraintLayout type, so callers need no cast.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogOpenPermissionViewBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RTextView tvOpenAuto;

  @NonNull
  public final RTextView tvOpenManual;

  @NonNull
  public final TextView tvTitle;

  public DialogOpenPermissionViewBinding(@NonNull RConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RTextView tvOpenAuto, @NonNull RTextView tvOpenManual,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvOpenAuto = tvOpenAuto;
    this.tvOpenManual = tvOpenManual;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenPermissionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only informs the layout params. With true, the root is added
   * to parent after inflation, so parent must be non-null.
   */
  @NonNull
  public static DialogOpenPermissionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_permission_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through findViewById on the root's children, so ids nested at any depth still
   * resolve. The root itself is cast to RConstraintLayout at the end.
   */
  @NonNull
  public static DialogOpenPermissionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_open_auto;
      RTextView tvOpenAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAuto == null) {
        break missingId;
      }

      id = R.id.tv_open_manual;
      RTextView tvOpenManual = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenManual == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOpenPermissionViewBinding((RConstraintLayout) rootView, line1, line2,
          tvOpenAuto, tvOpenManual, tvTitle);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
