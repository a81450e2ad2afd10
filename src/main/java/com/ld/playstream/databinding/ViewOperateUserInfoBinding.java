/*
 * Binds the view_operate_user_info layout, whose root is an RLinearLayout containing an RTextView
 * with id operate_user_text. bind exposes the root twice, as rootView and as layout, and looks up
 * only the text view. If that view is missing, bind throws naming its id.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ViewOperateUserInfoBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final RLinearLayout layout;

  @NonNull
  public final RTextView operateUserText;

  public ViewOperateUserInfoBinding(@NonNull RLinearLayout rootView, @NonNull RLinearLayout layout,
      @NonNull RTextView operateUserText) {
    this.rootView = rootView;
    this.layout = layout;
    this.operateUserText = operateUserText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, because
    // attaching is done there rather than by the inflater.
    View root = inflater.inflate(R.layout.view_operate_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperateUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself, cast rather than searched for, so it and rootView always point
      // to the same object; a root of another type throws ClassCastException here.
      RLinearLayout layout = (RLinearLayout) rootView;

      id = R.id.operate_user_text;
      RTextView operateUserText = ViewBindings.findChildViewById(rootView, id);
      if (operateUserText == null) {
        break missingId;
      }

      return new ViewOperateUserInfoBinding((RLinearLayout) rootView, layout, operateUserText);
    }
    // Only reachable after the operate_user_text lookup fails, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
