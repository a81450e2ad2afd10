/*
 * Binds the pop_networkinfo layout to typed fields. The inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up each required descendant by ID and
 * either returns a binding with every field set or throws. The constructor only stores references,
 * so the fields point at the same view objects that make up the inflated tree.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopNetworkinfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the same object passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout settingControl;

  @NonNull
  public final LinearLayout settingVoice;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayTitle;

  @NonNull
  public final TextView tvSeed;

  @NonNull
  public final TextView tvSeedTitle;

  public PopNetworkinfoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout settingControl, @NonNull LinearLayout settingVoice,
      @NonNull TextView tvDelay, @NonNull TextView tvDelayTitle, @NonNull TextView tvSeed,
      @NonNull TextView tvSeedTitle) {
    this.root = root;
    this.clRoot = clRoot;
    this.settingControl = settingControl;
    this.settingVoice = settingVoice;
    this.tvDelay = tvDelay;
    this.tvDelayTitle = tvDelayTitle;
    this.tvSeed = tvSeed;
    this.tvSeedTitle = tvSeedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopNetworkinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNetworkinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is not
    // added; any add happens on the next line, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.pop_networkinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNetworkinfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null, and the error message can name that view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both cl_root and tv_delay are
      // absent, only cl_root is reported.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.setting_control;
      LinearLayout settingControl = ViewBindings.findChildViewById(rootView, id);
      if (settingControl == null) {
        break missingId;
      }

      id = R.id.setting_voice;
      LinearLayout settingVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingVoice == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay_title;
      TextView tvDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTitle == null) {
        break missingId;
      }

      id = R.id.tv_seed;
      TextView tvSeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSeed == null) {
        break missingId;
      }

      id = R.id.tv_seed_title;
      TextView tvSeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PopNetworkinfoBinding((ConstraintLayout) rootView, clRoot, settingControl,
          settingVoice, tvDelay, tvDelayTitle, tvSeed, tvSeedTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; the
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
