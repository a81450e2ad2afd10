/*
 * Wraps the act_phone2phone layout as final fields: a ConstraintLayout root with a toolbar, state
 * panels, back, home, menu and network frames, several images, a touch view, description and guide
 * text views, and a MyVideoView. inflate builds the tree and hands its root to bind. bind resolves
 * twenty-six children by id and throws a NullPointerException naming the first one missing.
 * layoutDragSurface is not looked up; bind fills it with the root itself, so in a bound instance
 * it and rootView are the same object. Instances keep no state beyond these references.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.MyVideoView;

public final class ActPhone2phoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree that getRoot returns; when built by bind it is the same instance as
   * layoutDragSurface.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAndroidBar;

  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final ConstraintLayout clStateConnecting;

  @NonNull
  public final ConstraintLayout clStateLock;

  @NonNull
  public final ConstraintLayout clStateOpenApp;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flMenu;

  @NonNull
  public final FrameLayout flNetworkInfo;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivFloatActionBar;

  @NonNull
  public final ImageView ivFloatSetting;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNetworkState;

  @NonNull
  public final ImageView ivPhoneLock;

  /**
   * Filled by bind with the root view itself, so it is a second name for the ConstraintLayout that
   * rootView holds, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutDragSurface;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final TextView tvDes4;

  @NonNull
  public final TextView tvDes5;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final MyVideoView videoView;

  /**
   * Arguments are positional and many share a type, for example the five ConstraintLayout panels
   * and the five tvDes text views. Swapping two of them in a call still compiles but binds the
   * wrong views. bind passes them in field order.
   */
  public ActPhone2phoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAndroidBar, @NonNull ConstraintLayout clState,
      @NonNull ConstraintLayout clStateConnecting, @NonNull ConstraintLayout clStateLock,
      @NonNull ConstraintLayout clStateOpenApp, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flHome, @NonNull FrameLayout flMenu,
      @NonNull FrameLayout flNetworkInfo, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivConnecting, @NonNull ImageView ivFloatActionBar,
      @NonNull ImageView ivFloatSetting, @NonNull ImageView ivGuide,
      @NonNull ImageView ivNetworkState, @NonNull ImageView ivPhoneLock,
      @NonNull ConstraintLayout layoutDragSurface, @NonNull ConstraintLayout toolbar,
      @NonNull View touchView, @NonNull TextView tvConnecting, @NonNull TextView tvDes1,
      @NonNull TextView tvDes2, @NonNull TextView tvDes3, @NonNull TextView tvDes4,
      @NonNull TextView tvDes5, @NonNull TextView tvGuideTitle, @NonNull MyVideoView videoView) {
    this.rootView = rootView;
    this.clAndroidBar = clAndroidBar;
    this.clState = clState;
    this.clStateConnecting = clStateConnecting;
    this.clStateLock = clStateLock;
    this.clStateOpenApp = clStateOpenApp;
    this.flBack = flBack;
    this.flHome = flHome;
    this.flMenu = flMenu;
    this.flNetworkInfo = flNetworkInfo;
    this.ivBackButton = ivBackButton;
    this.ivConnecting = ivConnecting;
    this.ivFloatActionBar = ivFloatActionBar;
    this.ivFloatSetting = ivFloatSetting;
    this.ivGuide = ivGuide;
    this.ivNetworkState = ivNetworkState;
    this.ivPhoneLock = ivPhoneLock;
    this.layoutDragSurface = layoutDragSurface;
    this.toolbar = toolbar;
    this.touchView = touchView;
    this.tvConnecting = tvConnecting;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
    this.tvDes5 = tvDes5;
    this.tvGuideTitle = tvGuideTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhone2phoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attach, then binds the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhone2phoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make layout params for the root; attaching happens
    // below by addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_phone2phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhone2phoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the view that was not found,
    // and the views after it are not searched. For example, if fl_home is missing, id is
    // R.id.fl_home and fl_menu onward are skipped.
    missingId: {
      id = R.id.cl_android_bar;
      ConstraintLayout clAndroidBar = ViewBindings.findChildViewById(rootView, id);
      if (clAndroidBar == null) {
        break missingId;
      }

      id = R.id.cl_state;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.cl_state_connecting;
      ConstraintLayout clStateConnecting = ViewBindings.findChildViewById(rootView, id);
      if (clStateConnecting == null) {
        break missingId;
      }

      id = R.id.cl_state_lock;
      ConstraintLayout clStateLock = ViewBindings.findChildViewById(rootView, id);
      if (clStateLock == null) {
        break missingId;
      }

      id = R.id.cl_state_open_app;
      ConstraintLayout clStateOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (clStateOpenApp == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_home;
      FrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.fl_network_info;
      FrameLayout flNetworkInfo = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkInfo == null) {
        break missingId;
      }

      id = R.id.iv_back_button;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.iv_connecting;
      ImageView ivConnecting = ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      id = R.id.iv_float_action_bar;
      ImageView ivFloatActionBar = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatActionBar == null) {
        break missingId;
      }

      id = R.id.iv_float_setting;
      ImageView ivFloatSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatSetting == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_network_state;
      ImageView ivNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkState == null) {
        break missingId;
      }

      id = R.id.iv_phone_lock;
      ImageView ivPhoneLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLock == null) {
        break missingId;
      }

      // This step does no lookup and does not change id, so it cannot break out of the block. The
      // cast happens before the remaining checks, so a root that is not a ConstraintLayout throws
      // ClassCastException here, even if a later view is also missing.
      ConstraintLayout layoutDragSurface = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // In this layout the toolbar id is typed as ConstraintLayout. The generic findChildViewById
      // casts to the assigned type, so a view of another class under this id would throw
      // ClassCastException at this assignment rather than return null.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_connecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des3;
      TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_des4;
      TextView tvDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes4 == null) {
        break missingId;
      }

      id = R.id.tv_des5;
      TextView tvDes5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes5 == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      // MyVideoView is the declared type, so the lookup's cast to it happens at this assignment,
      // like the toolbar cast.
      MyVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutDragSurface; the remaining twenty-six
      // arguments are the views just found, in field order.
      return new ActPhone2phoneBinding((ConstraintLayout) rootView, clAndroidBar, clState,
          clStateConnecting, clStateLock, clStateOpenApp, flBack, flHome, flMenu, flNetworkInfo,
          ivBackButton, ivConnecting, ivFloatActionBar, ivFloatSetting, ivGuide, ivNetworkState,
          ivPhoneLock, layoutDragSurface, toolbar, touchView, tvConnecting, tvDes1, tvDes2, tvDes3,
          tvDes4, tvDes5, tvGuideTitle, videoView);
    }
    // Reached only after a break; getResourceName turns the stored id into a readable
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
