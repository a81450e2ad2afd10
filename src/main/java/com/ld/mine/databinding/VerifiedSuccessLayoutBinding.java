/*
 * Binds the verified_success_layout resource: a FrameLayout root with two EditTexts and a
 * LinearLayout, found under the ids cardId, name and phone_container. The inflate overloads create
 * the tree and pass the root to bind. bind returns an instance only when all three children exist;
 * otherwise it throws, naming the first missing one.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class VerifiedSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText cardId;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout phoneContainer;

  public VerifiedSuccessLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText cardId,
      @NonNull EditText name, @NonNull LinearLayout phoneContainer) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.name = name;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and so has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifiedSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.verified_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedSuccessLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If cardId is missing, the break fires before name or phone_container are tried, so only
    // cardId appears in the message.
    missingId: {
      id = R.id.cardId;
      EditText cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new VerifiedSuccessLayoutBinding((FrameLayout) rootView, cardId, name,
          phoneContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
