/*
 * Gives typed access to the views of the fragment_setting_layout layout under a LinearLayout root:
 * three Switch toggles, four LinearLayout rows, four TextViews, an ImageView and a
 * ConstraintLayout. inflate creates the tree from R.layout.fragment_setting_layout and passes its
 * root to bind. bind resolves the thirteen ids in the order the fields are declared and builds the
 * instance only when all of them are present. The first id that cannot be found is reported in a
 * NullPointerException, and no partial binding is ever returned.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class FragmentSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAircontrolOneKey;

  @NonNull
  public final TextView langText;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout notificationSetting;

  /**
   * The Switch fields are plain references; this class sets no listener or checked state, so each
   * one shows what the layout declares until the owning code changes it.
   */
  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final Switch ronpushwitch;

  @NonNull
  public final LinearLayout ronpushwitchSetting;

  @NonNull
  public final LinearLayout saveSetting;

  @NonNull
  public final Switch saveTraffic;

  @NonNull
  public final LinearLayout selectLang;

  @NonNull
  public final TextView tvAircontrolPermission;

  @NonNull
  public final TextView tvAircontrolPermissionDes;

  @NonNull
  public final TextView tvAircontrolPermissionState;

  /**
   * Assigns each reference without checking it. Three Switch parameters and four TextView
   * parameters sit among neighbours of the same type, so reordering the arguments in bind would
   * compile but connect the wrong views.
   */
  public FragmentSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAircontrolOneKey, @NonNull TextView langText,
      @NonNull ImageView next, @NonNull LinearLayout notificationSetting, @NonNull Switch pushSwitch,
      @NonNull Switch ronpushwitch, @NonNull LinearLayout ronpushwitchSetting,
      @NonNull LinearLayout saveSetting, @NonNull Switch saveTraffic,
      @NonNull LinearLayout selectLang, @NonNull TextView tvAircontrolPermission,
      @NonNull TextView tvAircontrolPermissionDes, @NonNull TextView tvAircontrolPermissionState) {
    this.rootView = rootView;
    this.clAircontrolOneKey = clAircontrolOneKey;
    this.langText = langText;
    this.next = next;
    this.notificationSetting = notificationSetting;
    this.pushSwitch = pushSwitch;
    this.ronpushwitch = ronpushwitch;
    this.ronpushwitchSetting = ronpushwitchSetting;
    this.saveSetting = saveSetting;
    this.saveTraffic = saveTraffic;
    this.selectLang = selectLang;
    this.tvAircontrolPermission = tvAircontrolPermission;
    this.tvAircontrolPermissionDes = tvAircontrolPermissionDes;
    this.tvAircontrolPermissionState = tvAircontrolPermissionState;
  }

  /**
   * Returns the LinearLayout root stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the layout are not applied, and
   * the returned view is not attached to anything.
   */
  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater only to produce LayoutParams, then adds the view itself if asked;
   * calling with attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. If both push_switch and saveTraffic
   * were absent, the exception would name push_switch only, because it is checked first.
   */
  @NonNull
  public static FragmentSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_aircontrol_one_key;
      ConstraintLayout clAircontrolOneKey = ViewBindings.findChildViewById(rootView, id);
      if (clAircontrolOneKey == null) {
        break missingId;
      }

      id = R.id.langText;
      TextView langText = ViewBindings.findChildViewById(rootView, id);
      if (langText == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.notificationSetting;
      LinearLayout notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.push_switch;
      Switch pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.ronpushwitch;
      Switch ronpushwitch = ViewBindings.findChildViewById(rootView, id);
      if (ronpushwitch == null) {
        break missingId;
      }

      id = R.id.ronpushwitchSetting;
      LinearLayout ronpushwitchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ronpushwitchSetting == null) {
        break missingId;
      }

      id = R.id.saveSetting;
      LinearLayout saveSetting = ViewBindings.findChildViewById(rootView, id);
      if (saveSetting == null) {
        break missingId;
      }

      id = R.id.saveTraffic;
      Switch saveTraffic = ViewBindings.findChildViewById(rootView, id);
      if (saveTraffic == null) {
        break missingId;
      }

      id = R.id.selectLang;
      LinearLayout selectLang = ViewBindings.findChildViewById(rootView, id);
      if (selectLang == null) {
        break missingId;
      }

      id = R.id.tv_aircontrol_permission;
      TextView tvAircontrolPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAircontrolPermission == null) {
        break missingId;
      }

      id = R.id.tv_aircontrol_permission_des;
      TextView tvAircontrolPermissionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAircontrolPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_aircontrol_permission_state;
      TextView tvAircontrolPermissionState = ViewBindings.findChildViewById(rootView, id);
      if (tvAircontrolPermissionState == null) {
        break missingId;
      }

      // Every local here is non-null at this point; the cast assumes the inflated root is a
      // LinearLayout and otherwise throws ClassCastException.
      return new FragmentSettingLayoutBinding((LinearLayout) rootView, clAircontrolOneKey,
          langText, next, notificationSetting, pushSwitch, ronpushwitch, ronpushwitchSetting,
          saveSetting, saveTraffic, selectLang, tvAircontrolPermission, tvAircontrolPermissionDes,
          tvAircontrolPermissionState);
    }
    // Reached only by a break. getResourceName turns the stored int into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
