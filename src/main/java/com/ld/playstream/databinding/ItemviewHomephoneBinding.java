/*
 * Binds the home phone item layout. Its root is a plain ConstraintLayout, and rl_root is a
 * separate RConstraintLayout found inside it, next to the device name label and the type icon.
 * bind checks device_name, iv_type and rl_root in that order, and throws on the first one missing.
 * A returned binding therefore holds four distinct non-null views.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemviewHomephoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RTextView deviceName;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Unlike ItemWinKeyBinding, this rootLayout is a descendant found by id, not the root itself.
   * Changes to it do not touch rootView's own properties.
   */
  @NonNull
  public final RConstraintLayout rootLayout;

  public ItemviewHomephoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView deviceName, @NonNull ImageView typeIcon,
      @NonNull RConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.typeIcon = typeIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewHomephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewHomephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment follows separately so bind always gets
    // the inflated root.
    View root = inflater.inflate(R.layout.itemview_homephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewHomephoneBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.device_name;
      RTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Checked last. If only rl_root is absent, the name lookup and icon lookup have already
      // succeeded, and the message names rl_root.
      id = R.id.rl_root;
      RConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which an RConstraintLayout root would also satisfy
      // if it extends that class.
      return new ItemviewHomephoneBinding((ConstraintLayout) rootView, deviceName, typeIcon,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
