/*
 * Gives typed access to the parts of the flag_text_view layout: an inner container, an info flag
 * image, two flag text views, the layout and frame that hold the flag, and a main text view, all
 * under a FrameLayout root. The inflate overloads build the tree and pass its root to bind, which
 * resolves seven IDs in order and throws on the first one absent. A binding therefore exists only
 * when every part is present.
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

public final class FlagTextViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * LinearLayout at the container ID, separate from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView infoFlag;

  @NonNull
  public final TextView infoFlag1;

  @NonNull
  public final TextView infoFlag2;

  @NonNull
  public final LinearLayout infoFlagContainer;

  /**
   * A FrameLayout found at info_flag_root inside the tree; it is a different view from rootView,
   * which is the layout's top element.
   */
  @NonNull
  public final FrameLayout infoFlagRoot;

  @NonNull
  public final TextView text;

  public FlagTextViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView infoFlag, @NonNull TextView infoFlag1, @NonNull TextView infoFlag2,
      @NonNull LinearLayout infoFlagContainer, @NonNull FrameLayout infoFlagRoot,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.infoFlag = infoFlag;
    this.infoFlag1 = infoFlag1;
    this.infoFlag2 = infoFlag2;
    this.infoFlagContainer = infoFlagContainer;
    this.infoFlagRoot = infoFlagRoot;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root that bind casts; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.flag_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Each lookup is cast to the declared type, so info_flag must be an ImageView while
      // info_flag_1 and info_flag_2 must be TextViews; a wrong class throws ClassCastException,
      // not the missing-ID error.
      id = R.id.info_flag;
      ImageView infoFlag = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag == null) {
        break missingId;
      }

      // Field names drop the underscore before the digit, so info_flag_1 becomes infoFlag1.
      id = R.id.info_flag_1;
      TextView infoFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag1 == null) {
        break missingId;
      }

      id = R.id.info_flag_2;
      TextView infoFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (infoFlag2 == null) {
        break missingId;
      }

      id = R.id.info_flag_container;
      LinearLayout infoFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoFlagContainer == null) {
        break missingId;
      }

      // id is updated before each lookup, so if info_flag_root and text are both absent, the
      // message names info_flag_root.
      id = R.id.info_flag_root;
      FrameLayout infoFlagRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoFlagRoot == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Seven children plus the root, passed in constructor order; the root cast throws
      // ClassCastException unless flag_text_view has a FrameLayout at its top.
      return new FlagTextViewBinding((FrameLayout) rootView, container, infoFlag, infoFlag1,
          infoFlag2, infoFlagContainer, infoFlagRoot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
