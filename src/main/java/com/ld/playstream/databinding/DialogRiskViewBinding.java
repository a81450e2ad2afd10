/*
 * Binds the dialog_risk_view layout, a LinearLayout root, to eight typed child fields. They
 * include an ImageButton, a confirm RTextView, several text views, a header FrameLayout, a
 * warningClose image and a warningContainer layout. Inflation feeds the root to bind, which
 * resolves each id in field order from back_button to warningContainer. It throws a
 * NullPointerException naming the first id it cannot find. The holder is built only after all
 * eight lookups succeed, so no field is null.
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
import com.ruffian.library.widget.RTextView;

public final class DialogRiskViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RTextView confirm;

  @NonNull
  public final TextView desc;

  /**
   * bind checks only that a view with id header exists. If that view is not a FrameLayout, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView warningClose;

  /**
   * Same LinearLayout type as the root, but a separate view found below it by id.
   */
  @NonNull
  public final LinearLayout warningContainer;

  public DialogRiskViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RTextView confirm, @NonNull TextView desc,
      @NonNull FrameLayout header, @NonNull TextView info, @NonNull TextView titleText,
      @NonNull ImageView warningClose, @NonNull LinearLayout warningContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirm = confirm;
    this.desc = desc;
    this.header = header;
    this.info = info;
    this.titleText = titleText;
    this.warningClose = warningClose;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, so bind gets
    // that root and not parent.
    View root = inflater.inflate(R.layout.dialog_risk_view, parent, false);
    // Requires parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup searches all descendants, so a view nested at any depth resolves the same way as
    // a direct child.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      RTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warningClose;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      return new DialogRiskViewBinding((LinearLayout) rootView, backButton, confirm, desc, header,
          info, titleText, warningClose, warningContainer);
    }
    // id holds the failing lookup's id at the break. For example, it is R.id.info if the first
    // four views were found and info was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
