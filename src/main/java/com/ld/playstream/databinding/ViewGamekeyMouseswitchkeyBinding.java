/*
 * Binds view_gamekey_mouseswitchkey: a ConstraintLayout root with one ImageView and one
 * AppCompatTextView. inflate builds the layout and passes its root to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one absent.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewGamekeyMouseswitchkeyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView background;

    @NonNull
    public final AppCompatTextView nameText;

    public ViewGamekeyMouseswitchkeyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull AppCompatTextView nameText) {
        this.root = rootView;
        this.background = background;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGamekeyMouseswitchkeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGamekeyMouseswitchkeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the root for bind. The parent is added to
        // only on request, and it must be non-null then.
        View root = inflater.inflate(R.layout.view_gamekey_mouseswitchkey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGamekeyMouseswitchkeyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_background is checked before tv_name, so if both are missing the error names
            // iv_background.
            id = R.id.iv_background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
          
        }
            // The root is cast only after both lookups succeed; a root that is not a
            // ConstraintLayout throws a ClassCastException here.
            return new ViewGamekeyMouseswitchkeyBinding((ConstraintLayout) rootView, background,
                    nameText);
    }
            // Reached only by a break, with id set to the child that was not found.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
