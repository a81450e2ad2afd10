/*
 * Gives typed access to the two required children of the dialog_vip_equity_comparison layout,
 * whose root is an RLinearLayout from the com.ruffian widget library. inflate builds the view tree
 * and defers to bind, which checks auto_buy_close and then title, and throws a
 * NullPointerException naming the first one absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogVipEquityComparisonBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  /**
   * Bound from the snake_case id auto_buy_close.
   */
  @NonNull
  public final ImageView autoBuyClose;

  @NonNull
  public final TextView title;

  public DialogVipEquityComparisonBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView autoBuyClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoBuyClose = autoBuyClose;
    this.title = title;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipEquityComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes get no parent-derived LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipEquityComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind receives the root; the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_equity_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipEquityComparisonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.auto_buy_close;
      ImageView autoBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (autoBuyClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is an RLinearLayout; a plain LinearLayout root
      // is not enough.
      return new DialogVipEquityComparisonBinding((RLinearLayout) rootView, autoBuyClose, title);
    }
    // Reports the id of whichever lookup broke out, auto_buy_close before title when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
