/*
 * Binds the dialog_edit_shortcut layout, rooted in a RelativeLayout, to five child views: a close
 * image, two RecyclerViews and two title TextViews. The inflate overloads build the view tree and
 * delegate to bind. bind resolves iv_close, recy_edit, recy_sort, tv_title_edit and tv_title_sort
 * in that order and stops at the first one missing. The binding only holds references, and no
 * adapter or layout manager is set on either RecyclerView here.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class DialogEditShortcutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * editRecycler comes from recy_edit and sortRecycler from recy_sort; since both have the same
   * type, swapping these ids in bind would compile and silently put each list in the other's
   * field.
   */
  @NonNull
  public final RecyclerView editRecycler;

  @NonNull
  public final RecyclerView sortRecycler;

  @NonNull
  public final TextView editTitleText;

  @NonNull
  public final TextView sortTitleText;

  public DialogEditShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull RecyclerView editRecycler,
      @NonNull RecyclerView sortRecycler, @NonNull TextView editTitleText,
      @NonNull TextView sortTitleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.editRecycler = editRecycler;
    this.sortRecycler = sortRecycler;
    this.editTitleText = editTitleText;
    this.sortTitleText = sortTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_edit_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditShortcutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Example: if both recy_sort and tv_title_edit are absent, the block breaks at recy_sort, so
    // only that id is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.recy_edit;
      RecyclerView editRecycler = ViewBindings.findChildViewById(rootView, id);
      if (editRecycler == null) {
        break missingId;
      }

      id = R.id.recy_sort;
      RecyclerView sortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title_edit;
      TextView editTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_sort;
      TextView sortTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new DialogEditShortcutBinding((RelativeLayout) rootView, closeIcon, editRecycler,
          sortRecycler, editTitleText, sortTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
