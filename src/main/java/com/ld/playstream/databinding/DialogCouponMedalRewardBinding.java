/*
 * Binds the dialog_coupon_medal_reward layout to typed, final fields so callers need no further
 * view lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up sixteen child views by id in a fixed order and passes them, with the root, to the
 * constructor. bind can also be called directly on a root that is already inflated. The binding
 * holds no other state: every field is set once in the constructor and refers to a view inside the
 * root's hierarchy.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogCouponMedalRewardBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id close, not closeButton; several fields here differ from their ids, such as
   * couponContainer from getCouponContainer and couponTitleImage from getCouponTitle.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView closeResultText;

  @NonNull
  public final RLinearLayout countDownTimeCouponContainer;

  @NonNull
  public final ImageView couponResultDialogBg;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final ImageView couponTitleImage;

  @NonNull
  public final RTextView hourText;

  @NonNull
  public final RTextView hourTextSpan;

  @NonNull
  public final RTextView minText;

  @NonNull
  public final RTextView msecondText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout resultCouponContainer;

  @NonNull
  public final FrameLayout scrollerItemContainer;

  @NonNull
  public final RTextView secondText;

  @NonNull
  public final TextView start2Get;

  @NonNull
  public final TextView start2Use;

  /**
   * Stores the views as given without checking them, so only bind ensures that none is null;
   * direct callers must supply the same views themselves.
   */
  public DialogCouponMedalRewardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView closeResultText,
      @NonNull RLinearLayout countDownTimeCouponContainer, @NonNull ImageView couponResultDialogBg,
      @NonNull LinearLayout couponContainer, @NonNull ImageView couponTitleImage,
      @NonNull RTextView hourText, @NonNull RTextView hourTextSpan, @NonNull RTextView minText,
      @NonNull RTextView msecondText, @NonNull TextView priceText,
      @NonNull LinearLayout resultCouponContainer, @NonNull FrameLayout scrollerItemContainer,
      @NonNull RTextView secondText, @NonNull TextView start2Get, @NonNull TextView start2Use) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeResultText = closeResultText;
    this.countDownTimeCouponContainer = countDownTimeCouponContainer;
    this.couponResultDialogBg = couponResultDialogBg;
    this.couponContainer = couponContainer;
    this.couponTitleImage = couponTitleImage;
    this.hourText = hourText;
    this.hourTextSpan = hourTextSpan;
    this.minText = minText;
    this.msecondText = msecondText;
    this.priceText = priceText;
    this.resultCouponContainer = resultCouponContainer;
    this.scrollerItemContainer = scrollerItemContainer;
    this.secondText = secondText;
    this.start2Get = start2Get;
    this.start2Use = start2Use;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against
   * and the root is left unattached.
   */
  @NonNull
  public static DialogCouponMedalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are built for it, always
   * with attach false, and the root is then added by hand; when attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogCouponMedalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_medal_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponMedalRewardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the throw with id still holding the id that failed; lookups stop at the first miss.
    missingId: {
      id = R.id.close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeResult;
      TextView closeResultText = ViewBindings.findChildViewById(rootView, id);
      if (closeResultText == null) {
        break missingId;
      }

      id = R.id.count_down_time_coupon_container;
      RLinearLayout countDownTimeCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimeCouponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_result_dialog_bg;
      ImageView couponResultDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (couponResultDialogBg == null) {
        break missingId;
      }

      id = R.id.getCouponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.getCouponTitle;
      ImageView couponTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleImage == null) {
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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.resultCouponContainer;
      LinearLayout resultCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultCouponContainer == null) {
        break missingId;
      }

      id = R.id.scrollerItemContainer;
      FrameLayout scrollerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollerItemContainer == null) {
        break missingId;
      }

      id = R.id.secondText;
      RTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.start2Get;
      TextView start2Get = ViewBindings.findChildViewById(rootView, id);
      if (start2Get == null) {
        break missingId;
      }

      id = R.id.start2Use;
      TextView start2Use = ViewBindings.findChildViewById(rootView, id);
      if (start2Use == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it is reached
      // only after all sixteen lookups succeed.
      return new DialogCouponMedalRewardBinding((FrameLayout) rootView, closeButton, closeResultText,
          countDownTimeCouponContainer, couponResultDialogBg, couponContainer, couponTitleImage,
          hourText, hourTextSpan, minText, msecondText, priceText, resultCouponContainer,
          scrollerItemContainer, secondText, start2Get, start2Use);
    }
    // For example, if close is found but closeResult is not, id is R.id.closeResult at the break
    // and the message ends in id/closeResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
