/*
 * Binds the dialog_not_much_time_left_video_ad layout to typed final fields; it carries the same
 * six child ids and types as the non-video time-left binding. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up adFlag, buyVip, close, getTime, subTitle and
 * title in that order and stops at the first absent one with a NullPointerException. A holder
 * exists only when every lookup succeeded.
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

/**
 * The field set matches the other time-left binding, but the two classes share no common type
 * besides ViewBinding. Code can treat them alike only by matching field names.
 */
public final class DialogNotMuchTimeLeftVideoAdBinding implements ViewBinding {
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

  public DialogNotMuchTimeLeftVideoAdBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView adFlag, @NonNull RTextView buyVip, @NonNull ImageButton close,
      @NonNull RTextView getTime, @NonNull TextView subTitle, @NonNull TextView title) {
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
   * Shortcut for a standalone root: no parent and no attach.
   */
  @NonNull
  public static DialogNotMuchTimeLeftVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotMuchTimeLeftVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_not_much_time_left_video_ad, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotMuchTimeLeftVideoAdBinding bind(@NonNull View rootView) {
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

      // The unchecked cast requires the layout's top element to be a FrameLayout, or
      // ClassCastException follows.
      return new DialogNotMuchTimeLeftVideoAdBinding((FrameLayout) rootView, adFlag, buyVip, close,
          getTime, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
