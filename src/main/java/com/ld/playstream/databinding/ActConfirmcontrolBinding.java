/*
 * Binds the act_confirmcontrol layout to final fields: a FrameLayout root with agree and cancel
 * buttons of type RTextView, an image and two text views. inflate creates the tree and passes its
 * root to bind. bind resolves the five children by id and throws a NullPointerException naming the
 * first one missing, so every field of an instance it returns is non-null.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class ActConfirmcontrolBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView btnAgree;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final ImageView ivReceiveDes;

  @NonNull
  public final TextView tvPcName;

  @NonNull
  public final TextView tvReceive;

  public ActConfirmcontrolBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnAgree,
      @NonNull RTextView btnCancel, @NonNull ImageView ivReceiveDes, @NonNull TextView tvPcName,
      @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.ivReceiveDes = ivReceiveDes;
    this.tvPcName = tvPcName;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConfirmcontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConfirmcontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; addView below does the attaching, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_confirmcontrol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConfirmcontrolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order and id is overwritten before each one, so the error names
    // the earliest absent view. For example, if btn_agree exists but btn_cancel does not, the
    // message names btn_cancel.
    missingId: {
      id = R.id.btn_agree;
      RTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_receive_des;
      ImageView ivReceiveDes = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiveDes == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      TextView tvPcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcName == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException after all lookups succeed.
      return new ActConfirmcontrolBinding((FrameLayout) rootView, btnAgree, btnCancel, ivReceiveDes,
          tvPcName, tvReceive);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
