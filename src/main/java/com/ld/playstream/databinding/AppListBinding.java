/*
 * Gives typed access to the views in the app_list layout, whose root is a LinearLayout. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by ID and returns a binding with every field set, or throws naming the first ID it could
 * not find. The fields are final and assigned once in the constructor, so later changes to the
 * view tree do not update them.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class AppListBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final FrameLayout installedLayout;

  @NonNull
  public final ImageView installMoreIcon;

  @NonNull
  public final ImageView noInstallMoreIcon;

  @NonNull
  public final RecyclerView installList;

  @NonNull
  public final RecyclerView noInstallList;

  @NonNull
  public final FrameLayout noInstallLayout;

  @NonNull
  public final RelativeLayout installMoreLayout;

  @NonNull
  public final RelativeLayout noInstallMoreLayout;

  @NonNull
  public final TextView installText;

  @NonNull
  public final TextView noInstallText;

  /**
   * Only assigns the given views. It performs none of the lookups or checks that bind does.
   */
  public AppListBinding(@NonNull LinearLayout rootView, @NonNull Button uploadButton,
      @NonNull FrameLayout installedLayout, @NonNull ImageView installMoreIcon,
      @NonNull ImageView noInstallMoreIcon, @NonNull RecyclerView installList,
      @NonNull RecyclerView noInstallList, @NonNull FrameLayout noInstallLayout,
      @NonNull RelativeLayout installMoreLayout, @NonNull RelativeLayout noInstallMoreLayout,
      @NonNull TextView installText, @NonNull TextView noInstallText) {
    this.rootView = rootView;
    this.uploadButton = uploadButton;
    this.installedLayout = installedLayout;
    this.installMoreIcon = installMoreIcon;
    this.noInstallMoreIcon = noInstallMoreIcon;
    this.installList = installList;
    this.noInstallList = noInstallList;
    this.noInstallLayout = noInstallLayout;
    this.installMoreLayout = installMoreLayout;
    this.noInstallMoreLayout = noInstallMoreLayout;
    this.installText = installText;
    this.noInstallText = noInstallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent, so the root's layout attributes from XML
   * get no parent to become LayoutParams for.
   */
  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, when given, only supplies layout params, and
    // attaching is done by hand below so that root stays the inflated view rather than becoming
    // the parent.
    View root = inflater.inflate(R.layout.app_list, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, so if several are missing only the first is named in the
      // exception.
      id = R.id.bt_upload;
      // The generic lookup casts to Button on assignment, so a view of another class under this ID
      // throws ClassCastException instead of the missing-view error.
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.installed_layout;
      FrameLayout installedLayout = ViewBindings.findChildViewById(rootView, id);
      if (installedLayout == null) {
        break missingId;
      }

      id = R.id.iv_install_more;
      ImageView installMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (installMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_install_more;
      ImageView noInstallMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (noInstallMoreIcon == null) {
        break missingId;
      }

      id = R.id.list_install;
      RecyclerView installList = ViewBindings.findChildViewById(rootView, id);
      if (installList == null) {
        break missingId;
      }

      id = R.id.list_no_install;
      RecyclerView noInstallList = ViewBindings.findChildViewById(rootView, id);
      if (noInstallList == null) {
        break missingId;
      }

      id = R.id.no_install_layout;
      FrameLayout noInstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInstallLayout == null) {
        break missingId;
      }

      id = R.id.rl_install_more;
      RelativeLayout installMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (installMoreLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_install_more;
      RelativeLayout noInstallMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInstallMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView installText = ViewBindings.findChildViewById(rootView, id);
      if (installText == null) {
        break missingId;
      }

      id = R.id.tv_no_install;
      TextView noInstallText = ViewBindings.findChildViewById(rootView, id);
      if (noInstallText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The cast requires the root to be a
      // LinearLayout, and any other root class throws ClassCastException here.
      return new AppListBinding((LinearLayout) rootView, uploadButton, installedLayout,
          installMoreIcon, noInstallMoreIcon, installList, noInstallList, noInstallLayout,
          installMoreLayout, noInstallMoreLayout, installText, noInstallText);
    }
    // Converts the ID that failed into its resource name, such as one ending in
    // "id/tv_no_install", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
