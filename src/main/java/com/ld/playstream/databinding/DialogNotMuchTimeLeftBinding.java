/*
 * Binds the dialog_not_much_time_left layout to typed fields, so callers reach its six child views
 * without repeated lookups. Both inflate overloads end in bind, which finds every required child
 * by id below the root and builds the holder only when all of them are present. Otherwise it
 * throws, naming the first missing id. The fields are final and set once, so a new inflate needs a
 * new holder.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogNotMuchTimeLeftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView adFlag;

  @NonNull
  public final RTextView buyVip;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final RTextView getTime;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public DialogNotMuchTimeLeftBinding(@NonNull FrameLayout rootView, @NonNull RTextView adFlag,
      @NonNull RTextView buyVip, @NonNull ImageButton close, @NonNull RTextView getTime,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.buyVip = buyVip;
    this.close = close;
    this.getTime = getTime;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no container layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogNotMuchTimeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotMuchTimeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Passing parent still lets the inflater derive layout params,
    // while the actual add happens just below.
    View root = inflater.inflate(R.layout.dialog_not_much_time_left, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The closing cast needs a FrameLayout root. Any other root type fails with ClassCastException,
   * even after every lookup succeeds.
   */
  @NonNull
  public static DialogNotMuchTimeLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.adFlag;
      RTextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.buyVip;
      RTextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.getTime;
      RTextView getTime = ViewBindings.findChildViewById(rootView, id);
      if (getTime == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogNotMuchTimeLeftBinding((FrameLayout) rootView, adFlag, buyVip, close,
          getTime, subTitle, title);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in id/getTime, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
