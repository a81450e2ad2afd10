/*
 * Holds typed references to the views of the vip_buy_product_item layout, and each call to bind
 * creates a new object for one inflated tree. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up seventeen children by id in a fixed order and stops with an
 * exception at the first absent one; otherwise it passes them to the constructor, along with the
 * root cast to FrameLayout. There are no nested bindings, so every field is a direct view.
 */
package com.ld.mine.databinding;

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

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The fields are final and assigned once, so a view swapped into the tree later under the same id
 * is not seen through this object.
 */
public final class VipBuyProductItemBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the root to this type; getRoot hands back this
   * reference.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RLinearLayout countDownTimeContainer;

  @NonNull
  public final RLinearLayout countDownTimeCouponContainer;

  @NonNull
  public final RTextView couponTitle;

  @NonNull
  public final RTextView hourText;

  @NonNull
  public final RTextView hourTextSpan;

  @NonNull
  public final RLinearLayout itemContainer;

  @NonNull
  public final TextView leftFlag;

  @NonNull
  public final RTextView minText;

  @NonNull
  public final RTextView msecondText;

  @NonNull
  public final TextView oriPrice;

  @NonNull
  public final TextView oriPrice2;

  @NonNull
  public final TextView price;

  @NonNull
  public final RTextView secondText;

  @NonNull
  public final ImageView selectCover;

  @NonNull
  public final RTextView timeText;

  @NonNull
  public final RTextView vipPayTips;

  /**
   * Only assigns the arguments and performs no null or type checks; bind is the path that checks
   * each view exists before calling it.
   */
  public VipBuyProductItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cardTitle,
      @NonNull RLinearLayout countDownTimeContainer,
      @NonNull RLinearLayout countDownTimeCouponContainer, @NonNull RTextView couponTitle,
      @NonNull RTextView hourText, @NonNull RTextView hourTextSpan,
      @NonNull RLinearLayout itemContainer, @NonNull TextView leftFlag, @NonNull RTextView minText,
      @NonNull RTextView msecondText, @NonNull TextView oriPrice, @NonNull TextView oriPrice2,
      @NonNull TextView price, @NonNull RTextView secondText, @NonNull ImageView selectCover,
      @NonNull RTextView timeText, @NonNull RTextView vipPayTips) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.countDownTimeContainer = countDownTimeContainer;
    this.countDownTimeCouponContainer = countDownTimeCouponContainer;
    this.couponTitle = couponTitle;
    this.hourText = hourText;
    this.hourTextSpan = hourTextSpan;
    this.itemContainer = itemContainer;
    this.leftFlag = leftFlag;
    this.minText = minText;
    this.msecondText = msecondText;
    this.oriPrice = oriPrice;
    this.oriPrice2 = oriPrice2;
    this.price = price;
    this.secondText = secondText;
    this.selectCover = selectCover;
    this.timeText = timeText;
    this.vipPayTips = vipPayTips;
  }

  /**
   * Returns the root of the item tree, which is the view to place in a list or container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static VipBuyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout params for that parent
    // but still returns the item's own root, which bind needs; attaching would return parent
    // instead.
    View root = inflater.inflate(R.layout.vip_buy_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was already inflated from this layout, doing no inflation of its own.
   */
  @NonNull
  public static VipBuyProductItemBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the missing id set.
    int id;
    // Breaking out of this block skips the return inside it, so only a run where every lookup
    // succeeds builds a binding.
    missingId: {
      // Assigned ahead of the lookup so that a failure leaves id naming the exact missing view;
      // for example, if cardTitle is found and count_down_time_container is not, id holds
      // R.id.count_down_time_container.
      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.count_down_time_container;
      RLinearLayout countDownTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeContainer == null) {
        break missingId;
      }

      id = R.id.count_down_time_coupon_container;
      RLinearLayout countDownTimeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeCouponContainer == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      RTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.hourText;
      RTextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hourTextSpan;
      RTextView hourTextSpan = ViewBindings.findChildViewById(rootView, id);
      if (hourTextSpan == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      RLinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.left_flag;
      TextView leftFlag = ViewBindings.findChildViewById(rootView, id);
      if (leftFlag == null) {
        break missingId;
      }

      id = R.id.minText;
      RTextView minText = ViewBindings.findChildViewById(rootView, id);
      if (minText == null) {
        break missingId;
      }

      id = R.id.msecondText;
      RTextView msecondText = ViewBindings.findChildViewById(rootView, id);
      if (msecondText == null) {
        break missingId;
      }

      id = R.id.oriPrice;
      TextView oriPrice = ViewBindings.findChildViewById(rootView, id);
      if (oriPrice == null) {
        break missingId;
      }

      id = R.id.oriPrice2;
      TextView oriPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (oriPrice2 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.secondText;
      RTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.select_cover;
      ImageView selectCover = ViewBindings.findChildViewById(rootView, id);
      if (selectCover == null) {
        break missingId;
      }

      id = R.id.timeText;
      RTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vipPayTips;
      RTextView vipPayTips = ViewBindings.findChildViewById(rootView, id);
      if (vipPayTips == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout's root element is some other
      // type, even after all lookups pass.
      return new VipBuyProductItemBinding((FrameLayout) rootView, cardTitle,
          countDownTimeContainer, countDownTimeCouponContainer, couponTitle, hourText, hourTextSpan,
          itemContainer, leftFlag, minText, msecondText, oriPrice, oriPrice2, price, secondText,
          selectCover, timeText, vipPayTips);
    }
    // Converts the numeric id into its package:type/entry resource name, so a missing price view
    // is reported with a name ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although no null was dereferenced, and only the
    // first missing view in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
