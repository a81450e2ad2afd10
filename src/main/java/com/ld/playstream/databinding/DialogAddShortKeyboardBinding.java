/*
 * Binds dialog_add_short_keyboard, a ConstraintLayout root, to typed final fields. The fields
 * cover an ImageView, two RTextViews and twenty LinearLayouts: keyboard_content_container,
 * keyboard_left, six line views and twelve right_line views. bind walks 23 ids in a fixed order,
 * stopping and throwing at the first absent one. Only when all of them resolve does it pass them
 * positionally to the constructor. The two inflate overloads end in bind, and getRoot returns the
 * ConstraintLayout it was given.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogAddShortKeyboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is held under the id iv_close, not close_icon. Since the field name and the id
   * differ, search the layout for iv_close when editing this view.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout keyboardContentContainer;

  @NonNull
  public final LinearLayout keyboardLeft;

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

  /**
   * The rightLine fields, the constructor parameters and the lookups in bind are all ordered 1,
   * 10, 11, 12, 2 up to 9, a text sort rather than a numeric one. Keep that order in all three
   * places when adding or removing a line.
   */
  @NonNull
  public final LinearLayout rightLine1;

  @NonNull
  public final LinearLayout rightLine10;

  @NonNull
  public final LinearLayout rightLine11;

  @NonNull
  public final LinearLayout rightLine12;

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
  public final LinearLayout rightLine7;

  @NonNull
  public final LinearLayout rightLine8;

  @NonNull
  public final LinearLayout rightLine9;

  @NonNull
  public final RTextView content;

  @NonNull
  public final RTextView save;

  /**
   * All twenty LinearLayout parameters share one type, so the compiler cannot catch a swapped
   * pair. bind must pass its arguments in exactly this sequence.
   */
  public DialogAddShortKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout keyboardContentContainer,
      @NonNull LinearLayout keyboardLeft, @NonNull LinearLayout line1, @NonNull LinearLayout line2,
      @NonNull LinearLayout line3, @NonNull LinearLayout line4, @NonNull LinearLayout line5,
      @NonNull LinearLayout line6, @NonNull LinearLayout rightLine1,
      @NonNull LinearLayout rightLine10, @NonNull LinearLayout rightLine11,
      @NonNull LinearLayout rightLine12, @NonNull LinearLayout rightLine2,
      @NonNull LinearLayout rightLine3, @NonNull LinearLayout rightLine4,
      @NonNull LinearLayout rightLine5, @NonNull LinearLayout rightLine6,
      @NonNull LinearLayout rightLine7, @NonNull LinearLayout rightLine8,
      @NonNull LinearLayout rightLine9, @NonNull RTextView content, @NonNull RTextView save) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.keyboardContentContainer = keyboardContentContainer;
    this.keyboardLeft = keyboardLeft;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.rightLine1 = rightLine1;
    this.rightLine10 = rightLine10;
    this.rightLine11 = rightLine11;
    this.rightLine12 = rightLine12;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.rightLine6 = rightLine6;
    this.rightLine7 = rightLine7;
    this.rightLine8 = rightLine8;
    this.rightLine9 = rightLine9;
    this.content = content;
    this.save = save;
  }

  /**
   * This is the same object bind received, which is the inflated ConstraintLayout itself when
   * reached through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddShortKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddShortKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout itself, which bind casts.
    // When attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_short_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddShortKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the ids' sorted order, and the first absent id ends the walk. A layout
      // missing several ids therefore reports only the earliest one in this sequence.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_content_container;
      LinearLayout keyboardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContentContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_left;
      LinearLayout keyboardLeft = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLeft == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 to line6 are checked in numeric order. Because there are fewer than ten, their text
      // order and numeric order agree.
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

      id = R.id.right_line1;
      LinearLayout rightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine1 == null) {
        break missingId;
      }

      // right_line10 to right_line12 are searched before right_line2. So if right_line2 and
      // right_line11 were both absent, the error would name right_line11.
      id = R.id.right_line10;
      LinearLayout rightLine10 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine10 == null) {
        break missingId;
      }

      id = R.id.right_line11;
      LinearLayout rightLine11 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine11 == null) {
        break missingId;
      }

      id = R.id.right_line12;
      LinearLayout rightLine12 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine12 == null) {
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

      id = R.id.right_line7;
      LinearLayout rightLine7 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine7 == null) {
        break missingId;
      }

      id = R.id.right_line8;
      LinearLayout rightLine8 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine8 == null) {
        break missingId;
      }

      id = R.id.right_line9;
      LinearLayout rightLine9 = ViewBindings.findChildViewById(rootView, id);
      if (rightLine9 == null) {
        break missingId;
      }

      // content and save come from tv_content and tv_save. Both must be RTextView, or the
      // assignment throws ClassCastException instead of the missing-id error.
      id = R.id.tv_content;
      RTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The argument sequence mirrors the constructor exactly, including the 1, 10, 11, 12, 2
      // order of the right lines. Because the types are identical, a mismatch would compile and
      // silently wire the wrong view to a field.
      return new DialogAddShortKeyboardBinding((ConstraintLayout) rootView, closeIcon,
          keyboardContentContainer, keyboardLeft, line1, line2, line3, line4, line5, line6,
          rightLine1, rightLine10, rightLine11, rightLine12, rightLine2, rightLine3, rightLine4,
          rightLine5, rightLine6, rightLine7, rightLine8, rightLine9, content, save);
    }
    // id is the last value assigned before the break. For example, it is R.id.tv_save when every
    // view but save was found, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
