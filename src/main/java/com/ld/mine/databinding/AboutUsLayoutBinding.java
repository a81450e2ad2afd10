/*
 * Holds typed references to the views of the about_us_layout resource. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id, wraps the three included
 * rows in ItemLayoutBinding, and passes everything to the constructor. getRoot returns the top
 * LinearLayout. Any missing child stops binding with a NullPointerException naming that id, so the
 * layout and this class must keep the same ids and view types.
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
import com.ld.projectcore.databinding.ItemLayoutBinding;

public final class AboutUsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView allRightsReserved;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView link;

  /**
   * Included row layouts are exposed as their own bindings rather than raw views, so their inner
   * views are reached through these fields.
   */
  @NonNull
  public final ItemLayoutBinding privacyPolicy;

  @NonNull
  public final LinearLayout updateContainer;

  @NonNull
  public final ItemLayoutBinding userAgreement;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ItemLayoutBinding versionUpdate;

  public AboutUsLayoutBinding(@NonNull LinearLayout root, @NonNull TextView allRightsReserved,
      @NonNull ImageView appIcon, @NonNull TextView link, @NonNull ItemLayoutBinding privacyPolicy,
      @NonNull LinearLayout updateContainer, @NonNull ItemLayoutBinding userAgreement,
      @NonNull TextView versionName, @NonNull ItemLayoutBinding versionUpdate) {
    this.root = root;
    this.allRightsReserved = allRightsReserved;
    this.appIcon = appIcon;
    this.link = link;
    this.privacyPolicy = privacyPolicy;
    this.updateContainer = updateContainer;
    this.userAgreement = userAgreement;
    this.versionName = versionName;
    this.versionUpdate = versionUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the inflated root rather than the parent;
    // attaching is done by hand with addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.about_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_rights_reserved;
      TextView allRightsReserved = ViewBindings.findChildViewById(rootView, id);
      if (allRightsReserved == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      // The included row is found as a plain View and then bound with ItemLayoutBinding.bind,
      // which can itself throw if that row lacks its own required views.
      View privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }
      ItemLayoutBinding binding_privacyPolicy = ItemLayoutBinding.bind(privacyPolicy);

      id = R.id.updateContainer;
      LinearLayout updateContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateContainer == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      View userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }
      ItemLayoutBinding binding_userAgreement = ItemLayoutBinding.bind(userAgreement);

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.version_update;
      View versionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdate == null) {
        break missingId;
      }
      ItemLayoutBinding binding_versionUpdate = ItemLayoutBinding.bind(versionUpdate);

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new AboutUsLayoutBinding((LinearLayout) rootView, allRightsReserved, appIcon, link,
          binding_privacyPolicy, updateContainer, binding_userAgreement, versionName,
          binding_versionUpdate);
    }
    // Reached only through a break: id still holds the id that was not found, and getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
