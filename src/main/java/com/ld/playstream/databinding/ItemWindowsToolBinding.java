/*
 * Binds the Windows tool item, a LinearLayout root with an icon, an RFrameLayout icon container
 * and a name label. inflate creates the views, attaches them only on request, and defers to bind.
 * bind checks icon, icon_container and name in that order, and throws for the first one missing.
 */
package com.ld.playstream.databinding;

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

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemWindowsToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RFrameLayout iconContainer;

  @NonNull
  public final TextView nameText;

  public ItemWindowsToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull RFrameLayout iconContainer, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWindowsToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWindowsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so this call returns the item root, not the parent. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_windows_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWindowsToolBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Only the first failure is reported. If both icon and icon_container are missing, the
      // message names icon alone.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // The search descends into nested groups, so the icon can sit inside this container and
      // still be found from the root.
      RFrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the child
      // lookups have passed.
      return new ItemWindowsToolBinding((LinearLayout) rootView, icon, iconContainer, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
