/*
 * Binds the item_room_video layout, whose root is a FrameLayout, into twenty-one typed child
 * fields. inflate creates the layout and passes its root to bind, or a caller binds an existing
 * root directly. bind searches the ids in a fixed order, leaves at the first one that is missing
 * and throws a NullPointerException naming it. Only when every id is found does it call the
 * constructor. The binding holds nothing but view references.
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
import com.ld.projectcore.view.TextViewGradient;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.preview.MyVideoView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemRoomVideoBinding implements ViewBinding {
  /**
   * The layout root, cast to FrameLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * borderViewEmu and borderViewWin are typed plain View, so a view of any class under those ids
   * passes bind, unlike the stricter fields such as name.
   */
  @NonNull
  public final View borderViewEmu;

  @NonNull
  public final View borderViewWin;

  @NonNull
  public final FrameLayout bottomTitle;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView infoFlag;

  @NonNull
  public final TextView infoFlag1;

  @NonNull
  public final TextView infoFlag2;

  @NonNull
  public final LinearLayout infoFlagContainer;

  @NonNull
  public final FrameLayout infoFlagRoot;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final FrameLayout itemLayoutWrapper;

  /**
   * Typed as TextViewGradient, so the view under the name id must be of that class, or bind throws
   * ClassCastException when it assigns it.
   */
  @NonNull
  public final TextViewGradient name;

  @NonNull
  public final FrameLayout nameContainer;

  @NonNull
  public final RLinearLayout newlyAddedLayout;

  @NonNull
  public final TextView newlyAddedTv;

  @NonNull
  public final FrameLayout shareFlag;

  @NonNull
  public final ImageView tool;

  @NonNull
  public final FrameLayout toolContainer;

  /**
   * The views under video and video_status_view must be instances of MyVideoView and
   * VideoStatusHomeItemView, or the typed assignments in bind fail.
   */
  @NonNull
  public final MyVideoView video;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final VideoStatusHomeItemView videoStatusView;

  /**
   * Stores the views without checking them. Only bind ensures each one was found under its id, so
   * a direct caller must supply real views.
   */
  public ItemRoomVideoBinding(@NonNull FrameLayout rootView, @NonNull View borderViewEmu,
      @NonNull View borderViewWin, @NonNull FrameLayout bottomTitle,
      @NonNull FrameLayout contentLayout, @NonNull ImageView infoFlag, @NonNull TextView infoFlag1,
      @NonNull TextView infoFlag2, @NonNull LinearLayout infoFlagContainer,
      @NonNull FrameLayout infoFlagRoot, @NonNull FrameLayout itemLayout,
      @NonNull FrameLayout itemLayoutWrapper, @NonNull TextViewGradient name,
      @NonNull FrameLayout nameContainer, @NonNull RLinearLayout newlyAddedLayout,
      @NonNull TextView newlyAddedTv, @NonNull FrameLayout shareFlag, @NonNull ImageView tool,
      @NonNull FrameLayout toolContainer, @NonNull MyVideoView video, @NonNull ImageView videoBg,
      @NonNull VideoStatusHomeItemView videoStatusView) {
    this.rootView = rootView;
    this.borderViewEmu = borderViewEmu;
    this.borderViewWin = borderViewWin;
    this.bottomTitle = bottomTitle;
    this.contentLayout = contentLayout;
    this.infoFlag = infoFlag;
    this.infoFlag1 = infoFlag1;
    this.infoFlag2 = infoFlag2;
    this.infoFlagContainer = infoFlagContainer;
    this.infoFlagRoot = infoFlagRoot;
    this.itemLayout = itemLayout;
    this.itemLayoutWrapper = itemLayoutWrapper;
    this.name = name;
    this.nameContainer = nameContainer;
    this.newlyAddedLayout = newlyAddedLayout;
    this.newlyAddedTv = newlyAddedTv;
    this.shareFlag = shareFlag;
    this.tool = tool;
    this.toolContainer = toolContainer;
    this.video = video;
    this.videoBg = videoBg;
    this.videoStatusView = videoStatusView;
  }

  /**
   * Narrowed to FrameLayout, so callers get the root's concrete type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to apply to, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with false, then calling addView, keeps the parent's layout params on the
    // root while bind still gets the layout root and not the parent. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. For example, if name is
    // missing, lookups through item_layout_wrapper succeed, the break at name leaves id at
    // R.id.name, and the later ids such as tool are never searched.
    missingId: {
      id = R.id.border_view_emu;
      // findChildViewById searches below rootView; null means no view with this id exists there,
      // which this binding treats as fatal.
      View borderViewEmu = ViewBindings.findChildViewById(rootView, id);
      if (borderViewEmu == null) {
        break missingId;
      }

      id = R.id.border_view_win;
      View borderViewWin = ViewBindings.findChildViewById(rootView, id);
      if (borderViewWin == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      FrameLayout bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.info_flag;
      ImageView infoFlag = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag == null) {
        break missingId;
      }

      id = R.id.info_flag_1;
      TextView infoFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag1 == null) {
        break missingId;
      }

      id = R.id.info_flag_2;
      TextView infoFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag2 == null) {
        break missingId;
      }

      id = R.id.info_flag_container;
      LinearLayout infoFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoFlagContainer == null) {
        break missingId;
      }

      id = R.id.info_flag_root;
      FrameLayout infoFlagRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoFlagRoot == null) {
        break missingId;
      }

      id = R.id.item_layout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_layout_wrapper;
      FrameLayout itemLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewGradient name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      FrameLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.newly_added_layout;
      RLinearLayout newlyAddedLayout = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedLayout == null) {
        break missingId;
      }

      id = R.id.newly_added_tv;
      TextView newlyAddedTv = ViewBindings.findChildViewById(rootView, id);
      if (newlyAddedTv == null) {
        break missingId;
      }

      id = R.id.share_flag;
      FrameLayout shareFlag = ViewBindings.findChildViewById(rootView, id);
      if (shareFlag == null) {
        break missingId;
      }

      id = R.id.tool;
      ImageView tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      id = R.id.tool_container;
      FrameLayout toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.video;
      MyVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_status_view;
      VideoStatusHomeItemView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast makes a FrameLayout root a
      // precondition of bind; another root type throws ClassCastException here.
      return new ItemRoomVideoBinding((FrameLayout) rootView, borderViewEmu, borderViewWin,
          bottomTitle, contentLayout, infoFlag, infoFlag1, infoFlag2, infoFlagContainer,
          infoFlagRoot, itemLayout, itemLayoutWrapper, name, nameContainer, newlyAddedLayout,
          newlyAddedTv, shareFlag, tool, toolContainer, video, videoBg, videoStatusView);
    }
    // getResourceName maps the failing integer id to its package:type/entry name, such as one
    // ending in id/name, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for every missing view, whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
