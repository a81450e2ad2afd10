/*
 * Holds typed references to the root LinearLayout and the two TextViews of
 * dialog_air_control_notice_view. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. It builds the binding only when every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first id that was missing. The fields are final, so a binding
 * always points at the one view tree it was built from.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

/**
 * Binding for dialog_air_control_notice_view: the notice text and its action button.
 */
public final class DialogAirControlNoticeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvNotice;

  public DialogAirControlNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAction, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAirControlNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so whoever adds
    // the view sets its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAirControlNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_air_control_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAirControlNoticeViewBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_action;
      // The declared TextView type becomes a cast, so a view of another class under this id throws
      // ClassCastException here.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAirControlNoticeViewBinding((LinearLayout) rootView, tvAction, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_action is found but tv_notice is not, id still holds tv_notice, so the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
