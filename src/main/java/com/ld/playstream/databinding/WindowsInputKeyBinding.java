/*
 * Holds typed references to the views of the windows_input_key layout, so callers can reach them
 * without repeated ID lookups. Either inflate overload inflates that layout and passes the new
 * root to bind. bind searches the root's descendants by ID and throws on any required view that is
 * absent; otherwise it passes everything to the constructor. Views the layout may omit, namely the
 * keyboardLeft, keyboardPort, keyboardPortMore and moreLine1 to moreLine6 fields, are left null
 * instead of failing. Once built, an instance exposes only final fields and getRoot and holds no
 * other state.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the single
 * view tree it was built from.
 */
public final class WindowsInputKeyBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot. When the binding is built through
   * bind, the same object is also passed in as windowsInputKey, so the two fields are identical.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RFrameLayout closeView;

  @NonNull
  public final RTextView inputMethodView;

  @NonNull
  public final View keyboardContentContainer;

  /**
   * Nullable because bind looks this up without a presence check, so it is null whenever the bound
   * layout lacks keyboard_left. The same holds for keyboardPort and keyboardPortMore below.
   */
  @Nullable
  public final LinearLayout keyboardLeft;

  @Nullable
  public final LinearLayout keyboardPort;

  @Nullable
  public final LinearLayout keyboardPortMore;

  @NonNull
  public final TextView keyboardTipView;

  @NonNull
  public final RTextView keyboardView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  @NonNull
  public final LinearLayout line6;

  @NonNull
  public final LinearLayout llCombinationKey;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * moreLine1 to moreLine6 are optional in the same way: bind does not fail when more_line1 to
   * more_line6 are absent, so callers must null-check these fields.
   */
  @Nullable
  public final LinearLayout moreLine1;

  @Nullable
  public final LinearLayout moreLine2;

  @Nullable
  public final LinearLayout moreLine3;

  @Nullable
  public final LinearLayout moreLine4;

  @Nullable
  public final LinearLayout moreLine5;

  @Nullable
  public final LinearLayout moreLine6;

  @NonNull
  public final RecyclerView rcyUserKey;

  @NonNull
  public final LinearLayout rightLine1;

  @NonNull
  public final LinearLayout rightLine2;

  @NonNull
  public final LinearLayout rightLine3;

  @NonNull
  public final LinearLayout rightLine4;

  @NonNull
  public final LinearLayout rightLine5;

  @NonNull
  public final LinearLayout rightLine6;

  @NonNull
  public final RTextView shortcutView;

  @NonNull
  public final RTextView tvCombinationDes;

  @NonNull
  public final TextView tvCombinationTitle;

  /**
   * Not looked up by ID: bind casts the root view itself into this field.
   */
  @NonNull
  public final FrameLayout windowsInputKey;

  /**
   * Stores each argument as given without checking it. The non-null guarantee on the required
   * fields comes from bind, which throws before calling this if any of them is missing.
   */
  public WindowsInputKeyBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RFrameLayout closeView, @NonNull RTextView inputMethodView,
      @NonNull View keyboardContentContainer, @Nullable LinearLayout keyboardLeft,
      @Nullable LinearLayout keyboardPort, @Nullable LinearLayout keyboardPortMore,
      @NonNull TextView keyboardTipView, @NonNull RTextView keyboardView,
      @NonNull LinearLayout line1, @NonNull LinearLayout line2, @NonNull LinearLayout line3,
      @NonNull LinearLayout line4, @NonNull LinearLayout line5, @NonNull LinearLayout line6,
      @NonNull LinearLayout llCombinationKey, @NonNull LinearLayout llRoot,
      @Nullable LinearLayout moreLine1, @Nullable LinearLayout moreLine2,
      @Nullable LinearLayout moreLine3, @Nullable LinearLayout moreLine4,
      @Nullable LinearLayout moreLine5, @Nullable LinearLayout moreLine6,
      @NonNull RecyclerView rcyUserKey, @NonNull LinearLayout rightLine1,
      @NonNull LinearLayout rightLine2, @NonNull LinearLayout rightLine3,
      @NonNull LinearLayout rightLine4, @NonNull LinearLayout rightLine5,
      @NonNull LinearLayout rightLine6, @NonNull RTextView shortcutView,
      @NonNull RTextView tvCombinationDes, @NonNull TextView tvCombinationTitle,
      @NonNull FrameLayout windowsInputKey) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.closeView = closeView;
    this.inputMethodView = inputMethodView;
    this.keyboardContentContainer = keyboardContentContainer;
    this.keyboardLeft = keyboardLeft;
    this.keyboardPort = keyboardPort;
    this.keyboardPortMore = keyboardPortMore;
    this.keyboardTipView = keyboardTipView;
    this.keyboardView = keyboardView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.llCombinationKey = llCombinationKey;
    this.llRoot = llRoot;
    this.moreLine1 = moreLine1;
    this.moreLine2 = moreLine2;
    this.moreLine3 = moreLine3;
    this.moreLine4 = moreLine4;
    this.moreLine5 = moreLine5;
    this.moreLine6 = moreLine6;
    this.rcyUserKey = rcyUserKey;
    this.rightLine1 = rightLine1;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.rightLine6 = rightLine6;
    this.shortcutView = shortcutView;
    this.tvCombinationDes = tvCombinationDes;
    this.tvCombinationTitle = tvCombinationTitle;
    this.windowsInputKey = windowsInputKey;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top-level FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a view hierarchy.
   */
  @NonNull
  public static WindowsInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params here. Attachment, if requested, happens in the next step through addView.
    View root = inflater.inflate(R.layout.windows_input_key, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing required view throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static WindowsInputKeyBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest required lookup. The optional lookups do not assign it, so after
    // a break it names exactly the view that was missing.
    int id;
    // Each required lookup breaks out of this block on null, skipping the return and falling
    // through to the exception below. Lookups run in field order, so the first absent required
    // view is the one reported.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeView;
      RFrameLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.inputMethodView;
      RTextView inputMethodView = ViewBindings.findChildViewById(rootView, id);
      if (inputMethodView == null) {
        break missingId;
      }

      id = R.id.keyboard_content_container;
      View keyboardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContentContainer == null) {
        break missingId;
      }

      // Optional: there is no null check, so the layout may omit keyboard_left, keyboard_port and
      // keyboard_port_more and the binding still succeeds with nulls in those fields.
      LinearLayout keyboardLeft = ViewBindings.findChildViewById(rootView, R.id.keyboard_left);

      LinearLayout keyboardPort = ViewBindings.findChildViewById(rootView, R.id.keyboard_port);

      LinearLayout keyboardPortMore = ViewBindings.findChildViewById(rootView, R.id.keyboard_port_more);

      id = R.id.keyboardTipView;
      TextView keyboardTipView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTipView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      RTextView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      LinearLayout line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      LinearLayout line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.ll_combination_key;
      LinearLayout llCombinationKey = ViewBindings.findChildViewById(rootView, id);
      if (llCombinationKey == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // more_line1 to more_line6 are likewise optional and may leave their fields null.
      LinearLayout moreLine1 = ViewBindings.findChildViewById(rootView, R.id.more_line1);

      LinearLayout moreLine2 = ViewBindings.findChildViewById(rootView, R.id.more_line2);

      LinearLayout moreLine3 = ViewBindings.findChildViewById(rootView, R.id.more_line3);

      LinearLayout moreLine4 = ViewBindings.findChildViewById(rootView, R.id.more_line4);

      LinearLayout moreLine5 = ViewBindings.findChildViewById(rootView, R.id.more_line5);

      LinearLayout moreLine6 = ViewBindings.findChildViewById(rootView, R.id.more_line6);

      id = R.id.rcy_user_key;
      RecyclerView rcyUserKey = ViewBindings.findChildViewById(rootView, id);
      if (rcyUserKey == null) {
        break missingId;
      }

      id = R.id.right_line1;
      LinearLayout rightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line2;
      LinearLayout rightLine2 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line3;
      LinearLayout rightLine3 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line4;
      LinearLayout rightLine4 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line5;
      LinearLayout rightLine5 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.right_line6;
      LinearLayout rightLine6 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine6 == null) {
        break missingId;
      }

      id = R.id.shortcutView;
      RTextView shortcutView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutView == null) {
        break missingId;
      }

      id = R.id.tv_combination_des;
      RTextView tvCombinationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationDes == null) {
        break missingId;
      }

      id = R.id.tv_combination_title;
      TextView tvCombinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationTitle == null) {
        break missingId;
      }

      // The root itself backs windowsInputKey. This cast, like the one in the constructor call
      // below, throws ClassCastException if the root is not a FrameLayout.
      FrameLayout windowsInputKey = (FrameLayout) rootView;

      // Only reached once every required lookup has returned a view, so every non-null constructor
      // argument is set here.
      return new WindowsInputKeyBinding((FrameLayout) rootView, closeIcon, closeView,
          inputMethodView, keyboardContentContainer, keyboardLeft, keyboardPort, keyboardPortMore,
          keyboardTipView, keyboardView, line1, line2, line3, line4, line5, line6, llCombinationKey,
          llRoot, moreLine1, moreLine2, moreLine3, moreLine4, moreLine5, moreLine6, rcyUserKey,
          rightLine1, rightLine2, rightLine3, rightLine4, rightLine5, rightLine6, shortcutView,
          tvCombinationDes, tvCombinationTitle, windowsInputKey);
    }
    // Only reached after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message. For example, if closeView were absent, id would
    // still hold R.id.closeView and that name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
