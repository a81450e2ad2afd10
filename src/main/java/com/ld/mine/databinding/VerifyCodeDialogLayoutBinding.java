/*
 * Binds the views of the verify_code_dialog_layout resource to typed final fields, so callers
 * reach the close image, loading frame, two text views, code input and code grid without their own
 * lookups. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or they call bind directly on a root that is already inflated. bind looks up each child by
 * id in a fixed order and either returns a binding with every field set or throws. The root must
 * be a FrameLayout, since bind casts it to one.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class VerifyCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final FrameLayout loadingProgress;

  @NonNull
  public final TextView phoneDesc;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final EditText verifyCodeEt;

  @NonNull
  public final GridView verifyCodeGrid;

  /**
   * Stores the given references as they are; bind is the caller that first checks each one was
   * found.
   */
  public VerifyCodeDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImg,
      @NonNull FrameLayout loadingProgress, @NonNull TextView phoneDesc,
      @NonNull TextView timeTv, @NonNull EditText verifyCodeEt, @NonNull GridView verifyCodeGrid) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.loadingProgress = loadingProgress;
    this.phoneDesc = phoneDesc;
    this.timeTv = timeTv;
    this.verifyCodeEt = verifyCodeEt;
    this.verifyCodeGrid = verifyCodeGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so that inflate returns the layout's
    // own root rather than parent; bind then casts that root, and the view is added by hand below.
    View root = inflater.inflate(R.layout.verify_code_dialog_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.close_img;
      // findChildViewById searches the descendants of rootView, so a view may sit at any depth
      // below it; the result is cast to the local's type, and an element of another class fails
      // with ClassCastException.
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      FrameLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.phone_desc;
      TextView phoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneDesc == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.verify_code_et;
      EditText verifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.verify_code_grid;
      GridView verifyCodeGrid = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeGrid == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root element is not a FrameLayout.
      return new VerifyCodeDialogLayoutBinding((FrameLayout) rootView, closeImg, loadingProgress,
          phoneDesc, timeTv, verifyCodeEt, verifyCodeGrid);
    }
    // Turns the int id of the first missing view into a name of the form package:id/time_tv, so
    // the error says which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
