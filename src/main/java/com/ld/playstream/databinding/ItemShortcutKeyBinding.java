/*
 * Binds the item_shortcut_key layout: a ConstraintLayout root holding two RTextView children for a
 * key's name and description. bind casts the root once, resolves key_desc and then key_name by ID,
 * and builds the binding, throwing with the missing ID's resource name if either child is absent.
 * inflate creates the layout and delegates to bind, so both paths enforce the same checks.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class ItemShortcutKeyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RTextView keyDesc;

  @NonNull
  public final RTextView keyName;

  public ItemShortcutKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RTextView keyDesc, @NonNull RTextView keyName) {
    this.rootView = rootView;
    this.container = container;
    this.keyDesc = keyDesc;
    this.keyName = keyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root, not the parent, is handed to bind; addView
    // attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_shortcut_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutKeyBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The container cast above runs before any ID lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException before the missing-view checks are reached.
    int id;
    missingId: {
      id = R.id.key_desc;
      RTextView keyDesc = ViewBindings.findChildViewById(rootView, id);
      if (keyDesc == null) {
        break missingId;
      }

      id = R.id.key_name;
      RTextView keyName = ViewBindings.findChildViewById(rootView, id);
      if (keyName == null) {
        break missingId;
      }

      // rootView and container are the same object, so layout changes made through either field
      // affect the same view.
      return new ItemShortcutKeyBinding((ConstraintLayout) rootView, container, keyDesc, keyName);
    }
    // Reached only via a break; id then names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
