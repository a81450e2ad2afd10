/*
 * Inflates or binds the recy_item_edit_shortcut_foot item layout, whose FrameLayout root holds an
 * RConstraintLayout, an icon ImageView and a name TextView. bind resolves three children by id and
 * reuses the root as footContainer, so rootView and footContainer are the same FrameLayout. If a
 * child is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 快捷方式编辑底部item布局
 */
public final class RecyItemEditShortcutFootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RConstraintLayout clItemRoot;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView. It is assigned by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout footContainer;

  @NonNull
  public final TextView nameText;

  public RecyItemEditShortcutFootBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout clItemRoot, @NonNull ImageView icon,
      @NonNull FrameLayout footContainer, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.icon = icon;
    this.footContainer = footContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemEditShortcutFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemEditShortcutFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params. Attaching is explicit so that bind receives the item
    // root.
    View root = inflater.inflate(R.layout.recy_item_edit_shortcut_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemEditShortcutFootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      // cl_item_root is checked first, so its absence is reported even if iv_icon or tv_name are
      // missing too.
      id = R.id.cl_item_root;
      RConstraintLayout clItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (clItemRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out of the block. A non-FrameLayout root
      // throws ClassCastException at this point, before tv_name is checked.
      FrameLayout footContainer = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as footContainer.
      return new RecyItemEditShortcutFootBinding((FrameLayout) rootView, clItemRoot, icon,
          footContainer, nameText);
    }
    // Reached only through a break; it maps the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
