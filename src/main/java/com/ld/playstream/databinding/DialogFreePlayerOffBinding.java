/*
 * Binds the dialog_free_player_off layout to its FrameLayout root and eight children: an
 * RLinearLayout container, a message TextView and, for each of land and port, a LinearLayout
 * button container with continueUse and gotoPay buttons. Inflation goes through bind, which looks
 * the children up in a fixed order and throws NullPointerException naming the first missing id.
 * Both the land and the port set must exist in the layout for binding to succeed.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogFreePlayerOffBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under buttonContainerLand; each land or port field is found under an id ending in Land
   * or Port, such as gotoPayPortButton under gotoPayPort.
   */
  @NonNull
  public final LinearLayout landButtonContainer;

  @NonNull
  public final LinearLayout portButtonContainer;

  /**
   * Found under the id container, and messageText under the id text, neither matching its field
   * name.
   */
  @NonNull
  public final RLinearLayout containerLayout;

  @NonNull
  public final RTextView continueUseLandButton;

  @NonNull
  public final RTextView continueUsePortButton;

  @NonNull
  public final RTextView gotoPayLandButton;

  @NonNull
  public final RTextView gotoPayPortButton;

  @NonNull
  public final TextView messageText;

  /**
   * Takes the views in the order bind finds them; four parameters are RTextView, so swapping two
   * arguments compiles but mixes up land and port, or continueUse and gotoPay, buttons.
   */
  public DialogFreePlayerOffBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout landButtonContainer, @NonNull LinearLayout portButtonContainer,
      @NonNull RLinearLayout containerLayout, @NonNull RTextView continueUseLandButton,
      @NonNull RTextView continueUsePortButton, @NonNull RTextView gotoPayLandButton,
      @NonNull RTextView gotoPayPortButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.landButtonContainer = landButtonContainer;
    this.portButtonContainer = portButtonContainer;
    this.containerLayout = containerLayout;
    this.continueUseLandButton = continueUseLandButton;
    this.continueUsePortButton = continueUsePortButton;
    this.gotoPayLandButton = gotoPayLandButton;
    this.gotoPayPortButton = gotoPayPortButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePlayerOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePlayerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added with
    // parent.addView after inflating with attach false.
    View root = inflater.inflate(R.layout.dialog_free_player_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePlayerOffBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Order decides only which id is reported: with both continueUsePort and text missing, id
    // stops at continueUsePort.
    missingId: {
      id = R.id.buttonContainerLand;
      LinearLayout landButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (landButtonContainer == null) {
        break missingId;
      }

      id = R.id.buttonContainerPort;
      LinearLayout portButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (portButtonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      RLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.continueUseLand;
      RTextView continueUseLandButton = ViewBindings.findChildViewById(rootView, id);
      if (continueUseLandButton == null) {
        break missingId;
      }

      id = R.id.continueUsePort;
      RTextView continueUsePortButton = ViewBindings.findChildViewById(rootView, id);
      if (continueUsePortButton == null) {
        break missingId;
      }

      id = R.id.gotoPayLand;
      RTextView gotoPayLandButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoPayLandButton == null) {
        break missingId;
      }

      id = R.id.gotoPayPort;
      RTextView gotoPayPortButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoPayPortButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all eight
      // lookups have succeeded.
      return new DialogFreePlayerOffBinding((FrameLayout) rootView, landButtonContainer,
          portButtonContainer, containerLayout, continueUseLandButton, continueUsePortButton,
          gotoPayLandButton, gotoPayPortButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
