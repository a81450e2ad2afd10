/*
 * Holds typed references to the views of account_manager_item_layout, the row layout that
 * AccountManagerAdapter inflates. inflate creates the tree and passes it to bind, which looks up
 * the portrait, frame, divider include, texts, arrow and spacer by id and hands them to the
 * constructor; the divider include is wrapped in its own LineMineItemWithMarginStart16Binding. If
 * any of these is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RImageView;

public final class AccountManagerItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The view with id head_portrait_img must be an RImageView from the com.ruffian widget library,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RImageView headPortraitImg;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final LineMineItemWithMarginStart16Binding lineBgView;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final ImageView next;

  @NonNull
  public final View spacer;

  public AccountManagerItemLayoutBinding(@NonNull LinearLayout root,
      @NonNull RImageView headPortraitImg, @NonNull FrameLayout itemLayout,
      @NonNull LineMineItemWithMarginStart16Binding lineBgView, @NonNull TextView menuDesc,
      @NonNull TextView menuName, @NonNull ImageView next, @NonNull View spacer) {
    this.root = root;
    this.headPortraitImg = headPortraitImg;
    this.itemLayout = itemLayout;
    this.lineBgView = lineBgView;
    this.menuDesc = menuDesc;
    this.menuName = menuName;
    this.next = next;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so parent must be non-null whenever
    // attachToParent is true, and the returned binding wraps the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.account_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountManagerItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_portrait_img;
      RImageView headPortraitImg = ViewBindings.findChildViewById(rootView, id);
      if (headPortraitImg == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.line_bg_view;
      // The divider is an included layout, so it is fetched as a plain View and converted by the
      // nested binding's own bind, which may throw for its own missing children.
      View lineBgView = ViewBindings.findChildViewById(rootView, id);
      if (lineBgView == null) {
        break missingId;
      }
      LineMineItemWithMarginStart16Binding binding_lineBgView = LineMineItemWithMarginStart16Binding.bind(lineBgView);

      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Every lookup above has passed its null check by this point, so each field is non-null,
      // matching the NonNull annotations.
      return new AccountManagerItemLayoutBinding((LinearLayout) rootView, headPortraitImg,
          itemLayout, binding_lineBgView, menuDesc, menuName, next, spacer);
    }
    // id was left at the failing lookup when the block was broken out of, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
