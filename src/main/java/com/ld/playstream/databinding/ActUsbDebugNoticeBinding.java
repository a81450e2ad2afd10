/*
 * Gives typed access to the act_usb_debug_notice layout: a ConstraintLayout root with two images,
 * a WJToolbar and two text views. inflate builds the tree and passes its root to bind. bind
 * resolves the five children by id and throws a NullPointerException with the resource name of the
 * first one missing, so every field of an instance it returns is non-null.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.WJToolbar;

public final class ActUsbDebugNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDebugDes2;

  @NonNull
  public final ImageView ivDebugFile;

  /**
   * Typed as WJToolbar. bind's generic lookup casts to this type at the assignment, so a layout
   * whose toolbar id belongs to another view class fails there with ClassCastException.
   */
  @NonNull
  public final WJToolbar toolbar;

  @NonNull
  public final TextView tvTitleDes1;

  @NonNull
  public final TextView tvTitleDes2;

  public ActUsbDebugNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDebugDes2, @NonNull ImageView ivDebugFile, @NonNull WJToolbar toolbar,
      @NonNull TextView tvTitleDes1, @NonNull TextView tvTitleDes2) {
    this.rootView = rootView;
    this.ivDebugDes2 = ivDebugDes2;
    this.ivDebugFile = ivDebugFile;
    this.toolbar = toolbar;
    this.tvTitleDes1 = tvTitleDes1;
    this.tvTitleDes2 = tvTitleDes2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUsbDebugNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, then binds the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUsbDebugNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; addView below attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_usb_debug_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUsbDebugNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id. For
    // example, if iv_debug_file is absent, id is R.id.iv_debug_file.
    missingId: {
      id = R.id.iv_debug_des_2;
      ImageView ivDebugDes2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugDes2 == null) {
        break missingId;
      }

      id = R.id.iv_debug_file;
      ImageView ivDebugFile = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WJToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_des_1;
      TextView tvTitleDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes1 == null) {
        break missingId;
      }

      id = R.id.tv_title_des_2;
      TextView tvTitleDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new ActUsbDebugNoticeBinding((ConstraintLayout) rootView, ivDebugDes2, ivDebugFile,
          toolbar, tvTitleDes1, tvTitleDes2);
    }
    // Maps the failed id to its resource name so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
