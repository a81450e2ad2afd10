/*
 * Binds a one-child dialog layout. Inflation hands the root to bind, which looks up
 * velvaLinSuccessContainer and either builds the holder or throws a NullPointerException naming
 * that id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Holds dialog_pc_guide_medal, whose only bound child is velvaLinSuccessContainer.
 */
public final class DialogVelvaLinMedalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RLinearLayout. The assignment in bind fails with ClassCastException if the view with
   * this id has another type.
   */
  @NonNull
  public final RLinearLayout velvaLinSuccessContainer;

  public DialogVelvaLinMedalBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout velvaLinSuccessContainer) {
    this.rootView = rootView;
    this.velvaLinSuccessContainer = velvaLinSuccessContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelvaLinMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelvaLinMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind then casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.dialog_pc_guide_medal, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelvaLinMedalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.velvaLinSuccessContainer;
      RLinearLayout velvaLinSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (velvaLinSuccessContainer == null) {
        break missingId;
      }

      return new DialogVelvaLinMedalBinding((FrameLayout) rootView, velvaLinSuccessContainer);
    }
    // Only one id can fail here, so the message always names velvaLinSuccessContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
