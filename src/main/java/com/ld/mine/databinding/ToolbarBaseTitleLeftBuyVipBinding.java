/*
 * Binds the toolbar_base_title_left_buy_vip resource: a FrameLayout root with two ImageButtons,
 * two TextViews and an SVGAImageView. Both inflate overloads end in bind. bind resolves five
 * children by id, but the container field is the root itself rather than a looked-up child. An
 * instance exists only when all five lookups succeed, so every field is non-null and container is
 * always the same object as rootView.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ToolbarBaseTitleLeftBuyVipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * This holds the same object as rootView, because bind assigns the root cast to FrameLayout
   * rather than searching for a child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final SVGAImageView titleBenefits;

  @NonNull
  public final TextView titleText;

  /**
   * Nothing here checks that container and rootView are the same view. That holds only for
   * instances built by bind.
   */
  public ToolbarBaseTitleLeftBuyVipBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull FrameLayout container,
      @NonNull ImageButton rightButton, @NonNull TextView rightText,
      @NonNull SVGAImageView titleBenefits, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.rightButton = rightButton;
    this.rightText = rightText;
    this.titleBenefits = titleBenefits;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBaseTitleLeftBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBaseTitleLeftBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the toolbar root itself, which bind needs. addView
    // then attaches it only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_base_title_left_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBaseTitleLeftBuyVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is not looked up, so it can never be the reported missing id. The cast throws
      // ClassCastException first if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.right_button;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleBenefits;
      // The SVGAImageView is found the same way as the plain views. Its absence is reported like
      // any other missing id.
      SVGAImageView titleBenefits = ViewBindings.findChildViewById(rootView, id);
      if (titleBenefits == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new ToolbarBaseTitleLeftBuyVipBinding((FrameLayout) rootView, backButton, container,
          rightButton, rightText, titleBenefits, titleText);
    }
    // The id is the last one assigned before the break, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
