/*
 * Binds the home screen video item: a ConstraintLayout root holding a video view, its background
 * and status view, big and small title and setting variants, info and share flags, and a
 * newly-added badge. Both inflate overloads create the tree and pass it to bind. bind looks up 25
 * children one by one and throws on the first that is missing, so a partially bound instance can
 * never be returned. Every reference is a public final field fixed at construction, so callers
 * switch between the big and small variants by changing these views, not by rebinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.TextViewGradient;
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.preview.MyVideoView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ItemHomeVideo2Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RView borderViewWin;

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
  public final ImageButton itemSettingBig;

  @NonNull
  public final FrameLayout itemSettingSmall;

  @NonNull
  public final RTextView itemTitleBig;

  @NonNull
  public final TextViewGradient itemTitleSmall;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout nameContainer;

  @NonNull
  public final RLinearLayout newlyAddedLayout;

  @NonNull
  public final TextView newlyAddedTv;

  @NonNull
  public final FrameLayout shareFlag;

  /**
   * Typed only as View, so any widget carrying this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View shareTipsRedPoint;

  @NonNull
  public final LinearLayout titleBig;

  @NonNull
  public final FrameLayout titleSmall;

  @NonNull
  public final ImageView tool;

  @NonNull
  public final MyVideoView video;

  @NonNull
  public final RImageView videoBg;

  @NonNull
  public final VideoStatusHomeItemView videoStatusView;

  @NonNull
  public final FrameLayout wrapper;

  public ItemHomeVideo2Binding(@NonNull ConstraintLayout rootView, @NonNull RView borderViewWin,
      @NonNull FrameLayout bottomTitle, @NonNull FrameLayout contentLayout,
      @NonNull ImageView infoFlag, @NonNull TextView infoFlag1, @NonNull TextView infoFlag2,
      @NonNull LinearLayout infoFlagContainer, @NonNull FrameLayout infoFlagRoot,
      @NonNull ImageButton itemSettingBig, @NonNull FrameLayout itemSettingSmall,
      @NonNull RTextView itemTitleBig, @NonNull TextViewGradient itemTitleSmall,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout nameContainer,
      @NonNull RLinearLayout newlyAddedLayout, @NonNull TextView newlyAddedTv,
      @NonNull FrameLayout shareFlag, @NonNull View shareTipsRedPoint,
      @NonNull LinearLayout titleBig, @NonNull FrameLayout titleSmall, @NonNull ImageView tool,
      @NonNull MyVideoView video, @NonNull RImageView videoBg,
      @NonNull VideoStatusHomeItemView videoStatusView, @NonNull FrameLayout wrapper) {
    this.rootView = rootView;
    this.borderViewWin = borderViewWin;
    this.bottomTitle = bottomTitle;
    this.contentLayout = contentLayout;
    this.infoFlag = infoFlag;
    this.infoFlag1 = infoFlag1;
    this.infoFlag2 = infoFlag2;
    this.infoFlagContainer = infoFlagContainer;
    this.infoFlagRoot = infoFlagRoot;
    this.itemSettingBig = itemSettingBig;
    this.itemSettingSmall = itemSettingSmall;
    this.itemTitleBig = itemTitleBig;
    this.itemTitleSmall = itemTitleSmall;
    this.mainContainer = mainContainer;
    this.nameContainer = nameContainer;
    this.newlyAddedLayout = newlyAddedLayout;
    this.newlyAddedTv = newlyAddedTv;
    this.shareFlag = shareFlag;
    this.shareTipsRedPoint = shareTipsRedPoint;
    this.titleBig = titleBig;
    this.titleSmall = titleSmall;
    this.tool = tool;
    this.video = video;
    this.videoBg = videoBg;
    this.videoStatusView = videoStatusView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params. When attachToParent is
    // true the view is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the view has been attached, so a missing child throws while the broken
    // view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideo2Binding bind(@NonNull View rootView) {
    // On a missing view, id still holds its ID for the error message.
    int id;
    // Every lookup sets id first, and any null result breaks out of this block with id still
    // holding the ID that failed. Falling out of the block is the only way to reach the exception
    // below; the success path returns from inside it.
    missingId: {
      id = R.id.border_view_win;
      // The generic lookup casts to the declared type on assignment. A view with this ID but
      // another class therefore throws ClassCastException instead of the missing-view exception.
      RView borderViewWin = ViewBindings.findChildViewById(rootView, id);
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

      // info_flag, info_flag_1 and info_flag_2 are three separate IDs mapped to infoFlag,
      // infoFlag1 and infoFlag2. Renaming one in the layout moves the failure to this step.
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

      id = R.id.item_setting_big;
      ImageButton itemSettingBig = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingBig == null) {
        break missingId;
      }

      id = R.id.item_setting_small;
      FrameLayout itemSettingSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingSmall == null) {
        break missingId;
      }

      id = R.id.item_title_big;
      RTextView itemTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleBig == null) {
        break missingId;
      }

      id = R.id.item_title_small;
      TextViewGradient itemTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSmall == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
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

      id = R.id.share_tips_red_point;
      View shareTipsRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsRedPoint == null) {
        break missingId;
      }

      id = R.id.title_big;
      LinearLayout titleBig = ViewBindings.findChildViewById(rootView, id);
      if (titleBig == null) {
        break missingId;
      }

      id = R.id.title_small;
      FrameLayout titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
        break missingId;
      }

      id = R.id.tool;
      ImageView tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }

      // The video view is required like every other child. A layout variant without it makes bind
      // throw, so the video feature cannot be left out of the layout.
      id = R.id.video;
      MyVideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_bg;
      RImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = R.id.video_status_view;
      VideoStatusHomeItemView videoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoStatusView == null) {
        break missingId;
      }

      id = R.id.wrapper;
      FrameLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Nine of them are
      // FrameLayouts and several are TextViews or ImageViews, so a swapped position still compiles
      // and wires the wrong view to a field. The ConstraintLayout cast also throws if the layout's
      // top element changes type.
      return new ItemHomeVideo2Binding((ConstraintLayout) rootView, borderViewWin, bottomTitle,
          contentLayout, infoFlag, infoFlag1, infoFlag2, infoFlagContainer, infoFlagRoot,
          itemSettingBig, itemSettingSmall, itemTitleBig, itemTitleSmall, mainContainer,
          nameContainer, newlyAddedLayout, newlyAddedTv, shareFlag, shareTipsRedPoint, titleBig,
          titleSmall, tool, video, videoBg, videoStatusView, wrapper);
    }
    // Resources.getResourceName turns the numeric ID into its full package:id/entry name. For
    // example, a missing wrapper gives a message ending in id/wrapper, which points to the layout
    // element that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
