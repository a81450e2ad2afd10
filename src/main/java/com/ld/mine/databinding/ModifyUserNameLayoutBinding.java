/*
 * Wraps the views of the user name form. inflate builds the layout and hands its root to bind.
 * bind looks up the button and the text field by ID and either returns a binding holding all three
 * or throws, naming the first ID not found. The fields are final, so a binding keeps the same
 * views for its whole life.
 */
package com.ld.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.mine.R;

/**
 * Binding for modify_user_name_layout: the user name field and its submit button.
 */
public final class ModifyUserNameLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etUserName;

  /**
   * Takes views that are already resolved and checks nothing; bind is the path that confirms they
   * exist.
   */
  public ModifyUserNameLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etUserName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etUserName = etUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.modify_user_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserNameLayoutBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the exception names the first missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the return inside it runs
    // only when both views are found.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModifyUserNameLayoutBinding((LinearLayout) rootView, btnSure, etUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
