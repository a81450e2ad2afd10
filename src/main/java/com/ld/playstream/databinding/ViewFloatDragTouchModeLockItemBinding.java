/*
 * Binds the views of the view_float_drag_touch_mode_lock_item layout into typed final fields.
 * inflate builds the hierarchy from that layout resource and hands its root to bind. bind looks up
 * four required children by ID and throws a NullPointerException that names the first one it
 * cannot find. The root FrameLayout is stored twice, as root and as container, so both fields
 * refer to the same object.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ViewFloatDragTouchModeLockItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RFrameLayout unlockLayout;

    @NonNull
    public final View unlockLine;

    /**
     * Stores the views exactly as given, with no lookup or null check; only bind confirms that
     * each view is present before calling this.
     */
    public ViewFloatDragTouchModeLockItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconView, @NonNull FrameLayout container,
            @NonNull TextView titleView, @NonNull RFrameLayout unlockLayout,
            @NonNull View unlockLine) {
        this.root = rootView;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.unlockLayout = unlockLayout;
        this.unlockLine = unlockLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewFloatDragTouchModeLockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_* attributes get no parent-typed LayoutParams
        // until something adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatDragTouchModeLockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. With true, inflate would return the parent
        // instead of the new root, and bind needs the root. The parent must be non-null when
        // attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.view_float_drag_touch_mode_lock_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatDragTouchModeLockItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching. A break therefore leaves id on the
        // first child that was not found, and the code after this block reports exactly that ID.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // The root itself is the container: it is cast, not searched for. A layout whose root
            // is not a FrameLayout fails here with a ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.unlockLayoutView;
            RFrameLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockLayout == null) {
                break missingId;
            }

            id = R.id.unlockLineView;
            View unlockLine = ViewBindings.findChildViewById(rootView, id);
            if (unlockLine == null) {
                break missingId;
          
        }
            return new ViewFloatDragTouchModeLockItemBinding((FrameLayout) rootView, iconView,
                    container, titleView, unlockLayout, unlockLine);
    }
            // getResourceName turns the int ID into its package:type/entry name, so the message
            // shows which view is absent.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
