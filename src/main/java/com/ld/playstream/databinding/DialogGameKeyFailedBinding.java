/*
 * Inflates or wraps the dialog_game_key_failed layout and exposes its FrameLayout root plus four
 * child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up each child by resource id in a fixed order and builds the
 * holder only once all four are found; otherwise it throws, naming the first missing id. The
 * fields are set once in the constructor and never change.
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
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

/**
 * Holds direct references into one view tree, the one passed to bind.
 */
public final class DialogGameKeyFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView QgroupBtn;

  @NonNull
  public final RCheckBox ckb;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RTextView repairBtn;

  /**
   * Stores the given views as they are, with no checks; bind is the path that verifies they exist.
   */
  public DialogGameKeyFailedBinding(@NonNull FrameLayout rootView, @NonNull RTextView QgroupBtn,
      @NonNull RCheckBox ckb, @NonNull ImageView closeIv, @NonNull RTextView repairBtn) {
    this.rootView = rootView;
    this.QgroupBtn = QgroupBtn;
    this.ckb = ckb;
    this.closeIv = closeIv;
    this.repairBtn = repairBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameKeyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameKeyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a parent supply layout params while
    // keeping attachment under the flag; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_game_key_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameKeyFailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order: QGroup_btn, ckb, close_iv, repair_btn; the first null decides
      // which id is reported.
      id = R.id.QGroup_btn;
      RTextView QgroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (QgroupBtn == null) {
        break missingId;
      }

      id = R.id.ckb;
      RCheckBox ckb = ViewBindings.findChildViewById(rootView, id);
      if (ckb == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.repair_btn;
      RTextView repairBtn = ViewBindings.findChildViewById(rootView, id);
      if (repairBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogGameKeyFailedBinding((FrameLayout) rootView, QgroupBtn, ckb, closeIv,
          repairBtn);
    }
    // Turns the int id into its full resource name, in the package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
