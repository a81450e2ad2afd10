/*
 * Binds the verify_code_dialog_item_layout resource, a FrameLayout root holding one TextView, and
 * throws from bind when that TextView cannot be found by id.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class VerifyCodeDialogItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView verifyCodeTv;

  public VerifyCodeDialogItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView verifyCodeTv) {
    this.rootView = rootView;
    this.verifyCodeTv = verifyCodeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root for bind. addView is called only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.verify_code_dialog_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeDialogItemLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported by name.
    int id;
    // With a single lookup, the break can only be taken for verify_code_tv.
    missingId: {
      id = R.id.verify_code_tv;
      TextView verifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException for any other root type.
      return new VerifyCodeDialogItemLayoutBinding((FrameLayout) rootView, verifyCodeTv);
    }
    // The failed id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
