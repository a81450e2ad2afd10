/*
 * Binds the home_page_view layout, a FrameLayout root holding a guide view, a header drop list and
 * menu button, a horizontal ViewPager2, a menu layout, a new-device tips frame, a state view and
 * an icon and name pair. The inflate overloads inflate the tree, optionally attach it, and then
 * call bind. bind takes container from the root itself and looks up the other ten views by id in a
 * fixed order. It throws a NullPointerException naming the first missing one, and builds the
 * binding only when all are found.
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

public final class HomePageViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * container is not a separate child. bind fills it with the root view, so container and rootView
   * refer to the same FrameLayout.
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
   * The androidx ViewPager2, as in HomePageViewOldBinding, so the layout must use this class
   * under horizontalViewPager.
   */
  @NonNull
  public final ViewPager2 horizontalViewPager;

  @NonNull
  public final ImageView icTitleMore;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final FrameLayout newDeviceOnlineTips;

  @NonNull
  public final HomeStateView stateView;

  @NonNull
  public final ImageView tadIcon;

  @NonNull
  public final TextView tadName;

  /**
   * The arguments are stored exactly as given. Because they are positional, two arguments of the
   * same type swapped by mistake would still compile.
   */
  public HomePageViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull HomeGuideView2 guideView, @NonNull LinearLayout headerDropList,
      @NonNull ImageButton headerMenu, @NonNull ViewPager2 horizontalViewPager,
      @NonNull ImageView icTitleMore, @NonNull LinearLayout menuLayout,
      @NonNull FrameLayout newDeviceOnlineTips, @NonNull HomeStateView stateView,
      @NonNull ImageView tadIcon, @NonNull TextView tadName) {
    this.rootView = rootView;
    this.container = container;
    this.guideView = guideView;
    this.headerDropList = headerDropList;
    this.headerMenu = headerMenu;
    this.horizontalViewPager = horizontalViewPager;
    this.icTitleMore = icTitleMore;
    this.menuLayout = menuLayout;
    this.newDeviceOnlineTips = newDeviceOnlineTips;
    this.stateView = stateView;
    this.tadIcon = tadIcon;
    this.tadName = tadName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast happens before any lookup. A root that is not a FrameLayout therefore fails with
      // a ClassCastException before any missing-view check runs. There is no container id lookup,
      // so container can never be the reported missing view.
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

      // This id is written in camel case, unlike the others, and the lookup uses exactly
      // R.id.horizontalViewPager, so the layout id must match that spelling.
      id = R.id.horizontalViewPager;
      ViewPager2 horizontalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (horizontalViewPager == null) {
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

      // rootView is cast again and also passed as container, so both constructor arguments are the
      // same object.
      return new HomePageViewBinding((FrameLayout) rootView, container, guideView, headerDropList,
          headerMenu, horizontalViewPager, icTitleMore, menuLayout, newDeviceOnlineTips, stateView,
          tadIcon, tadName);
    }
    // If every view through state_view is found but tad_icon is not, id is R.id.tad_icon and the
    // message ends with id/tad_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
