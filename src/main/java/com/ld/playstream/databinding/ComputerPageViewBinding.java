/*
 * Gives typed access to the computer_page_view layout, whose root must be a FrameLayout. Either
 * inflate overload builds the tree and passes its root to bind. bind casts the root once, then
 * looks up seventeen child views by ID in a fixed order, and returns a binding only when all were
 * found; otherwise it throws with the resource name of the first missing ID. The root is stored
 * twice, as rootView and as rootFrame. The guide_view, refresh and state_view IDs are the same
 * ones ComputerPageView2Binding looks up.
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

import com.ld.playstream.R;
import androidx.viewpager2.widget.ViewPager2;
import com.prinono.cloud.view.home.guide.HomeGuideView2;
import com.prinono.cloud.view.home.view.HomeStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ComputerPageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * When built by bind this is the same object as rootView, taken from the root directly rather
   * than looked up by ID.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final HomeGuideView2 guideView;

  @NonNull
  public final LinearLayout headerDropList;

  @NonNull
  public final ImageButton headerMenu;

  @NonNull
  public final FrameLayout headerTips;

  @NonNull
  public final TextView headerTipsLeft;

  @NonNull
  public final TextView headerTipsVip;

  /**
   * Bound to the view with ID ic_title_more.
   */
  @NonNull
  public final ImageView titleMoreIcon;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FrameLayout newDeviceOnlineTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final ImageView tadIcon;

  @NonNull
  public final TextView tadName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView vipTipsClose;

  @NonNull
  public final ImageView vipUnlockClose;

  @NonNull
  public final FrameLayout vipUnlockContainer;

  /**
   * Takes rootView and rootFrame as separate arguments, so a binding built by hand could hold two
   * different views, whereas bind always passes the same one for both.
   */
  public ComputerPageViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull HomeGuideView2 guideView, @NonNull LinearLayout headerDropList,
      @NonNull ImageButton headerMenu, @NonNull FrameLayout headerTips,
      @NonNull TextView headerTipsLeft, @NonNull TextView headerTipsVip,
      @NonNull ImageView titleMoreIcon, @NonNull LinearLayout menuLayout,
      @NonNull FrameLayout newDeviceOnlineTips, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HomeStateView stateView, @NonNull ImageView tadIcon, @NonNull TextView tadName,
      @NonNull ViewPager2 viewPager, @NonNull ImageView vipTipsClose,
      @NonNull ImageView vipUnlockClose, @NonNull FrameLayout vipUnlockContainer) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.guideView = guideView;
    this.headerDropList = headerDropList;
    this.headerMenu = headerMenu;
    this.headerTips = headerTips;
    this.headerTipsLeft = headerTipsLeft;
    this.headerTipsVip = headerTipsVip;
    this.titleMoreIcon = titleMoreIcon;
    this.menuLayout = menuLayout;
    this.newDeviceOnlineTips = newDeviceOnlineTips;
    this.refreshLayout = refreshLayout;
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
  public static ComputerPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout attributes get no parent
    // to become LayoutParams for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComputerPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root. A parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.computer_page_view, parent, false);
    // true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComputerPageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and outside the ID checks, so a root that is not a
      // FrameLayout throws ClassCastException and no missing-ID message is produced.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // Each lookup records its ID before searching, so the throw below can name the one that was
      // absent.
      id = R.id.guide_view;
      // The generic lookup casts on assignment, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view error.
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
      ImageView titleMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreIcon == null) {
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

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

      // Last of the seventeen lookups. Passing it means every field can be filled.
      id = R.id.vip_unlock_container;
      FrameLayout vipUnlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockContainer == null) {
        break missingId;
      }

      // rootFrame is passed for both rootView and rootFrame, which is why the two fields refer to
      // the same view.
      return new ComputerPageViewBinding(rootFrame, rootFrame, guideView, headerDropList,
          headerMenu, headerTips, headerTipsLeft, headerTipsVip, titleMoreIcon, menuLayout,
          newDeviceOnlineTips, refreshLayout, stateView, tadIcon, tadName, viewPager, vipTipsClose,
          vipUnlockClose, vipUnlockContainer);
    }
    // Resolves the first missing ID to its resource name, for example one ending in
    // "id/vip_unlock_container", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
