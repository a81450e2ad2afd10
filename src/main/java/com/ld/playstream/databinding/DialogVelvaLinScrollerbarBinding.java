/*
 * Binds the dialog_pc_guide_scrollerbar layout, rooted at a RelativeLayout, to four typed
 * children: two plain Views, an RLinearLayout named content and an RTextView named iKnow. Both
 * inflate overloads end in bind, which resolves bottomImg, content, iKnow and rightImg in that
 * order. It either builds the holder or throws, naming the first missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogVelvaLinScrollerbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomImg;

  @NonNull
  public final RLinearLayout content;

  @NonNull
  public final RTextView iKnow;

  @NonNull
  public final View rightImg;

  public DialogVelvaLinScrollerbarBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomImg, @NonNull RLinearLayout content, @NonNull RTextView iKnow,
      @NonNull View rightImg) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.content = content;
    this.iKnow = iKnow;
    this.rightImg = rightImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root with no parent-derived layout params.
   */
  @NonNull
  public static DialogVelvaLinScrollerbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelvaLinScrollerbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent, as bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_pc_guide_scrollerbar, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelvaLinScrollerbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottomImg;
      View bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.content;
      RLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iKnow;
      RTextView iKnow = ViewBindings.findChildViewById(rootView, id);
      if (iKnow == null) {
        break missingId;
      }

      id = R.id.rightImg;
      View rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's top element has that type; otherwise
      // ClassCastException is thrown.
      return new DialogVelvaLinScrollerbarBinding((RelativeLayout) rootView, bottomImg, content,
          iKnow, rightImg);
    }
    // id still holds the failing lookup's id, for example R.id.iKnow when bottomImg and content
    // were found but iKnow was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
