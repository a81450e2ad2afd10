/*
 * Holds typed references into an account tip row: a close image, a name label and an included
 * divider that gets its own nested binding. Inflation goes through bind, which resolves the close
 * view, then the line view, then the name, and stops at the first one that is absent. The nested
 * LineWithMarginStart16Binding is built from the found line view, so the included layout's own
 * children are checked inside that call as well.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ItemAccountTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LineWithMarginStart16Binding line;

  @NonNull
  public final TextView name;

  public ItemAccountTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LineWithMarginStart16Binding line, @NonNull TextView name) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTipBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      // The included layout is fetched as a plain View because only its root is needed: it is
      // handed to the nested binding rather than stored. That nested bind can throw for children
      // missing inside it, and it does so before name is ever searched.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      LineWithMarginStart16Binding binding_line = LineWithMarginStart16Binding.bind(line);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAccountTipBinding((RelativeLayout) rootView, close, binding_line, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
