/*
 * Gives typed access to the dialog_room_mode_select_view layout, which holds two pairs of an icon
 * and its container plus an RLinearLayout container, all under a FrameLayout root. The inflate
 * overloads create the view tree and hand it to bind, which finds the five children by ID, stops
 * at the first one missing, and otherwise passes them to the constructor. getRoot returns the
 * FrameLayout.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogRoomModeSelectViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the view with ID autoSelect, not autoSelectIcon; manualSelectIcon likewise comes
   * from ID manualSelect.
   */
  @NonNull
  public final ImageView autoSelectIcon;

  @NonNull
  public final LinearLayout autoSelectContainer;

  @NonNull
  public final ImageView manualSelectIcon;

  @NonNull
  public final LinearLayout manualSelectContainer;

  @NonNull
  public final RLinearLayout velvaLinSuccessContainer;

  public DialogRoomModeSelectViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView autoSelectIcon, @NonNull LinearLayout autoSelectContainer,
      @NonNull ImageView manualSelectIcon, @NonNull LinearLayout manualSelectContainer,
      @NonNull RLinearLayout velvaLinSuccessContainer) {
    this.rootView = rootView;
    this.autoSelectIcon = autoSelectIcon;
    this.autoSelectContainer = autoSelectContainer;
    this.manualSelectIcon = manualSelectIcon;
    this.manualSelectContainer = manualSelectContainer;
    this.velvaLinSuccessContainer = velvaLinSuccessContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomModeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and its layout parameters come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomModeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so it returns the layout root that bind casts; the parent, if given,
    // only contributes layout parameters until addView attaches the root below. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_mode_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomModeSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search so that a break leaves it naming the first missing view. If
    // autoSelect is found but autoSelectContainer is not, the error names autoSelectContainer and
    // the remaining three lookups never run.
    missingId: {
      id = R.id.autoSelect;
      ImageView autoSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectIcon == null) {
        break missingId;
      }

      id = R.id.autoSelectContainer;
      LinearLayout autoSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectContainer == null) {
        break missingId;
      }

      id = R.id.manualSelect;
      ImageView manualSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (manualSelectIcon == null) {
        break missingId;
      }

      id = R.id.manualSelectContainer;
      LinearLayout manualSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualSelectContainer == null) {
        break missingId;
      }

      id = R.id.velvaLinSuccessContainer;
      RLinearLayout velvaLinSuccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (velvaLinSuccessContainer == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException here.
      return new DialogRoomModeSelectViewBinding((FrameLayout) rootView, autoSelectIcon,
          autoSelectContainer, manualSelectIcon, manualSelectContainer, velvaLinSuccessContainer);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
