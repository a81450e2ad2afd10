/*
 * Binds the home_page_view_old layout. It carries the same guide, header, menu, state, icon and
 * name views as home_page_view, plus header tip texts, a SmartRefreshLayout, a ViewPager2 under
 * view_pager, VIP close controls and an unlock container. As in the other bindings, the inflate
 * overloads create the tree and pass its root to bind, which can also be called on an existing
 * view. bind reuses the root as container and resolves the remaining seventeen views by id in
 * field order. It throws a NullPointerException naming the first id it cannot find.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ld.playstream.R;
import com.prinono.cloud.view.home.guide.HomeGuideView2;
import com.prinono.cloud.view.home.view.HomeStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomePageViewOldBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled by bind with the root view itself, so it is the same object as rootView rather than a
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HomeGuideView2 guideView;

  @NonNull
  public final LinearLayout headerDropList;

  @NonNull
  public final ImageButton headerMenu;

  /**
   * headerTips and its two texts, headerTipsLeft and headerTipsVip, are looked up separately, so
   * each needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout headerTips;

  @NonNull
  public final TextView headerTipsLeft;

  @NonNull
  public final TextView headerTipsVip;

  @NonNull
  public final ImageView icTitleMore;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FrameLayout newDeviceOnlineTips;

  /**
   * The refresh layout is only found and stored. Any refresh behaviour is set up elsewhere, not by
   * this binding.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final ImageView tadIcon;

  @NonNull
  public final TextView tadName;

  /**
   * This is the androidx ViewPager2, which HomePageViewBinding binds too, under a different id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vipTipsClose;

  @NonNull
  public final ImageView vipUnlockClose;

  @NonNull
  public final FrameLayout vipUnlockContainer;

  /**
   * There are nineteen positional parameters in field order, with several ImageView and
   * FrameLayout arguments in a row, so the order at the call in bind must match this list exactly.
   */
  public HomePageViewOldBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull HomeGuideView2 guideView, @NonNull LinearLayout headerDropList,
      @NonNull ImageButton headerMenu, @NonNull FrameLayout headerTips,
      @NonNull TextView headerTipsLeft, @NonNull TextView headerTipsVip,
      @NonNull ImageView icTitleMore, @NonNull LinearLayout menuLayout,
      @NonNull FrameLayout newDeviceOnlineTips, @NonNull SmartRefreshLayout refresh,
      @NonNull HomeStateView stateView, @NonNull ImageView tadIcon, @NonNull TextView tadName,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipTipsClose,
      @NonNull ImageView vipUnlockClose, @NonNull FrameLayout vipUnlockContainer) {
    this.rootView = rootView;
    this.container = container;
    this.guideView = guideView;
    this.headerDropList = headerDropList;
    this.headerMenu = headerMenu;
    this.headerTips = headerTips;
    this.headerTipsLeft = headerTipsLeft;
    this.headerTipsVip = headerTipsVip;
    this.icTitleMore = icTitleMore;
    this.menuLayout = menuLayout;
    this.newDeviceOnlineTips = newDeviceOnlineTips;
    this.refresh = refresh;
    this.stateView = stateView;
    this.tadIcon = tadIcon;
    this.tadName = tadName;
    this.viewPager = viewPager;
    this.vipTipsClose = vipTipsClose;
    this.vipUnlockClose = vipUnlockClose;
    this.vipUnlockContainer = vipUnlockContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater leaves the view unattached so that bind gets the layout root. A manual attach
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_page_view_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageViewOldBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before the lookups start, so a wrong root type throws ClassCastException
      // ahead of any missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.guide_view;
      HomeGuideView2 guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.header_drop_list;
      LinearLayout headerDropList = ViewBindings.findChildViewById(rootView, id);
      if (headerDropList == null) {
        break missingId;
      }

      id = R.id.header_menu;
      ImageButton headerMenu = ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.header_tips;
      FrameLayout headerTips = ViewBindings.findChildViewById(rootView, id);
      if (headerTips == null) {
        break missingId;
      }

      id = R.id.header_tips_left;
      TextView headerTipsLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerTipsLeft == null) {
        break missingId;
      }

      id = R.id.header_tips_vip;
      TextView headerTipsVip = ViewBindings.findChildViewById(rootView, id);
      if (headerTipsVip == null) {
        break missingId;
      }

      id = R.id.ic_title_more;
      ImageView icTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (icTitleMore == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.new_device_online_tips;
      FrameLayout newDeviceOnlineTips = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceOnlineTips == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The generic lookup result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-view path.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.state_view;
      HomeStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tad_icon;
      ImageView tadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tadIcon == null) {
        break missingId;
      }

      id = R.id.tad_name;
      TextView tadName = ViewBindings.findChildViewById(rootView, id);
      if (tadName == null) {
        break missingId;
      }

      // Here the pager is found under view_pager, while HomePageViewBinding looks for
      // horizontalViewPager, so each layout must use the id its own binding expects.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // vipTipsClose, vipUnlockClose and vipUnlockContainer are the last three lookups, so they
      // are reported only when every earlier view exists.
      id = R.id.vip_tips_close;
      ImageView vipTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsClose == null) {
        break missingId;
      }

      id = R.id.vip_unlock_close;
      ImageView vipUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockClose == null) {
        break missingId;
      }

      id = R.id.vip_unlock_container;
      FrameLayout vipUnlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockContainer == null) {
        break missingId;
      }

      // Built only after all seventeen lookups succeed. The root appears twice in the arguments,
      // once as rootView and once as container.
      return new HomePageViewOldBinding((FrameLayout) rootView, container, guideView,
          headerDropList, headerMenu, headerTips, headerTipsLeft, headerTipsVip, icTitleMore,
          menuLayout, newDeviceOnlineTips, refresh, stateView, tadIcon, tadName, viewPager,
          vipTipsClose, vipUnlockClose, vipUnlockContainer);
    }
    // If everything up to vip_tips_close is found but vip_unlock_close is not, id is
    // R.id.vip_unlock_close and the message ends with id/vip_unlock_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
