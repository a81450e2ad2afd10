/*
 * Binds the views of the item_home_video layout into one object of typed final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up twenty-three child ids in a fixed order and stops at the first one that is absent.
 * It then turns that id into a resource name for the NullPointerException it throws; when all ids
 * are present it builds the binding through the constructor. Instances hold nothing but view
 * references.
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
import com.prinono.cloud.view.home.VideoStatusHomeItemView;
import com.prinono.cloud.view.preview.MyVideoView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class ItemHomeVideoBinding implements ViewBinding {
  /**
   * The layout's root, stored as the FrameLayout that bind casts it to and handed back by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RView, so the view under border_view_win must be an RView, or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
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
  public final ImageView itemBackground;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageButton itemSettingBig;

  @NonNull
  public final ImageButton itemSettingSmall;

  @NonNull
  public final RTextView itemTitleBig;

  @NonNull
  public final RTextView itemTitleSmall;

  @NonNull
  public final RLinearLayout newlyAddedLayout;

  @NonNull
  public final TextView newlyAddedTv;

  @NonNull
  public final FrameLayout shareFlag;

  /**
   * Typed as plain View, so a view of any class under share_tips_red_point satisfies bind.
   */
  @NonNull
  public final View shareTipsRedPoint;

  @NonNull
  public final LinearLayout titleBig;

  @NonNull
  public final LinearLayout titleSmall;

  @NonNull
  public final MyVideoView video;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final VideoStatusHomeItemView videoStatusView;

  /**
   * Stores the given views without checking them. bind is the path that guarantees each argument
   * was actually found, so a caller building the binding directly takes on that guarantee.
   */
  public ItemHomeVideoBinding(@NonNull FrameLayout rootView, @NonNull RView borderViewWin,
      @NonNull FrameLayout bottomTitle, @NonNull FrameLayout contentLayout,
      @NonNull ImageView infoFlag, @NonNull TextView infoFlag1, @NonNull TextView infoFlag2,
      @NonNull LinearLayout infoFlagContainer, @NonNull FrameLayout infoFlagRoot,
      @NonNull ImageView itemBackground, @NonNull FrameLayout itemLayout,
      @NonNull ImageButton itemSettingBig, @NonNull ImageButton itemSettingSmall,
      @NonNull RTextView itemTitleBig, @NonNull RTextView itemTitleSmall,
      @NonNull RLinearLayout newlyAddedLayout, @NonNull TextView newlyAddedTv,
      @NonNull FrameLayout shareFlag, @NonNull View shareTipsRedPoint,
      @NonNull LinearLayout titleBig, @NonNull LinearLayout titleSmall, @NonNull MyVideoView video,
      @NonNull ImageView videoBg, @NonNull VideoStatusHomeItemView videoStatusView) {
    this.rootView = rootView;
    this.borderViewWin = borderViewWin;
    this.bottomTitle = bottomTitle;
    this.contentLayout = contentLayout;
    this.infoFlag = infoFlag;
    this.infoFlag1 = infoFlag1;
    this.infoFlag2 = infoFlag2;
    this.infoFlagContainer = infoFlagContainer;
    this.infoFlagRoot = infoFlagRoot;
    this.itemBackground = itemBackground;
    this.itemLayout = itemLayout;
    this.itemSettingBig = itemSettingBig;
    this.itemSettingSmall = itemSettingSmall;
    this.itemTitleBig = itemTitleBig;
    this.itemTitleSmall = itemTitleSmall;
    this.newlyAddedLayout = newlyAddedLayout;
    this.newlyAddedTv = newlyAddedTv;
    this.shareFlag = shareFlag;
    this.shareTipsRedPoint = shareTipsRedPoint;
    this.titleBig = titleBig;
    this.titleSmall = titleSmall;
    this.video = video;
    this.videoBg = videoBg;
    this.videoStatusView = videoStatusView;
  }

  /**
   * Returns the same root that bind received, narrowed to FrameLayout so callers can attach it or
   * use it as content without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to be applied to,
   * and the caller decides where the returned root goes.
   */
  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_home_video and binds it. parent must be non-null whenever attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater build layout params from the parent's type
    // without attaching. Attachment then happens once, below, and bind still receives the layout
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so a layout missing any required id fails at inflation rather
    // than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Holds the id being searched. When a lookup breaks out, it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // The labeled block sends every failed lookup to one shared error path instead of repeating
    // the throw twenty-three times.
    missingId: {
      id = R.id.border_view_win;
      // findChildViewById searches the views below rootView; a null result means no view with this
      // id was found there.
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

      id = R.id.info_flag_1;
      TextView infoFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag1 == null) {
        break missingId;
      }

      // Lookups run in this order, so only the first missing id is reported. If info_flag_2 and
      // video were both absent, the break here leaves id at R.id.info_flag_2, and video is never
      // searched.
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

      id = R.id.item_background;
      ImageView itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_layout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_setting_big;
      ImageButton itemSettingBig = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingBig == null) {
        break missingId;
      }

      id = R.id.item_setting_small;
      ImageButton itemSettingSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingSmall == null) {
        break missingId;
      }

      id = R.id.item_title_big;
      RTextView itemTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleBig == null) {
        break missingId;
      }

      id = R.id.item_title_small;
      RTextView itemTitleSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleSmall == null) {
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
      LinearLayout titleSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleSmall == null) {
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

      // Reached only when all twenty-three lookups found a view. The cast requires the root given
      // to bind to be a FrameLayout; any other root type throws ClassCastException here instead of
      // the missing-id error.
      return new ItemHomeVideoBinding((FrameLayout) rootView, borderViewWin, bottomTitle,
          contentLayout, infoFlag, infoFlag1, infoFlag2, infoFlagContainer, infoFlagRoot,
          itemBackground, itemLayout, itemSettingBig, itemSettingSmall, itemTitleBig,
          itemTitleSmall, newlyAddedLayout, newlyAddedTv, shareFlag, shareTipsRedPoint, titleBig,
          titleSmall, video, videoBg, videoStatusView);
    }
    // getResourceName turns the integer id into package:type/entry form, such as a name ending in
    // id/info_flag_2, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
