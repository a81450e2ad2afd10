/*
 * Wraps the pop_action_mouse_win layout, a FrameLayout root with four children: arrow, button and
 * scroll image views and a close FrameLayout. Inflation always ends in bind, which looks the
 * children up in that order and throws a NullPointerException naming the first id it cannot find.
 * Unlike the other mouse action bar binding, the scroll view here is a plain ImageView and there
 * is no button or scroll wrapper layout. rootView and rootLayout are the same object.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopActionMouseWinBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView mouseArrowView;

    @NonNull
    public final ImageView mouseButtonView;

    @NonNull
    public final FrameLayout mouseCloseView;

    /**
     * A plain ImageView under the same mouse_scroll_view id that the other mouse binding resolves
     * as MouseScrollView; each binding casts to its own layout's type.
     */
    @NonNull
    public final ImageView mouseScrollView;

    /**
     * Same FrameLayout as rootView, supplied by bind from the root argument.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public PopActionMouseWinBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView mouseArrowView, @NonNull ImageView mouseButtonView,
            @NonNull FrameLayout mouseCloseView, @NonNull ImageView mouseScrollView,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.mouseArrowView = mouseArrowView;
        this.mouseButtonView = mouseButtonView;
        this.mouseCloseView = mouseCloseView;
        this.mouseScrollView = mouseScrollView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopActionMouseWinBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root without parent layout params; adding it to a container is
        // left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopActionMouseWinBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always deferred here, so the value returned is the layout root and can go
        // straight into bind.
        View root = inflater.inflate(R.layout.pop_action_mouse_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopActionMouseWinBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and never reset, so when the block is left by break it
        // still holds the id that failed; with mouse_close_view absent, the message carries that
        // name and the scroll view is never searched.
        missingId: {
            id = R.id.mouse_arrow_view;
            ImageView mouseArrowView = ViewBindings.findChildViewById(rootView, id);
            if (mouseArrowView == null) {
                break missingId;
            }

            id = R.id.mouse_button_view;
            ImageView mouseButtonView = ViewBindings.findChildViewById(rootView, id);
            if (mouseButtonView == null) {
                break missingId;
            }

            id = R.id.mouse_close_view;
            FrameLayout mouseCloseView = ViewBindings.findChildViewById(rootView, id);
            if (mouseCloseView == null) {
                break missingId;
            }

            id = R.id.mouse_scroll_view;
            ImageView mouseScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mouseScrollView == null) {
                break missingId;
            }

            // Both root arguments are the same cast of rootView, so a root that is not a
            // FrameLayout throws ClassCastException.
            return new PopActionMouseWinBinding((FrameLayout) rootView, mouseArrowView,
                    mouseButtonView, mouseCloseView, mouseScrollView, (FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
