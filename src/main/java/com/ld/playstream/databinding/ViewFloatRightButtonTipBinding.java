/*
 * Binds view_float_right_button_tip, whose RFrameLayout root holds one required TextView. inflate
 * creates the hierarchy and passes its root to bind. bind finds the TextView by ID or throws a
 * NullPointerException naming that ID. The root is stored as both root and container.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ViewFloatRightButtonTipBinding implements ViewBinding {
    @NonNull
    public final RFrameLayout root;

    @NonNull
    public final TextView menuModeTipText;

    @NonNull
    public final RFrameLayout container;

    public ViewFloatRightButtonTipBinding(@NonNull RFrameLayout rootView,
            @NonNull TextView menuModeTipText, @NonNull RFrameLayout container) {
        this.root = rootView;
        this.menuModeTipText = menuModeTipText;
        this.container = container;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewFloatRightButtonTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatRightButtonTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is this layout's root. The
        // root is then added to parent only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_float_right_button_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatRightButtonTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menuModeTipTextView;
            // This is the only child lookup, so a failed bind always reports
            // R.id.menuModeTipTextView.
            TextView menuModeTipText = ViewBindings.findChildViewById(rootView, id);
            if (menuModeTipText == null) {
                break missingId;
            }

            // container is the same object as root. A root that is not an RFrameLayout throws a
            // ClassCastException here.
            RFrameLayout container = (RFrameLayout) rootView;

            return new ViewFloatRightButtonTipBinding((RFrameLayout) rootView, menuModeTipText, container);
        }
        // Builds the error text from the resource name of the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
