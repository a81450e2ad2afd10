/*
 * Inflates or binds the recy_item_sort_shortcut item layout, whose FrameLayout root holds an
 * RConstraintLayout, an icon ImageView and a name TextView. bind resolves three children by id and
 * reuses the root as sortContainer, so rootView and sortContainer are one FrameLayout. A child
 * that cannot be found makes bind throw a NullPointerException naming the first absent id.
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
 * 快捷方式排序item布局
 */
public final class RecyItemSortShortcutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RConstraintLayout clItemRoot;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView. It is taken from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout sortContainer;

  @NonNull
  public final TextView nameText;

  public RecyItemSortShortcutBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout clItemRoot, @NonNull ImageView icon,
      @NonNull FrameLayout sortContainer, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.icon = icon;
    this.sortContainer = sortContainer;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyItemSortShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyItemSortShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below so that the returned view
    // is the item root.
    View root = inflater.inflate(R.layout.recy_item_sort_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyItemSortShortcutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    missingId: {
      id = R.id.cl_item_root;
      RConstraintLayout clItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (clItemRoot == null) {
        break missingId;
      }

      // Filled from id iv_icon. If both this view and tv_name are missing, only iv_icon is
      // reported.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Nothing is looked up here, so this step cannot break out. A root that is not a FrameLayout
      // fails this cast before tv_name is looked up.
      FrameLayout sortContainer = (FrameLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is passed as both rootView and sortContainer.
      return new RecyItemSortShortcutBinding((FrameLayout) rootView, clItemRoot, icon,
          sortContainer, nameText);
    }
    // Reached only after a break; it turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
