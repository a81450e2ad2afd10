/*
 * Binds the guide_item2 layout: a FrameLayout root holding a copy RTextView, a button text, three
 * description texts, a LinearLayout container, an image and a scan-login text. Both inflate
 * overloads lead into bind, which can also be used on a tree that is already inflated. bind
 * resolves the eight children by id one after another and stops at the first one that is absent,
 * throwing a NullPointerException that names it. A returned binding therefore has every field
 * non-null.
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

/**
 * Every field is final and set once by the constructor. The constructor checks nothing itself, so
 * the non-null guarantee comes from the lookups in bind.
 */
public final class GuideItem2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView copyText;

  @NonNull
  public final TextView guideBtn;

  @NonNull
  public final TextView guideDesc1;

  @NonNull
  public final TextView guideDesc2;

  @NonNull
  public final LinearLayout guideDesc2Container;

  @NonNull
  public final TextView guideDesc3;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final TextView scanLogin;

  public GuideItem2Binding(@NonNull FrameLayout rootView, @NonNull RTextView copyText,
      @NonNull TextView guideBtn, @NonNull TextView guideDesc1, @NonNull TextView guideDesc2,
      @NonNull LinearLayout guideDesc2Container, @NonNull TextView guideDesc3,
      @NonNull ImageView guideImg, @NonNull TextView scanLogin) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.guideBtn = guideBtn;
    this.guideDesc1 = guideDesc1;
    this.guideDesc2 = guideDesc2;
    this.guideDesc2Container = guideDesc2Container;
    this.guideDesc3 = guideDesc3;
    this.guideImg = guideImg;
    this.scanLogin = scanLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent with attachToParent false, so the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent. A
    // non-null parent still supplies layout params. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.guide_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItem2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.copy_text;
      // The lookups run in this fixed order, so when several views are missing only the first in
      // the sequence is reported, starting with copy_text.
      RTextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.guide_btn;
      TextView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.guide_desc_1;
      TextView guideDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc1 == null) {
        break missingId;
      }

      id = R.id.guide_desc_2;
      TextView guideDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc2 == null) {
        break missingId;
      }

      id = R.id.guide_desc_2_container;
      // The container has its own required id and is checked apart from guide_desc_2, so the
      // layout must keep both ids.
      LinearLayout guideDesc2Container = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc2Container == null) {
        break missingId;
      }

      id = R.id.guide_desc_3;
      TextView guideDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc3 == null) {
        break missingId;
      }

      id = R.id.guide_img;
      ImageView guideImg = ViewBindings.findChildViewById(rootView, id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.scan_login;
      TextView scanLogin = ViewBindings.findChildViewById(rootView, id);
      if (scanLogin == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups have succeeded, so a non-FrameLayout root
      // fails here with a ClassCastException.
      return new GuideItem2Binding((FrameLayout) rootView, copyText, guideBtn, guideDesc1,
          guideDesc2, guideDesc2Container, guideDesc3, guideImg, scanLogin);
    }
    // id holds the value set just before the failed lookup. If every view up to guide_desc_3 was
    // found but guide_img was not, it is R.id.guide_img, and getResourceName turns it into a
    // readable package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
