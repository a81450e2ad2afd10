/*
 * Gives typed access to the user-common layout, whose LinearLayout root holds a FrameLayout under
 * id fl_common. inflate builds the layout and hands its root to bind, which checks that single
 * child and throws a NullPointerException naming fl_common if it is absent.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

public final class ActivityUserCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommon;

  @NonNull
  public final LinearLayout rootContainer;

  public ActivityUserCommonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommon, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.flCommon = flCommon;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_common;
      FrameLayout flCommon = ViewBindings.findChildViewById(rootView, id);
      if (flCommon == null) {
        break missingId;
      }

      // rootContainer is the same object as rootView, cast again and not looked up, so fl_common
      // is the only id this method can report as missing.
      LinearLayout rootContainer = (LinearLayout) rootView;
      return new ActivityUserCommonBinding((LinearLayout) rootView, flCommon, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
