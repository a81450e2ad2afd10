/*
 * Gives typed access to the five required children of the dialog_vip_expire layout under a
 * FrameLayout root. inflate builds the view tree and hands its root to bind, which finds close,
 * confirm, subTitle, title and vip_tips in that order and passes them to the constructor. The
 * first missing one stops the lookup and is reported by resource name in a NullPointerException,
 * so a returned binding has every field set.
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

public final class DialogVipExpireBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound as an ImageButton; a layout that declared this id as another view class would fail with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Bound from the snake_case id vip_tips, while its siblings use camelCase ids such as subTitle.
   */
  @NonNull
  public final RTextView vipTips;

  /**
   * subTitle and title are both TextView, and confirm and vipTips are both RTextView, so swapping
   * either pair in bind's call compiles but binds the wrong views.
   */
  public DialogVipExpireBinding(@NonNull FrameLayout rootView, @NonNull ImageButton close,
      @NonNull RTextView confirm, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull RTextView vipTips) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.subTitle = subTitle;
    this.title = title;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached and its layout_* attributes get no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs, while a non-null
    // parent still supplies LayoutParams; attaching happens below and needs that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_vip_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipExpireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If both subTitle and vip_tips are missing, the exception names subTitle, because it is
    // checked earlier.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.vip_tips;
      RTextView vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new DialogVipExpireBinding((FrameLayout) rootView, close, confirm, subTitle, title,
          vipTips);
    }
    // The message carries the resource name of id, which still holds the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
