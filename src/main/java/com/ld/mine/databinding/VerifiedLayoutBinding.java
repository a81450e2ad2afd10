/*
 * Binds the verified_layout resource: a FrameLayout root with two EditText inputs, an RTextView, a
 * LinearLayout and a TextView. Both inflate overloads end in bind. bind resolves the five children
 * in order, returns an instance only when each is present, and otherwise throws with the first
 * missing id's resource name.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;
import com.ruffian.library.widget.RTextView;

public final class VerifiedLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText cardId;

  @NonNull
  public final RTextView confirmButton;

  @NonNull
  public final EditText name;

  /**
   * The id phone_container is also bound by other layouts in this package. The lookup searches
   * only under this binding's root, so a shared id does not mix up views between layouts.
   */
  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView tips;

  public VerifiedLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText cardId,
      @NonNull RTextView confirmButton, @NonNull EditText name,
      @NonNull LinearLayout phoneContainer, @NonNull TextView tips) {
    this.rootView = rootView;
    this.cardId = cardId;
    this.confirmButton = confirmButton;
    this.name = name;
    this.phoneContainer = phoneContainer;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifiedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. addView attaches it only
    // on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.verified_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifiedLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order decides which id is reported. With name and tips both absent, the failure names
    // name, since it is checked third and the break skips tips.
    missingId: {
      id = R.id.cardId;
      EditText cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      RTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new VerifiedLayoutBinding((FrameLayout) rootView, cardId, confirmButton, name,
          phoneContainer, tips);
    }
    // getResourceName maps the integer id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
