/*
 * Binds the views of the activity_instruction layout to typed final fields on a ConstraintLayout
 * root. The inflate overloads create the tree and forward its root to bind; bind can also be used
 * alone on an inflated root. bind resolves the checkbox, image, toolbar include and two text views
 * in a fixed order. It wraps the include as a nested toolbar binding and throws with the first
 * missing id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ld.projectcore.databinding.LayoutCustomToolbarBinding;
import com.ruffian.library.widget.RTextView;

public final class ActivityInstructionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A nested binding over the included toolbar layout, not a View, so code reaches its children
   * through titleBar's fields.
   */
  @NonNull
  public final LayoutCustomToolbarBinding titleBar;

  @NonNull
  public final TextView tvNoAgain;

  @NonNull
  public final RTextView tvOpen;

  public ActivityInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivPlay,
      @NonNull LayoutCustomToolbarBinding titleBar, @NonNull TextView tvNoAgain,
      @NonNull RTextView tvOpen) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivPlay = ivPlay;
    this.titleBar = titleBar;
    this.tvNoAgain = tvNoAgain;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root proper layout params; if attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at a break id always names the view just
      // missed.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // bind on the toolbar binding receives the found include view and resolves that layout's own
      // children.
      LayoutCustomToolbarBinding binding_titleBar = LayoutCustomToolbarBinding.bind(titleBar);

      id = R.id.tv_no_again;
      TextView tvNoAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgain == null) {
        break missingId;
      }

      id = R.id.tv_open;
      RTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityInstructionBinding((ConstraintLayout) rootView, checkbox, ivPlay,
          binding_titleBar, tvNoAgain, tvOpen);
    }
    // If checkbox and iv_play resolve but titleBar does not, the message reads "Missing required
    // view with ID: <package>:id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
