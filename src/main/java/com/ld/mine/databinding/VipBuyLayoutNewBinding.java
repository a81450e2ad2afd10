/*
 * Holds typed references to the views of the vip_buy_layout_new layout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up each required child by id, stops at the first one that is absent, and
 * otherwise passes them all to the constructor. The header child is wrapped in its own
 * ToolbarBaseTitleLeftBinding instead of being kept as a plain view. The object keeps no state
 * beyond these final references into the one tree rooted at rootView.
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
import com.ld.projectcore.databinding.ToolbarBaseTitleLeftBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and set once in the constructor, and the binding never queries the tree
 * again, so views added or replaced later under the same ids are not picked up.
 */
public final class VipBuyLayoutNewBinding implements ViewBinding {
  /**
   * The layout's root, which must be a FrameLayout because bind casts to it; getRoot returns this
   * same object.
   */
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
  public final TextView backPrice;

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
   * A nested binding for the included toolbar rather than a View; the toolbar's children are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarBaseTitleLeftBinding header;

  @NonNull
  public final ImageView headerBg;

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
  public final TextView phoneNumTips;

  /**
   * Two separate RecyclerViews are held, and each needs its own adapter and layout manager set by
   * the caller before it can show any items.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RTextView refreshBtn;

  @NonNull
  public final TextView remoteDesktopTips;

  @NonNull
  public final TextView roomsTips;

  @NonNull
  public final RTextView sec1;

  @NonNull
  public final RTextView secondUnit;

  @NonNull
  public final RFrameLayout tab1;

  @NonNull
  public final ImageView tab1Icon;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final RLinearLayout tab1Wrapper;

  @NonNull
  public final RFrameLayout tab2;

  @NonNull
  public final ImageView tab2Icon;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final RLinearLayout tab2Wrapper;

  @NonNull
  public final TextView vipEquityComparison;

  @NonNull
  public final TextView vipValueTitle;

  /**
   * Held as a plain WebView; any settings or page loading is left to the code that owns this
   * binding.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final ImageView wxCheck;

  @NonNull
  public final LinearLayout wxpay;

  public VipBuyLayoutNewBinding(@NonNull FrameLayout rootView, @NonNull TextView actCountDownText,
      @NonNull TextView agree, @NonNull ImageView aliCheck, @NonNull LinearLayout alipay,
      @NonNull TextView alipayAgreeTips, @NonNull TextView autoRenew, @NonNull TextView backPrice,
      @NonNull LinearLayout countDownTime, @NonNull RTextView day1, @NonNull RTextView dayUnit,
      @NonNull FrameLayout emptyContainer, @NonNull RTextView errorDescTv,
      @NonNull ToolbarBaseTitleLeftBinding header, @NonNull ImageView headerBg,
      @NonNull RLinearLayout headerCountDownTimeContainer, @NonNull RTextView hour1,
      @NonNull RTextView hourUnit, @NonNull ImageView icon, @NonNull LinearLayout mainContainer,
      @NonNull RTextView min1, @NonNull RTextView minUnit, @NonNull RTextView payNow,
      @NonNull TextView phoneNumTips, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull RTextView refreshBtn,
      @NonNull TextView remoteDesktopTips, @NonNull TextView roomsTips, @NonNull RTextView sec1,
      @NonNull RTextView secondUnit, @NonNull RFrameLayout tab1, @NonNull ImageView tab1Icon,
      @NonNull TextView tab1Text, @NonNull RLinearLayout tab1Wrapper, @NonNull RFrameLayout tab2,
      @NonNull ImageView tab2Icon, @NonNull TextView tab2Text, @NonNull RLinearLayout tab2Wrapper,
      @NonNull TextView vipEquityComparison, @NonNull TextView vipValueTitle,
      @NonNull WebView webview, @NonNull ImageView wxCheck, @NonNull LinearLayout wxpay) {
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
    this.headerBg = headerBg;
    this.headerCountDownTimeContainer = headerCountDownTimeContainer;
    this.hour1 = hour1;
    this.hourUnit = hourUnit;
    this.icon = icon;
    this.mainContainer = mainContainer;
    this.min1 = min1;
    this.minUnit = minUnit;
    this.payNow = payNow;
    this.phoneNumTips = phoneNumTips;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.refreshBtn = refreshBtn;
    this.remoteDesktopTips = remoteDesktopTips;
    this.roomsTips = roomsTips;
    this.sec1 = sec1;
    this.secondUnit = secondUnit;
    this.tab1 = tab1;
    this.tab1Icon = tab1Icon;
    this.tab1Text = tab1Text;
    this.tab1Wrapper = tab1Wrapper;
    this.tab2 = tab2;
    this.tab2Icon = tab2Icon;
    this.tab2Text = tab2Text;
    this.tab2Wrapper = tab2Wrapper;
    this.vipEquityComparison = vipEquityComparison;
    this.vipValueTitle = vipValueTitle;
    this.webview = webview;
    this.wxCheck = wxCheck;
    this.wxpay = wxpay;
  }

  /**
   * Returns the FrameLayout root, which is the view to put on screen so that the bound children
   * are the ones displayed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params on the root element are not resolved against any
   * container and the result is left unattached.
   */
  @NonNull
  public static VipBuyLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static VipBuyLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the inflated root itself; attaching here instead would return
    // parent, which bind could not use as the layout root.
    View root = inflater.inflate(R.layout.vip_buy_layout_new, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the tree is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and does no inflation itself, so it can
   * bind a tree created elsewhere.
   */
  @NonNull
  public static VipBuyLayoutNewBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with the missing id set.
    int id;
    // A successful lookup falls through to the next one, and the return at the end of the block is
    // reached only when every lookup has succeeded; any break skips that return and lands on the
    // error code after the block.
    missingId: {
      // id is set before each lookup so that, whichever check fails, it names that view; the
      // lookups run in this fixed order, and only the first missing id is reported.
      id = R.id.act_count_down_text;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent; a view of the wrong type would fail on the
      // cast to the declared type instead.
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
      TextView backPrice = ViewBindings.findChildViewById(rootView, id);
      if (backPrice == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      LinearLayout countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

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
      // The include is fetched as a plain View because only the nested binding needs its children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the toolbar's children and may throw before the
      // lookups after it are tried, and such a failure reports the toolbar's missing id rather
      // than one from this list.
      ToolbarBaseTitleLeftBinding binding_header = ToolbarBaseTitleLeftBinding.bind(header);

      id = R.id.headerBg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.header_count_down_time_container;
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

      id = R.id.phoneNumTips;
      TextView phoneNumTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTips == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      RTextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.remoteDesktopTips;
      TextView remoteDesktopTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteDesktopTips == null) {
        break missingId;
      }

      id = R.id.roomsTips;
      TextView roomsTips = ViewBindings.findChildViewById(rootView, id);
      if (roomsTips == null) {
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

      id = R.id.tab1;
      RFrameLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1icon;
      ImageView tab1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tab1Icon == null) {
        break missingId;
      }

      id = R.id.tab1text;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab1wrapper;
      RLinearLayout tab1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (tab1Wrapper == null) {
        break missingId;
      }

      id = R.id.tab2;
      RFrameLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2icon;
      ImageView tab2Icon = ViewBindings.findChildViewById(rootView, id);
      if (tab2Icon == null) {
        break missingId;
      }

      id = R.id.tab2text;
      TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab2wrapper;
      RLinearLayout tab2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (tab2Wrapper == null) {
        break missingId;
      }

      id = R.id.vipEquityComparison;
      TextView vipEquityComparison = ViewBindings.findChildViewById(rootView, id);
      if (vipEquityComparison == null) {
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

      // The cast assumes the layout's root element is a FrameLayout; any other root type would
      // throw ClassCastException here, after every lookup has passed.
      return new VipBuyLayoutNewBinding((FrameLayout) rootView, actCountDownText, agree, aliCheck,
          alipay, alipayAgreeTips, autoRenew, backPrice, countDownTime, day1, dayUnit,
          emptyContainer, errorDescTv, binding_header, headerBg, headerCountDownTimeContainer, hour1,
          hourUnit, icon, mainContainer, min1, minUnit, payNow, phoneNumTips, recyclerView1,
          recyclerView2, refreshBtn, remoteDesktopTips, roomsTips, sec1, secondUnit, tab1, tab1Icon,
          tab1Text, tab1Wrapper, tab2, tab2Icon, tab2Text, tab2Wrapper, vipEquityComparison,
          vipValueTitle, webview, wxCheck, wxpay);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form so the message
    // is readable; for example, a missing agree view gives a name ending in id/agree.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing null was dereferenced, so callers that
    // catch a specific exception type must expect this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
