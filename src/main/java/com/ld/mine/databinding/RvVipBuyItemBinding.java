/*
 * Binds the rv_vip_buy_item resource: a LinearLayout root holding an RLinearLayout and four
 * TextViews. The inflate overloads create the tree and hand its root to bind. bind resolves the
 * five children in field order and returns a binding only when every one is present; otherwise it
 * throws, naming the first missing id.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RvVipBuyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An RLinearLayout found by id under the root. It is a separate view from rootView itself.
   */
  @NonNull
  public final RLinearLayout body;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameDesc;

  @NonNull
  public final TextView validTime;

  public RvVipBuyItemBinding(@NonNull LinearLayout rootView, @NonNull RLinearLayout body,
      @NonNull TextView buyTime, @NonNull TextView itemName, @NonNull TextView itemNameDesc,
      @NonNull TextView validTime) {
    this.rootView = rootView;
    this.body = body;
    this.buyTime = buyTime;
    this.itemName = itemName;
    this.itemNameDesc = itemNameDesc;
    this.validTime = validTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvVipBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvVipBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root. The parent then only shapes
    // its layout params, and addView runs only on request. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rv_vip_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvVipBuyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out with id set to the view that was missing. For example, a
    // layout lacking item_name but having body and buy_time is reported as item_name.
    missingId: {
      id = R.id.body;
      RLinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.buy_time;
      TextView buyTime = ViewBindings.findChildViewById(rootView, id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_desc;
      TextView itemNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemNameDesc == null) {
        break missingId;
      }

      id = R.id.valid_time;
      TextView validTime = ViewBindings.findChildViewById(rootView, id);
      if (validTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new RvVipBuyItemBinding((LinearLayout) rootView, body, buyTime, itemName, itemNameDesc,
          validTime);
    }
    // The resource name replaces the integer id in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
