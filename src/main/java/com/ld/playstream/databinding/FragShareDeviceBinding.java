/*
 * Binds frag_share_device, whose root is a RelativeLayout. It exposes a share button, two
 * LinearLayouts, two Switches, two title TextViews, an REditText account field and three tip
 * TextViews. bind checks eleven child IDs in a fixed order. It either returns all of them in one
 * binding or throws a NullPointerException naming the first missing ID. Both inflate overloads
 * send their freshly inflated root through the same bind, so a layout missing any of these views
 * cannot produce a binding.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.REditText;

public final class FragShareDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by R.id.btn_share; the field name differs from the ID.
   */
  @NonNull
  public final Button shareButton;

  /**
   * From R.id.check_item; checkItem2 comes from R.id.check_item2.
   */
  @NonNull
  public final LinearLayout checkItem;

  @NonNull
  public final LinearLayout checkItem2;

  /**
   * From R.id.ckb; checkSwitch2 comes from R.id.ckb2.
   */
  @NonNull
  public final Switch checkSwitch;

  @NonNull
  public final Switch checkSwitch2;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTitle2;

  /**
   * REditText from the ruffian widget library, looked up by R.id.rtv_account.
   */
  @NonNull
  public final REditText rtvAccount;

  /**
   * From R.id.tip_emu; tipPc and tipShare come from R.id.tip_pc and R.id.tip_share.
   */
  @NonNull
  public final TextView tipEmu;

  @NonNull
  public final TextView tipPc;

  @NonNull
  public final TextView tipShare;

  public FragShareDeviceBinding(@NonNull RelativeLayout rootView, @NonNull Button shareButton,
      @NonNull LinearLayout checkItem, @NonNull LinearLayout checkItem2,
      @NonNull Switch checkSwitch, @NonNull Switch checkSwitch2, @NonNull TextView itemTitle,
      @NonNull TextView itemTitle2, @NonNull REditText rtvAccount, @NonNull TextView tipEmu,
      @NonNull TextView tipPc, @NonNull TextView tipShare) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.checkItem = checkItem;
    this.checkItem2 = checkItem2;
    this.checkSwitch = checkSwitch;
    this.checkSwitch2 = checkSwitch2;
    this.itemTitle = itemTitle;
    this.itemTitle2 = itemTitle2;
    this.rtvAccount = rtvAccount;
    this.tipEmu = tipEmu;
    this.tipPc = tipPc;
    this.tipShare = tipShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragShareDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller is responsible for placing getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragShareDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets a parent supply layout params without being
    // attached, unless attachToParent asks for it.
    View root = inflater.inflate(R.layout.frag_share_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragShareDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order. Each break leaves id at the failing ID, so if
    // several views are missing, only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.btn_share;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.check_item;
      LinearLayout checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.check_item2;
      LinearLayout checkItem2 = ViewBindings.findChildViewById(rootView, id);
      if (checkItem2 == null) {
        break missingId;
      }

      id = R.id.ckb;
      Switch checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.ckb2;
      Switch checkSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch2 == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.rtv_account;
      REditText rtvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rtvAccount == null) {
        break missingId;
      }

      id = R.id.tip_emu;
      TextView tipEmu = ViewBindings.findChildViewById(rootView, id);
      if (tipEmu == null) {
        break missingId;
      }

      id = R.id.tip_pc;
      TextView tipPc = ViewBindings.findChildViewById(rootView, id);
      if (tipPc == null) {
        break missingId;
      }

      id = R.id.tip_share;
      TextView tipShare = ViewBindings.findChildViewById(rootView, id);
      if (tipShare == null) {
        break missingId;
      }

      // Every child is non-null by this point, since each null check above breaks out first. The
      // root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragShareDeviceBinding((RelativeLayout) rootView, shareButton, checkItem,
          checkItem2, checkSwitch, checkSwitch2, itemTitle, itemTitle2, rtvAccount, tipEmu, tipPc,
          tipShare);
    }
    // Resolves the failing ID to its resource name, so the message names the view, such as its
    // id/tip_pc entry, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
