/*
 * Wraps the preview_vip_tips layout in an object holding final references to its LinearLayout root
 * and seven views below it. It covers the same VIP title, description and action views as
 * PreviewVipHdTipsBinding, plus cutoffFlag and vipBuyLogo, and looks up its close buttons under
 * different ids. inflate builds the tree and bind resolves each view in a fixed order before
 * calling the constructor.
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
import com.ruffian.library.widget.RTextView;

public final class PreviewVipTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id cutoff_flag; this view is not present in PreviewVipHdTipsBinding.
   */
  @NonNull
  public final TextView cutoffFlag;

  /**
   * vipDesc, vipNow and vipTitle come from get_vip_desc, get_vip_now and get_vip_title, the same
   * ids PreviewVipHdTipsBinding uses.
   */
  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final RTextView vipNow;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final ImageView vipBuyLogo;

  /**
   * These come from vip_tips_close_bottom and vip_tips_close_right, not from the vip_ic_hd_tips
   * ids the HD binding uses.
   */
  @NonNull
  public final FrameLayout closeBottom;

  @NonNull
  public final FrameLayout closeRight;

  /**
   * Stores the arguments as given; the null checks happen only in bind.
   */
  public PreviewVipTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView cutoffFlag,
      @NonNull TextView vipDesc, @NonNull RTextView vipNow, @NonNull TextView vipTitle,
      @NonNull ImageView vipBuyLogo, @NonNull FrameLayout closeBottom,
      @NonNull FrameLayout closeRight) {
    this.rootView = rootView;
    this.cutoffFlag = cutoffFlag;
    this.vipDesc = vipDesc;
    this.vipNow = vipNow;
    this.vipTitle = vipTitle;
    this.vipBuyLogo = vipBuyLogo;
    this.closeBottom = closeBottom;
    this.closeRight = closeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only on the explicit branch below.
    View root = inflater.inflate(R.layout.preview_vip_tips, parent, false);
    // parent must be non-null on this branch, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVipTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null. For example, if cutoff_flag is missing, no other id is
    // tried and the message names cutoff_flag.
    missingId: {
      id = R.id.cutoff_flag;
      TextView cutoffFlag = ViewBindings.findChildViewById(rootView, id);
      if (cutoffFlag == null) {
        break missingId;
      }

      id = R.id.get_vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.get_vip_now;
      RTextView vipNow = ViewBindings.findChildViewById(rootView, id);
      if (vipNow == null) {
        break missingId;
      }

      id = R.id.get_vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vipBuyLogo;
      // Cast to ImageView, so a view with this id of an unrelated class throws ClassCastException.
      ImageView vipBuyLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyLogo == null) {
        break missingId;
      }

      id = R.id.vip_tips_close_bottom;
      FrameLayout closeBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBottom == null) {
        break missingId;
      }

      id = R.id.vip_tips_close_right;
      FrameLayout closeRight = ViewBindings.findChildViewById(rootView, id);
      if (closeRight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires a LinearLayout root.
      return new PreviewVipTipsBinding((LinearLayout) rootView, cutoffFlag, vipDesc, vipNow,
          vipTitle, vipBuyLogo, closeBottom, closeRight);
    }
    // id still holds the failed lookup here and is turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
