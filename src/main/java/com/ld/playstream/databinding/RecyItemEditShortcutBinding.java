/*
 * Inflates or binds the recy_item_edit_shortcut item layout, whose FrameLayout root contains a
 * CheckBox, an RConstraintLayout, an icon ImageView and a name TextView. bind looks up four
 * children by id and reuses the root itself as itemContainer, so rootView and itemContainer point
 * to the same FrameLayout. A missing child stops bind with a NullPointerException naming the first
 * absent id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * 快捷方式编辑item
 */
public final class RecyItemEditShortcutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under id checkbox. This is the first lookup, so its absence is reported ahead of any
   * other.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RConstraintLayout clItemRoot;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView. It is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView nameText;

  public RecyItemEditShortcutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RConstraintLayout clItemRoot, @NonNull ImageView icon,
      @NonNull FrameLayout itemContainer, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clItemRoot = clItemRoot;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemEditShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemEditShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below, so the returned view is the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.recy_item_edit_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemEditShortcutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_item_root;
      RConstraintLayout clItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (clItemRoot == null) {
        break missingId;
      }

      // Filled from id iv_icon, which differs from the field name icon.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This step looks nothing up, so it can never break out of the block. A root that is not a
      // FrameLayout throws ClassCastException here, before tv_name is checked.
      FrameLayout itemContainer = (FrameLayout) rootView;

      // Filled from id tv_name, which differs from the field name nameText.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as itemContainer.
      return new RecyItemEditShortcutBinding((FrameLayout) rootView, checkbox, clItemRoot, icon,
          itemContainer, nameText);
    }
    // Reached only through a break; it turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
