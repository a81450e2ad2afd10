/*
 * Binds the vip_buy_layout resource to typed final fields: 28 child views plus a nested binding
 * for the child with id header, under a FrameLayout root. inflate builds the layout and passes its
 * root to bind, or callers run bind on a root they inflated themselves. bind checks the children
 * one at a time in a fixed order, stops at the first missing id and throws with its resource name,
 * so an instance returned by bind has every field filled. Several fields use the RTextView and
 * RLinearLayout widget classes, so the layout must declare those classes at the matching ids.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class VipBuyLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actCountDownText;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView aliCheck;

  @NonNull
  public final LinearLayout alipay;

  @NonNull
  public final TextView alipayAgreeTips;

  @NonNull
  public final TextView autoRenew;

  @NonNull
  public final RTextView backPrice;

  @NonNull
  public final LinearLayout countDownTime;

  @NonNull
  public final RTextView day1;

  @NonNull
  public final RTextView dayUnit;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RTextView errorDescTv;

  /**
   * This field holds a binding rather than a View: the view with id header is wrapped through
   * ToolbarBaseTitleLeftBuyVipBinding.bind, and its own children are reached through that object.
   */
  @NonNull
  public final ToolbarBaseTitleLeftBuyVipBinding header;

  @NonNull
  public final RLinearLayout headerCountDownTimeContainer;

  @NonNull
  public final RTextView hour1;

  @NonNull
  public final RTextView hourUnit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final RTextView min1;

  @NonNull
  public final RTextView minUnit;

  @NonNull
  public final RTextView payNow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView refreshBtn;

  @NonNull
  public final RTextView sec1;

  @NonNull
  public final RTextView secondUnit;

  @NonNull
  public final TextView vipValueTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final LinearLayout wxpay;

  /**
   * Takes the 29 children in the same order as the fields and stores them unchanged; bind is the
   * caller that makes sure each one was found before this runs.
   */
  public VipBuyLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView actCountDownText,
      @NonNull TextView agree, @NonNull ImageView aliCheck, @NonNull LinearLayout alipay,
      @NonNull TextView alipayAgreeTips, @NonNull TextView autoRenew,
      @NonNull RTextView backPrice, @NonNull LinearLayout countDownTime, @NonNull RTextView day1,
      @NonNull RTextView dayUnit, @NonNull FrameLayout emptyContainer,
      @NonNull RTextView errorDescTv, @NonNull ToolbarBaseTitleLeftBuyVipBinding header,
      @NonNull RLinearLayout headerCountDownTimeContainer, @NonNull RTextView hour1,
      @NonNull RTextView hourUnit, @NonNull ImageView icon, @NonNull LinearLayout mainContainer,
      @NonNull RTextView min1, @NonNull RTextView minUnit, @NonNull RTextView payNow,
      @NonNull RecyclerView recyclerView, @NonNull RTextView refreshBtn, @NonNull RTextView sec1,
      @NonNull RTextView secondUnit, @NonNull TextView vipValueTitle, @NonNull WebView webview,
      @NonNull ImageView wxCheck, @NonNull LinearLayout wxpay) {
    this.rootView = rootView;
    this.actCountDownText = actCountDownText;
    this.agree = agree;
    this.aliCheck = aliCheck;
    this.alipay = alipay;
    this.alipayAgreeTips = alipayAgreeTips;
    this.autoRenew = autoRenew;
    this.backPrice = backPrice;
    this.countDownTime = countDownTime;
    this.day1 = day1;
    this.dayUnit = dayUnit;
    this.emptyContainer = emptyContainer;
    this.errorDescTv = errorDescTv;
    this.header = header;
    this.headerCountDownTimeContainer = headerCountDownTimeContainer;
    this.hour1 = hour1;
    this.hourUnit = hourUnit;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.min1 = min1;
    this.minUnit = minUnit;
    this.payNow = payNow;
    this.recyclerView = recyclerView;
    this.refreshBtn = refreshBtn;
    this.sec1 = sec1;
    this.secondUnit = secondUnit;
    this.vipValueTitle = vipValueTitle;
    this.webview = webview;
    this.wxCheck = wxCheck;
    this.wxpay = wxpay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not applied against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return parent
    // instead of the layout root, and bind would then cast and search the wrong view. Adding the
    // view by hand below keeps the returned root correct.
    View root = inflater.inflate(R.layout.vip_buy_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException, so a
      // parent must be passed whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.act_count_down_text;
      // The generic result is cast to the local's declared type here, so an element of another
      // class at this id fails with ClassCastException rather than with the missing-id message.
      TextView actCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (actCountDownText == null) {
        break missingId;
      }

      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.aliCheck;
      ImageView aliCheck = ViewBindings.findChildViewById(rootView, id);
      if (aliCheck == null) {
        break missingId;
      }

      id = R.id.alipay;
      LinearLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipayAgreeTips;
      TextView alipayAgreeTips = ViewBindings.findChildViewById(rootView, id);
      if (alipayAgreeTips == null) {
        break missingId;
      }

      id = R.id.autoRenew;
      TextView autoRenew = ViewBindings.findChildViewById(rootView, id);
      if (autoRenew == null) {
        break missingId;
      }

      id = R.id.backPrice;
      // The field is typed as the library's RTextView, so the element at this id must be that
      // class or a subclass of it; a plain TextView in the layout would fail the cast at this
      // assignment.
      RTextView backPrice = ViewBindings.findChildViewById(rootView, id);
      if (backPrice == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      LinearLayout countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      // The checks run in the order of the field names, and only the first gap is reported: if
      // both day_1 and wxpay were absent, the error would name day_1, since its check comes first.
      id = R.id.day_1;
      RTextView day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_unit;
      RTextView dayUnit = ViewBindings.findChildViewById(rootView, id);
      if (dayUnit == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.error_desc_tv;
      RTextView errorDescTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDescTv == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View, because the field keeps the nested binding rather than this
      // view, and any typing of its children is left to that binding's own bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs the nested bind on the header subtree. No catch surrounds it, so any exception it
      // raises leaves this method unchanged and never reaches the missing-id message below.
      ToolbarBaseTitleLeftBuyVipBinding headerBinding = ToolbarBaseTitleLeftBuyVipBinding.bind(header);

      id = R.id.header_count_down_time_container;
      // Another field typed as a library class: the element at this id must be an RLinearLayout or
      // a subclass, or the assignment throws ClassCastException.
      RLinearLayout headerCountDownTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerCountDownTimeContainer == null) {
        break missingId;
      }

      id = R.id.hour_1;
      RTextView hour1 = ViewBindings.findChildViewById(rootView, id);
      if (hour1 == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      RTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.min_1;
      RTextView min1 = ViewBindings.findChildViewById(rootView, id);
      if (min1 == null) {
        break missingId;
      }

      id = R.id.min_unit;
      RTextView minUnit = ViewBindings.findChildViewById(rootView, id);
      if (minUnit == null) {
        break missingId;
      }

      id = R.id.pay_now;
      RTextView payNow = ViewBindings.findChildViewById(rootView, id);
      if (payNow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      RTextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.sec_1;
      RTextView sec1 = ViewBindings.findChildViewById(rootView, id);
      if (sec1 == null) {
        break missingId;
      }

      id = R.id.second_unit;
      RTextView secondUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondUnit == null) {
        break missingId;
      }

      id = R.id.vipValueTitle;
      TextView vipValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipValueTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.wxCheck;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      id = R.id.wxpay;
      LinearLayout wxpay = ViewBindings.findChildViewById(rootView, id);
      if (wxpay == null) {
        break missingId;
      }

      // Reached only once all 29 lookups have passed; the cast throws ClassCastException if the
      // layout's root element is not a FrameLayout. headerBinding is passed in the header slot,
      // not the raw view.
      return new VipBuyLayoutBinding((FrameLayout) rootView, actCountDownText, agree, aliCheck,
          alipay, alipayAgreeTips, autoRenew, backPrice, countDownTime, day1, dayUnit, emptyContainer,
          errorDescTv, headerBinding, headerCountDownTimeContainer, hour1, hourUnit, icon,
          mainContainer, min1, minUnit, payNow, recyclerView, refreshBtn, sec1, secondUnit,
          vipValueTitle, webview, wxCheck, wxpay);
    }
    // id still holds the value from the check that broke out, so the resource name, such as
    // package:id/wxpay, points at exactly the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
