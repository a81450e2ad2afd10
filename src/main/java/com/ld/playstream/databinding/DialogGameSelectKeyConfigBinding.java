/*
 * Wraps the dialog_game_select_key_config layout, whose LinearLayout root contains a button, a
 * text field for a config name, a close image and a RecyclerView. Inflation goes through bind,
 * which looks up the four children by id in declaration order and constructs the holder only when
 * every one is present. Otherwise it raises NullPointerException with the resource name of the
 * first one not found. The RecyclerView is returned bare, since nothing here sets its adapter or
 * layout manager.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class DialogGameSelectKeyConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView addConfigBtn;

  /**
   * A plain EditText; nothing here reads or initialises its text.
   */
  @NonNull
  public final EditText editConfigName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView keyconfigRecyclerview;

  public DialogGameSelectKeyConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView addConfigBtn, @NonNull EditText editConfigName, @NonNull ImageView ivClose,
      @NonNull RecyclerView keyconfigRecyclerview) {
    this.rootView = rootView;
    this.addConfigBtn = addConfigBtn;
    this.editConfigName = editConfigName;
    this.ivClose = ivClose;
    this.keyconfigRecyclerview = keyconfigRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameSelectKeyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameSelectKeyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params at this point; the view joins it below
    // if the flag is true.
    View root = inflater.inflate(R.layout.dialog_game_select_key_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameSelectKeyConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error below.
    int id;
    missingId: {
      // The checks run in this order: add_config_btn, edit_config_name, iv_close,
      // keyconfig_recyclerview.
      id = R.id.add_config_btn;
      RTextView addConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (addConfigBtn == null) {
        break missingId;
      }

      id = R.id.edit_config_name;
      EditText editConfigName = ViewBindings.findChildViewById(rootView, id);
      if (editConfigName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyconfig_recyclerview;
      RecyclerView keyconfigRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (keyconfigRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a different root type throws ClassCastException.
      return new DialogGameSelectKeyConfigBinding((LinearLayout) rootView, addConfigBtn,
          editConfigName, ivClose, keyconfigRecyclerview);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
