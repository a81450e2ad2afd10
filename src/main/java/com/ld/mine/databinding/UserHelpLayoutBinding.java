/*
 * Binds the user_help_layout resource: a LinearLayout root, two TextViews, two RTextViews and an
 * ImageView. The inflate overloads produce the view tree and pass its root to bind. bind checks
 * the five ids in order and builds the binding only if all are found, so callers can use every
 * field without null checks.
 */
package com.ld.mine.databinding;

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

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class UserHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RTextView joinGroupBtn;

  /**
   * This is a second RTextView with its own id, join_group_btn2. It is bound independently of
   * joinGroupBtn, and either one missing stops the bind.
   */
  @NonNull
  public final RTextView joinGroupBtn2;

  @NonNull
  public final TextView qqGroupText;

  @NonNull
  public final ImageView qrCode;

  public UserHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull RTextView joinGroupBtn, @NonNull RTextView joinGroupBtn2,
      @NonNull TextView qqGroupText, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.descText = descText;
    this.joinGroupBtn = joinGroupBtn;
    this.joinGroupBtn2 = joinGroupBtn2;
    this.qqGroupText = qqGroupText;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. The
    // optional addView attaches it afterwards, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.user_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHelpLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    // If join_group_btn2 were missing, the message would name join_group_btn2, not qr_code.
    missingId: {
      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.join_group_btn;
      RTextView joinGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupBtn == null) {
        break missingId;
      }

      id = R.id.join_group_btn2;
      RTextView joinGroupBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (joinGroupBtn2 == null) {
        break missingId;
      }

      id = R.id.qq_group_text;
      TextView qqGroupText = ViewBindings.findChildViewById(rootView, id);
      if (qqGroupText == null) {
        break missingId;
      }

      id = R.id.qr_code;
      // The ImageView is found the same way as the text views. The lookup returns null when no
      // descendant has qr_code.
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new UserHelpLayoutBinding((LinearLayout) rootView, descText, joinGroupBtn,
          joinGroupBtn2, qqGroupText, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
