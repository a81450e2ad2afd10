/*
 * Wraps the preview_vip_hd_tips layout in an object holding final references to its LinearLayout
 * root and five views found below it: three text views and two FrameLayouts. inflate builds the
 * tree and passes it to bind, which looks up each view in order and throws on the first one
 * missing.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class PreviewVipHdTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the ids bind uses: vipDesc, vipNow and vipTitle come from
   * get_vip_desc, get_vip_now and get_vip_title.
   */
  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final RTextView vipNow;

  @NonNull
  public final TextView vipTitle;

  /**
   * closeBottom and closeRight come from the ids vip_ic_hd_tips_close_bottom and
   * vip_ic_hd_tips_close_right.
   */
  @NonNull
  public final FrameLayout closeBottom;

  @NonNull
  public final FrameLayout closeRight;

  /**
   * Stores the arguments unchecked; bind ensures each one was found.
   */
  public PreviewVipHdTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView vipDesc,
      @NonNull RTextView vipNow, @NonNull TextView vipTitle, @NonNull FrameLayout closeBottom,
      @NonNull FrameLayout closeRight) {
    this.rootView = rootView;
    this.vipDesc = vipDesc;
    this.vipNow = vipNow;
    this.vipTitle = vipTitle;
    this.closeBottom = closeBottom;
    this.closeRight = closeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewVipHdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewVipHdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is a separate step.
    View root = inflater.inflate(R.layout.preview_vip_hd_tips, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewVipHdTipsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted id, so after a break it names the first view missing in this
    // order.
    missingId: {
      id = R.id.get_vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.get_vip_now;
      // The result is cast to RTextView, so a plain view with this id throws ClassCastException
      // instead of reaching the null check.
      RTextView vipNow = ViewBindings.findChildViewById(rootView, id);
      if (vipNow == null) {
        break missingId;
      }

      id = R.id.get_vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.vip_ic_hd_tips_close_bottom;
      FrameLayout closeBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBottom == null) {
        break missingId;
      }

      id = R.id.vip_ic_hd_tips_close_right;
      FrameLayout closeRight = ViewBindings.findChildViewById(rootView, id);
      if (closeRight == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new PreviewVipHdTipsBinding((LinearLayout) rootView, vipDesc, vipNow, vipTitle,
          closeBottom, closeRight);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
