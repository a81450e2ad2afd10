/*
 * Binds the joystick wheel layout, a FrameLayout root holding one JoyStick widget. inflate creates
 * the views and optionally adds them to a parent, then calls bind. bind finds the joystick by id
 * and throws, naming the id, if it is absent.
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
import com.prinono.cloud.view.game.keywidget.JoyStick;

public final class JoystickWheelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final JoyStick joystick;

  public JoystickWheelBinding(@NonNull FrameLayout rootView, @NonNull JoyStick joystick) {
    this.rootView = rootView;
    this.joystick = joystick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoystickWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoystickWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the returned root is the wheel layout, not the parent.
    View root = inflater.inflate(R.layout.joystick_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoystickWheelBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.joystick;
      // The result is typed by the assignment. A view under this id that is not a JoyStick throws
      // ClassCastException, not the missing-view error.
      JoyStick joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      return new JoystickWheelBinding((FrameLayout) rootView, joystick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
