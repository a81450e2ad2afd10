/*
 * Holds direct references to the views of the act_applypermission layout, whose root is a
 * LinearLayout. inflate builds the view tree unattached, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each required child by id in a fixed order, then either passes
 * every found view to the constructor or throws a NullPointerException naming the first id it
 * could not find. All fields are final, so a binding stays tied to the tree it was bound from; a
 * new inflation needs a new binding.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.view.WJToolbar;
import com.prinono.cloud.view.aircontrol.dialog.SwitchNoTouch;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ActApplypermissionBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the given root to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier, bound like any other child, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CheckBox checkboxOneKey;

  @NonNull
  public final RConstraintLayout clAccessibility;

  @NonNull
  public final RConstraintLayout clAccessibilityNoClick;

  /**
   * The click_* views are typed as plain View, so whatever view type the layout gives those ids
   * binds, and only the View API is reachable through these fields.
   */
  @NonNull
  public final View clickAllowAccessibility;

  @NonNull
  public final View clickAllowUsb;

  @NonNull
  public final View clickAudio;

  @NonNull
  public final View clickDev;

  @NonNull
  public final View clickMedia;

  @NonNull
  public final View clickUsb;

  @NonNull
  public final View clickWhiteName;

  /**
   * Image views are bound as ImageView, so a view with one of these ids but of a type outside
   * ImageView's hierarchy makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivAccessibility;

  @NonNull
  public final ImageView ivAccessibilityNoClick;

  @NonNull
  public final ImageView ivAllowUsb;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivDev;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final ImageView ivWhiteName;

  @NonNull
  public final LinearLayout llNormaModel;

  @NonNull
  public final LinearLayout llOneKey;

  @NonNull
  public final LinearLayout llProfessionalModel;

  @NonNull
  public final RConstraintLayout rlAudio;

  @NonNull
  public final RConstraintLayout rlWhiteName;

  /**
   * The six sw_* fields share the SwitchNoTouch type, so each lookup in bind casts to that class.
   */
  @NonNull
  public final SwitchNoTouch swAllowAccessibility;

  @NonNull
  public final SwitchNoTouch swAllowUsb;

  @NonNull
  public final SwitchNoTouch swAudio;

  @NonNull
  public final SwitchNoTouch swDev;

  @NonNull
  public final SwitchNoTouch swMedia;

  @NonNull
  public final SwitchNoTouch swUsb;

  @NonNull
  public final WJToolbar toolbar;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvAccessibilityDes;

  @NonNull
  public final TextView tvAccessibilityDesNoClick;

  @NonNull
  public final TextView tvAccessibilityNoClick;

  @NonNull
  public final TextView tvAccessibilityReDown;

  @NonNull
  public final TextView tvAccessibilityStudy;

  /**
   * Typed as RTextView rather than TextView, as is tvOk; code using these fields can call
   * RTextView methods directly.
   */
  @NonNull
  public final RTextView tvAddQq;

  @NonNull
  public final TextView tvAllowUsb;

  @NonNull
  public final TextView tvAllowUsbHelp;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDev;

  @NonNull
  public final TextView tvGoWhite;

  @NonNull
  public final TextView tvMedia;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvOneKey;

  @NonNull
  public final TextView tvOneKeyDes;

  @NonNull
  public final TextView tvUsb;

  @NonNull
  public final TextView tvWhiteName;

  @NonNull
  public final TextView tvWhiteNameDes;

  /**
   * warningClose and warningContainer come from camelCase resource ids, so their field names match
   * the ids unchanged.
   */
  @NonNull
  public final ImageView warningClose;

  @NonNull
  public final LinearLayout warningContainer;

  public ActApplypermissionBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CheckBox checkboxOneKey, @NonNull RConstraintLayout clAccessibility,
      @NonNull RConstraintLayout clAccessibilityNoClick, @NonNull View clickAllowAccessibility,
      @NonNull View clickAllowUsb, @NonNull View clickAudio, @NonNull View clickDev,
      @NonNull View clickMedia, @NonNull View clickUsb, @NonNull View clickWhiteName,
      @NonNull ImageView ivAccessibility, @NonNull ImageView ivAccessibilityNoClick,
      @NonNull ImageView ivAllowUsb, @NonNull ImageView ivAudio, @NonNull ImageView ivDev,
      @NonNull ImageView ivMedia, @NonNull ImageView ivUsb, @NonNull ImageView ivWhiteName,
      @NonNull LinearLayout llNormaModel, @NonNull LinearLayout llOneKey,
      @NonNull LinearLayout llProfessionalModel, @NonNull RConstraintLayout rlAudio,
      @NonNull RConstraintLayout rlWhiteName, @NonNull SwitchNoTouch swAllowAccessibility,
      @NonNull SwitchNoTouch swAllowUsb, @NonNull SwitchNoTouch swAudio,
      @NonNull SwitchNoTouch swDev, @NonNull SwitchNoTouch swMedia, @NonNull SwitchNoTouch swUsb,
      @NonNull WJToolbar toolbar, @NonNull TextView tvAccessibility,
      @NonNull TextView tvAccessibilityDes, @NonNull TextView tvAccessibilityDesNoClick,
      @NonNull TextView tvAccessibilityNoClick, @NonNull TextView tvAccessibilityReDown,
      @NonNull TextView tvAccessibilityStudy, @NonNull RTextView tvAddQq,
      @NonNull TextView tvAllowUsb, @NonNull TextView tvAllowUsbHelp, @NonNull TextView tvAudio,
      @NonNull TextView tvDev, @NonNull TextView tvGoWhite, @NonNull TextView tvMedia,
      @NonNull RTextView tvOk, @NonNull TextView tvOneKey, @NonNull TextView tvOneKeyDes,
      @NonNull TextView tvUsb, @NonNull TextView tvWhiteName, @NonNull TextView tvWhiteNameDes,
      @NonNull ImageView warningClose, @NonNull LinearLayout warningContainer) {
    // Each argument is stored as given; bind has already checked that none is null, while a direct
    // caller of this public constructor is held only to the @NonNull annotations.
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkboxOneKey = checkboxOneKey;
    this.clAccessibility = clAccessibility;
    this.clAccessibilityNoClick = clAccessibilityNoClick;
    this.clickAllowAccessibility = clickAllowAccessibility;
    this.clickAllowUsb = clickAllowUsb;
    this.clickAudio = clickAudio;
    this.clickDev = clickDev;
    this.clickMedia = clickMedia;
    this.clickUsb = clickUsb;
    this.clickWhiteName = clickWhiteName;
    this.ivAccessibility = ivAccessibility;
    this.ivAccessibilityNoClick = ivAccessibilityNoClick;
    this.ivAllowUsb = ivAllowUsb;
    this.ivAudio = ivAudio;
    this.ivDev = ivDev;
    this.ivMedia = ivMedia;
    this.ivUsb = ivUsb;
    this.ivWhiteName = ivWhiteName;
    this.llNormaModel = llNormaModel;
    this.llOneKey = llOneKey;
    this.llProfessionalModel = llProfessionalModel;
    this.rlAudio = rlAudio;
    this.rlWhiteName = rlWhiteName;
    this.swAllowAccessibility = swAllowAccessibility;
    this.swAllowUsb = swAllowUsb;
    this.swAudio = swAudio;
    this.swDev = swDev;
    this.swMedia = swMedia;
    this.swUsb = swUsb;
    this.toolbar = toolbar;
    this.tvAccessibility = tvAccessibility;
    this.tvAccessibilityDes = tvAccessibilityDes;
    this.tvAccessibilityDesNoClick = tvAccessibilityDesNoClick;
    this.tvAccessibilityNoClick = tvAccessibilityNoClick;
    this.tvAccessibilityReDown = tvAccessibilityReDown;
    this.tvAccessibilityStudy = tvAccessibilityStudy;
    this.tvAddQq = tvAddQq;
    this.tvAllowUsb = tvAllowUsb;
    this.tvAllowUsbHelp = tvAllowUsbHelp;
    this.tvAudio = tvAudio;
    this.tvDev = tvDev;
    this.tvGoWhite = tvGoWhite;
    this.tvMedia = tvMedia;
    this.tvOk = tvOk;
    this.tvOneKey = tvOneKey;
    this.tvOneKeyDes = tvOneKeyDes;
    this.tvUsb = tvUsb;
    this.tvWhiteName = tvWhiteName;
    this.tvWhiteNameDes = tvWhiteNameDes;
    this.warningClose = warningClose;
    this.warningContainer = warningContainer;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplypermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root's XML layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplypermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the root itself; attaching inside inflate
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.act_applypermission, parent, false);
    // Attaching is done by hand after inflation, and with attachToParent true the parent must not
    // be null or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplypermissionBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the error reports only one id
      // even when several are absent.
      id = R.id.barrier;
      // findChildViewById searches the root's descendants and the typed assignment casts the
      // result, so a view with this id but the wrong class throws ClassCastException instead of
      // counting as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkbox_one_key;
      CheckBox checkboxOneKey = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOneKey == null) {
        break missingId;
      }

      id = R.id.cl_accessibility;
      RConstraintLayout clAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (clAccessibility == null) {
        break missingId;
      }

      id = R.id.cl_accessibility_no_click;
      RConstraintLayout clAccessibilityNoClick = ViewBindings.findChildViewById(rootView, id);
      if (clAccessibilityNoClick == null) {
        break missingId;
      }

      // Looked up as plain View, so this check only requires that some view carries the id.
      id = R.id.click_allow_accessibility;
      View clickAllowAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (clickAllowAccessibility == null) {
        break missingId;
      }

      id = R.id.click_allow_usb;
      View clickAllowUsb = ViewBindings.findChildViewById(rootView, id);
      if (clickAllowUsb == null) {
        break missingId;
      }

      id = R.id.click_audio;
      View clickAudio = ViewBindings.findChildViewById(rootView, id);
      if (clickAudio == null) {
        break missingId;
      }

      id = R.id.click_dev;
      View clickDev = ViewBindings.findChildViewById(rootView, id);
      if (clickDev == null) {
        break missingId;
      }

      id = R.id.click_media;
      View clickMedia = ViewBindings.findChildViewById(rootView, id);
      if (clickMedia == null) {
        break missingId;
      }

      id = R.id.click_usb;
      View clickUsb = ViewBindings.findChildViewById(rootView, id);
      if (clickUsb == null) {
        break missingId;
      }

      id = R.id.click_white_name;
      View clickWhiteName = ViewBindings.findChildViewById(rootView, id);
      if (clickWhiteName == null) {
        break missingId;
      }

      id = R.id.iv_accessibility;
      ImageView ivAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessibility == null) {
        break missingId;
      }

      id = R.id.iv_accessibility_no_click;
      ImageView ivAccessibilityNoClick = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessibilityNoClick == null) {
        break missingId;
      }

      id = R.id.iv_allow_usb;
      ImageView ivAllowUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowUsb == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_dev;
      ImageView ivDev = ViewBindings.findChildViewById(rootView, id);
      if (ivDev == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_usb;
      ImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.iv_white_name;
      ImageView ivWhiteName = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteName == null) {
        break missingId;
      }

      // The ll_* lookups require LinearLayout instances; the same id on another layout class fails
      // at the cast, not at the null check.
      id = R.id.ll_norma_model;
      LinearLayout llNormaModel = ViewBindings.findChildViewById(rootView, id);
      if (llNormaModel == null) {
        break missingId;
      }

      id = R.id.ll_one_key;
      LinearLayout llOneKey = ViewBindings.findChildViewById(rootView, id);
      if (llOneKey == null) {
        break missingId;
      }

      id = R.id.ll_professional_model;
      LinearLayout llProfessionalModel = ViewBindings.findChildViewById(rootView, id);
      if (llProfessionalModel == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RConstraintLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rl_white_name;
      RConstraintLayout rlWhiteName = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteName == null) {
        break missingId;
      }

      // The switch lookups, like all others here, treat a missing switch as fatal, so a layout
      // variant without one of these ids cannot be bound.
      id = R.id.sw_allow_accessibility;
      SwitchNoTouch swAllowAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (swAllowAccessibility == null) {
        break missingId;
      }

      id = R.id.sw_allow_usb;
      SwitchNoTouch swAllowUsb = ViewBindings.findChildViewById(rootView, id);
      if (swAllowUsb == null) {
        break missingId;
      }

      id = R.id.sw_audio;
      SwitchNoTouch swAudio = ViewBindings.findChildViewById(rootView, id);
      if (swAudio == null) {
        break missingId;
      }

      id = R.id.sw_dev;
      SwitchNoTouch swDev = ViewBindings.findChildViewById(rootView, id);
      if (swDev == null) {
        break missingId;
      }

      id = R.id.sw_media;
      SwitchNoTouch swMedia = ViewBindings.findChildViewById(rootView, id);
      if (swMedia == null) {
        break missingId;
      }

      id = R.id.sw_usb;
      SwitchNoTouch swUsb = ViewBindings.findChildViewById(rootView, id);
      if (swUsb == null) {
        break missingId;
      }

      // The toolbar is a required child too; a layout without it ends in the NullPointerException
      // below.
      id = R.id.toolbar;
      WJToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_des;
      TextView tvAccessibilityDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityDes == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_des_no_click;
      TextView tvAccessibilityDesNoClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityDesNoClick == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_no_click;
      TextView tvAccessibilityNoClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityNoClick == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_re_down;
      TextView tvAccessibilityReDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityReDown == null) {
        break missingId;
      }

      id = R.id.tv_accessibility_study;
      TextView tvAccessibilityStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityStudy == null) {
        break missingId;
      }

      // The tv_add_qq and tv_ok lookups need RTextView instances, so a plain TextView with either
      // id fails at the cast.
      id = R.id.tv_add_qq;
      RTextView tvAddQq = ViewBindings.findChildViewById(rootView, id);
      if (tvAddQq == null) {
        break missingId;
      }

      id = R.id.tv_allow_usb;
      TextView tvAllowUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowUsb == null) {
        break missingId;
      }

      id = R.id.tv_allow_usb_help;
      TextView tvAllowUsbHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowUsbHelp == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      TextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      id = R.id.tv_go_white;
      TextView tvGoWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWhite == null) {
        break missingId;
      }

      id = R.id.tv_media;
      TextView tvMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvMedia == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_one_key;
      TextView tvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tv_one_key_des;
      TextView tvOneKeyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyDes == null) {
        break missingId;
      }

      id = R.id.tv_usb;
      TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb == null) {
        break missingId;
      }

      id = R.id.tv_white_name;
      TextView tvWhiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteName == null) {
        break missingId;
      }

      id = R.id.tv_white_name_des;
      TextView tvWhiteNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNameDes == null) {
        break missingId;
      }

      id = R.id.warningClose;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds has every one of the 52 required children been found.
      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned views; the root cast is the final type check,
      // and its order of arguments must match the constructor's parameters exactly.
      return new ActApplypermissionBinding((LinearLayout) rootView, barrier, checkboxOneKey,
          clAccessibility, clAccessibilityNoClick, clickAllowAccessibility, clickAllowUsb,
          clickAudio, clickDev, clickMedia, clickUsb, clickWhiteName, ivAccessibility,
          ivAccessibilityNoClick, ivAllowUsb, ivAudio, ivDev, ivMedia, ivUsb, ivWhiteName,
          llNormaModel, llOneKey, llProfessionalModel, rlAudio, rlWhiteName, swAllowAccessibility,
          swAllowUsb, swAudio, swDev, swMedia, swUsb, toolbar, tvAccessibility, tvAccessibilityDes,
          tvAccessibilityDesNoClick, tvAccessibilityNoClick, tvAccessibilityReDown,
          tvAccessibilityStudy, tvAddQq, tvAllowUsb, tvAllowUsbHelp, tvAudio, tvDev, tvGoWhite,
          tvMedia, tvOk, tvOneKey, tvOneKeyDes, tvUsb, tvWhiteName, tvWhiteNameDes, warningClose,
          warningContainer);
    }
    // id still holds the value set just before the break, which is the first missing id. For
    // example, if barrier and checkbox_one_key are found but cl_accessibility is not, id is
    // R.id.cl_accessibility and getResourceName turns it into its package:type/entry name,
    // throwing Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so the missing view
    // can be found in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
