/*
 * Binds view_gamekey_directionkey: a RelativeLayout root holding a center View and four ImageViews
 * for down, left, right and up. inflate builds the layout and passes its root to bind. bind finds
 * all five children by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. Each field holds exactly the view found for its ID.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewGamekeyDirectionkeyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Typed only as View, so callers get no subtype methods without casting.
     */
    @NonNull
    public final View center;

    @NonNull
    public final ImageView downKey;

    @NonNull
    public final ImageView leftKey;

    @NonNull
    public final ImageView rightKey;

    @NonNull
    public final ImageView upKey;

    public ViewGamekeyDirectionkeyBinding(@NonNull RelativeLayout rootView, @NonNull View center,
            @NonNull ImageView downKey, @NonNull ImageView leftKey, @NonNull ImageView rightKey,
            @NonNull ImageView upKey) {
        this.root = rootView;
        this.center = center;
        this.downKey = downKey;
        this.leftKey = leftKey;
        this.rightKey = rightKey;
        this.upKey = upKey;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGamekeyDirectionkeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGamekeyDirectionkeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the new root that bind
        // needs. The parent gets the view only when attachToParent is true, and it must be
        // non-null then.
        View root = inflater.inflate(R.layout.view_gamekey_directionkey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGamekeyDirectionkeyBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is center, down, left, right, up. id is overwritten before each search,
        // so a break leaves it on the first missing view. For example, if both left and up are
        // absent, the error names ic_key_direction_left.
        missingId: {
            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.ic_key_direction_down;
            ImageView downKey = ViewBindings.findChildViewById(rootView, id);
            if (downKey == null) {
                break missingId;
            }

            id = R.id.ic_key_direction_left;
            ImageView leftKey = ViewBindings.findChildViewById(rootView, id);
            if (leftKey == null) {
                break missingId;
            }

            id = R.id.ic_key_direction_right;
            ImageView rightKey = ViewBindings.findChildViewById(rootView, id);
            if (rightKey == null) {
                break missingId;
            }

            id = R.id.ic_key_direction_up;
            ImageView upKey = ViewBindings.findChildViewById(rootView, id);
            if (upKey == null) {
                break missingId;
          
        }
            // The root is cast to RelativeLayout only after all five children are found. A
            // different root type throws a ClassCastException here.
            return new ViewGamekeyDirectionkeyBinding((RelativeLayout) rootView, center, downKey,
                    leftKey, rightKey, upKey);
    }
            // The resource name of id goes into the message, for example the ID's
            // package:type/entry form.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
