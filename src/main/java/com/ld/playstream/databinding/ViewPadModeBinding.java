/*
 * Binds the view_pad_mode layout, whose RLinearLayout root also serves as the container field.
 * Under it are an ImageView, its RFrameLayout holder and a TextView, all prefixed portTouchMode.
 * Both inflate overloads pass the new root to bind. bind finds the three descendants by id, takes
 * the container from the root by a cast, and throws naming any id it cannot resolve.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class ViewPadModeBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView portTouchModeIcon;

  @NonNull
  public final RFrameLayout portTouchModeIconLayout;

  @NonNull
  public final RLinearLayout container;

  @NonNull
  public final TextView portTouchModeText;

  public ViewPadModeBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView portTouchModeIcon, @NonNull RFrameLayout portTouchModeIconLayout,
      @NonNull RLinearLayout container, @NonNull TextView portTouchModeText) {
    this.rootView = rootView;
    this.portTouchModeIcon = portTouchModeIcon;
    this.portTouchModeIconLayout = portTouchModeIconLayout;
    this.container = container;
    this.portTouchModeText = portTouchModeText;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPadModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPadModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added to parent afterwards only on request,
    // and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_pad_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPadModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a break reports the child being sought; if
      // portTouchModeIconLayout is missing, the message names it and the text lookup never runs.
      id = R.id.portTouchModeIcon;
      ImageView portTouchModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeIcon == null) {
        break missingId;
      }

      id = R.id.portTouchModeIconLayout;
      RFrameLayout portTouchModeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeIconLayout == null) {
        break missingId;
      }

      // container is the root cast, not a found child, so it always equals rootView. Because the
      // cast sits between lookups, a wrong root type throws ClassCastException after the icon
      // lookups but before the text lookup.
      RLinearLayout container = (RLinearLayout) rootView;

      id = R.id.portTouchModeText;
      TextView portTouchModeText = ViewBindings.findChildViewById(rootView, id);
      if (portTouchModeText == null) {
        break missingId;
      }

      // All three lookups succeeded here; the same root is passed as both rootView and container.
      return new ViewPadModeBinding((RLinearLayout) rootView, portTouchModeIcon,
          portTouchModeIconLayout, container, portTouchModeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
