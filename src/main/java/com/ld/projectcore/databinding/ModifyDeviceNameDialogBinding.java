/*
 * Wraps the modify-device-name dialog layout, a LinearLayout holding a REditText and an RTextView,
 * as typed fields. Both inflate forms end in bind, and bind checks that both children exist before
 * building the object, so every field of an instance is non-null.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ModifyDeviceNameDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final REditText deviceNameEt;

  @NonNull
  public final RTextView modifyBtn;

  public ModifyDeviceNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull REditText deviceNameEt, @NonNull RTextView modifyBtn) {
    this.rootView = rootView;
    this.deviceNameEt = deviceNameEt;
    this.modifyBtn = modifyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container builds layout params for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyDeviceNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modify_device_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyDeviceNameDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.device_name_et;
      REditText deviceNameEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEt == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      RTextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ModifyDeviceNameDialogBinding((LinearLayout) rootView, deviceNameEt, modifyBtn);
    }
    // getResourceName gives a name of the form package:id/entry. For example, it ends in
    // id/modify_btn when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
