/*
 * Holds typed references for dialog_controlphonesetting: the root LinearLayout, a LinearLayout and
 * a TextView for the two actions, and the voice ImageView and TextView. Both inflate overloads end
 * in bind, which checks four ids in a fixed order. It returns a binding only when all four are
 * present, and throws a NullPointerException naming the first absent one otherwise. The field
 * names do not follow the ids, so the id-to-field pairing in bind is the place to check when the
 * layout changes.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

/**
 * Binding for dialog_controlphonesetting. The two actions are looked up under setting_voice and
 * setting_control, the ids Phone2PhoneActivity also finds on the popup.
 */
public final class DialogControlphonesettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view is a LinearLayout, not a TextView, so it can take clicks but has no text of its own.
   */
  @NonNull
  public final LinearLayout btnFirstAction;

  @NonNull
  public final TextView btnSecondAction;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvVoice;

  public DialogControlphonesettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnFirstAction, @NonNull TextView btnSecondAction,
      @NonNull ImageView ivVoice, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.btnFirstAction = btnFirstAction;
    this.btnSecondAction = btnSecondAction;
    this.ivVoice = ivVoice;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlphonesettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so whoever adds
    // the view sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlphonesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_controlphonesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlphonesettingBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.setting_voice;
      // The variable's type decides the cast; if setting_voice names a view that is not a
      // LinearLayout, a ClassCastException is thrown here.
      LinearLayout btnFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstAction == null) {
        break missingId;
      }

      id = R.id.setting_control;
      // Here the same id must be a TextView; a change of widget class in the layout needs a
      // matching change of this type and the field.
      TextView btnSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondAction == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException.
      return new DialogControlphonesettingBinding((LinearLayout) rootView, btnFirstAction,
          btnSecondAction, ivVoice, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if setting_voice and setting_control are found but iv_voice is not, id holds
    // iv_voice; the message names it and tv_voice is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
