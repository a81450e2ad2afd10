/*
 * Binds the dialog_vip_buy_tip layout to typed fields under a FrameLayout root. inflate creates
 * the view tree and passes its root to bind, which resolves six required children by id in a fixed
 * order and builds the binding. A missing child stops bind at that point with a
 * NullPointerException carrying the resource name of its id.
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

public final class DialogVipBuyTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the id autoRenew; note the camelCase id, unlike the snake_case ids in some sibling
   * layouts.
   */
  @NonNull
  public final TextView autoRenew;

  /**
   * An ImageButton here, whereas the close view in dialog_vip_act is bound as a plain View; the
   * type follows each layout's own declaration.
   */
  @NonNull
  public final ImageButton close;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Apart from close and confirm, every child is a TextView, so the positional order of autoRenew,
   * price, subTitle and title must match the call in bind or values land in the wrong fields
   * without a compile error.
   */
  public DialogVipBuyTipBinding(@NonNull FrameLayout rootView, @NonNull TextView autoRenew,
      @NonNull ImageButton close, @NonNull RTextView confirm, @NonNull TextView price,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoRenew = autoRenew;
    this.close = close;
    this.confirm = confirm;
    this.price = price;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root rather than the parent, so bind can search from it;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_buy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // When, for instance, both price and title are missing, the exception names price, because it
    // is checked first.
    missingId: {
      id = R.id.autoRenew;
      TextView autoRenew = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew == null) {
        break missingId;
      }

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

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogVipBuyTipBinding((FrameLayout) rootView, autoRenew, close, confirm, price,
          subTitle, title);
    }
    // id still holds the failing lookup when this is reached, since each break leaves it
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
