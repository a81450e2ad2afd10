/*
 * Binds dialog_ad_app_reward, a FrameLayout root holding an RImageView and six TextViews, into one
 * object with a final field per view. The inflate overloads create the tree and pass its root to
 * bind, which checks each id in turn. bind either returns a fully populated binding, so callers
 * never see null fields, or throws naming the first id it could not find. getRoot hands back the
 * FrameLayout for use as dialog content.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RImageView;

public final class DialogAdAppRewardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAdAppRewardClose;

  @NonNull
  public final TextView tvAdAppRewardDesc;

  @NonNull
  public final TextView tvAdAppRewardTitle;

  public DialogAdAppRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView confirm,
      @NonNull TextView desc, @NonNull RImageView icon, @NonNull TextView name,
      @NonNull TextView tvAdAppRewardClose, @NonNull TextView tvAdAppRewardDesc,
      @NonNull TextView tvAdAppRewardTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
    this.icon = icon;
    this.name = name;
    this.tvAdAppRewardClose = tvAdAppRewardClose;
    this.tvAdAppRewardDesc = tvAdAppRewardDesc;
    this.tvAdAppRewardTitle = tvAdAppRewardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdAppRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdAppRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is the layout's own FrameLayout. With true, inflate
    // would return the parent, and bind's FrameLayout cast would then apply to the parent instead.
    View root = inflater.inflate(R.layout.dialog_ad_app_reward, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent works only with
    // false, which is what the one-argument overload passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdAppRewardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read which
    // lookup was running when a break left it.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      // The generic lookup takes its type from this declaration. If the layout holds another view
      // class under this id, the mismatch surfaces as ClassCastException at this assignment, not
      // as a missing id.
      RImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_ad_app_reward_close;
      TextView tvAdAppRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAppRewardClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_app_reward_desc;
      TextView tvAdAppRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAppRewardDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_app_reward_title;
      TextView tvAdAppRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAppRewardTitle == null) {
        break missingId;
      }

      return new DialogAdAppRewardBinding((FrameLayout) rootView, confirm, desc, icon, name,
          tvAdAppRewardClose, tvAdAppRewardDesc, tvAdAppRewardTitle);
    }
    // Reached only through a break. For example, if confirm and desc exist but icon does not, id
    // is R.id.icon and the message ends with icon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
