/*
 * Gives typed access to the views of the global_ad_list_layout resource, so callers need no
 * findViewById calls or casts. Either inflate call builds the view tree and passes its root to
 * bind. bind looks up fifteen child views by id, one after another, and hands them with the root
 * to the constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming that id, so a binding returned by bind holds every view. All fields
 * are final and set once, so a binding reflects only the tree it was bound to.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class GlobalAdListLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to FrameLayout, and getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the id ad_admod_item, not an id matching the field name. The other admod ids map
   * to the adItem fields in the same way.
   */
  @NonNull
  public final RLinearLayout adItem;

  @NonNull
  public final RTextView adItemButton;

  @NonNull
  public final ImageView adItemImage;

  @NonNull
  public final TextView adItemSubtitle;

  @NonNull
  public final FrameLayout appAdContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAdListSubtitle;

  @NonNull
  public final TextView tvAdListSubtitleTips;

  @NonNull
  public final TextView tvAdListTitle;

  @NonNull
  public final TextView tvAdListTitleFlag;

  public GlobalAdListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RLinearLayout adItem,
      @NonNull RTextView adItemButton, @NonNull ImageView adItemImage,
      @NonNull TextView adItemSubtitle, @NonNull FrameLayout appAdContainer,
      @NonNull ImageButton backButton, @NonNull TextView expiredTime, @NonNull FrameLayout header,
      @NonNull TextView leftTime, @NonNull ImageButton rightButton, @NonNull TextView titleText,
      @NonNull TextView tvAdListSubtitle, @NonNull TextView tvAdListSubtitleTips,
      @NonNull TextView tvAdListTitle, @NonNull TextView tvAdListTitleFlag) {
    this.rootView = rootView;
    this.adItem = adItem;
    this.adItemButton = adItemButton;
    this.adItemImage = adItemImage;
    this.adItemSubtitle = adItemSubtitle;
    this.appAdContainer = appAdContainer;
    this.backButton = backButton;
    this.expiredTime = expiredTime;
    this.header = header;
    this.leftTime = leftTime;
    this.rightButton = rightButton;
    this.titleText = titleText;
    this.tvAdListSubtitle = tvAdListSubtitle;
    this.tvAdListSubtitleTips = tvAdListSubtitleTips;
    this.tvAdListTitle = tvAdListTitle;
    this.tvAdListTitleFlag = tvAdListTitleFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The inflater then has no parent to build layout params for the root,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static GlobalAdListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching. The parent is passed only so the root
   * gets matching layout params, and addView attaches the root afterwards. Calling with
   * attachToParent true and a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static GlobalAdListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_ad_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast in the return statement throws ClassCastException.
   * Lookups run in a fixed order, and later ones never run once one fails. For example, if only
   * leftTime is missing, the first seven views are found and the check on leftTime breaks out. The
   * error then names leftTime's id, and right_button and the rest are never searched.
   */
  @NonNull
  public static GlobalAdListLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = R.id.ad_admod_item;
      RLinearLayout adItem = ViewBindings.findChildViewById(rootView, id);
      if (adItem == null) {
        break missingId;
      }

      id = R.id.ad_admod_item_btn;
      RTextView adItemButton = ViewBindings.findChildViewById(rootView, id);
      if (adItemButton == null) {
        break missingId;
      }

      id = R.id.admod_item_img;
      ImageView adItemImage = ViewBindings.findChildViewById(rootView, id);
      if (adItemImage == null) {
        break missingId;
      }

      id = R.id.admod_item_subtitle;
      TextView adItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (adItemSubtitle == null) {
        break missingId;
      }

      id = R.id.appAdContainer;
      FrameLayout appAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (appAdContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expiredTime;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_subtitle;
      TextView tvAdListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_subtitle_tips;
      TextView tvAdListSubtitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListSubtitleTips == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_title;
      TextView tvAdListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_list_title_flag;
      TextView tvAdListTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdListTitleFlag == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new GlobalAdListLayoutBinding((FrameLayout) rootView, adItem, adItemButton, adItemImage,
          adItemSubtitle, appAdContainer, backButton, expiredTime, header, leftTime, rightButton,
          titleText, tvAdListSubtitle, tvAdListSubtitleTips, tvAdListTitle, tvAdListTitleFlag);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing title_text
    // yields a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
