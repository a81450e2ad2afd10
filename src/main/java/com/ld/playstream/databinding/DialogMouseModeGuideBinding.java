/*
 * Binds the views of the mouse-mode guide dialog layout to typed fields under a FrameLayout root.
 * The fields are a check box, click and long-press sections each paired with a text view, and a
 * confirm button. Both inflate overloads end in bind, which resolves six children in a fixed order
 * and throws on the first that is missing. Field names differ from the layout ids, so the error
 * message uses the id names, such as ckb or click_ll, and not the Java field names.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

public final class DialogMouseModeGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound from the ckb id.
   */
  @NonNull
  public final RCheckBox checkBox;

  /**
   * Bound from the click_ll id, with its text view coming from click_tv.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final RTextView confirmButton;

  /**
   * Bound from long_press_ll, with its text view coming from long_press_tv.
   */
  @NonNull
  public final LinearLayout longPressLayout;

  @NonNull
  public final TextView longPressText;

  public DialogMouseModeGuideBinding(@NonNull FrameLayout root, @NonNull RCheckBox checkBox,
      @NonNull LinearLayout clickLayout, @NonNull TextView clickText,
      @NonNull RTextView confirmButton, @NonNull LinearLayout longPressLayout,
      @NonNull TextView longPressText) {
    this.root = root;
    this.checkBox = checkBox;
    this.clickLayout = clickLayout;
    this.clickText = clickText;
    this.confirmButton = confirmButton;
    this.longPressLayout = longPressLayout;
    this.longPressText = longPressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMouseModeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMouseModeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root. addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mouse_mode_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMouseModeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ckb, click_ll, click_tv, confirm_btn, long_press_ll, then long_press_tv. If
    // the layout lacks both click_tv and long_press_tv, the message names click_tv, because id
    // still holds the first failed lookup.
    missingId: {
      id = R.id.ckb;
      RCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.click_ll;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.click_tv;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.long_press_ll;
      LinearLayout longPressLayout = ViewBindings.findChildViewById(rootView, id);
      if (longPressLayout == null) {
        break missingId;
      }

      id = R.id.long_press_tv;
      TextView longPressText = ViewBindings.findChildViewById(rootView, id);
      if (longPressText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new DialogMouseModeGuideBinding((FrameLayout) rootView, checkBox, clickLayout, clickText,
          confirmButton, longPressLayout, longPressText);
    }
    // Produces the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
