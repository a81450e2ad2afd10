/*
 * Wraps the pop_action_bar_mouse layout, a FrameLayout root holding the mouse arrow, the button
 * view and its layout, a close view, and a scroll layout that holds a MouseScrollView. Both
 * inflate overloads pass through bind, which checks six child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. rootView and rootLayout refer to the
 * same FrameLayout, so either field may be used to show or hide the whole panel.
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
import com.prinono.cloud.core.control.keyboard.MouseScrollView;

public final class PopActionBarMouseBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView mouseArrowView;

    @NonNull
    public final FrameLayout mouseButtonLayout;

    @NonNull
    public final ImageView mouseButtonView;

    @NonNull
    public final FrameLayout mouseCloseView;

    @NonNull
    public final FrameLayout mouseScrollLayout;

    /**
     * Typed as the custom MouseScrollView. The generic lookup casts at assignment, so a view with
     * this id but another class fails with ClassCastException, not with the missing-view
     * exception.
     */
    @NonNull
    public final MouseScrollView mouseScrollView;

    /**
     * Same object as rootView, because the child lookup never returns the root itself.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public PopActionBarMouseBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView mouseArrowView, @NonNull FrameLayout mouseButtonLayout,
            @NonNull ImageView mouseButtonView, @NonNull FrameLayout mouseCloseView,
            @NonNull FrameLayout mouseScrollLayout, @NonNull MouseScrollView mouseScrollView,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.mouseArrowView = mouseArrowView;
        this.mouseButtonLayout = mouseButtonLayout;
        this.mouseButtonView = mouseButtonView;
        this.mouseCloseView = mouseCloseView;
        this.mouseScrollLayout = mouseScrollLayout;
        this.mouseScrollView = mouseScrollView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopActionBarMouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view with no parent layout params; the caller must add it to a
        // container before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopActionBarMouseBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed when not attaching, so the inflater can build the root's
        // layout params from it; only the attaching is left to addView below.
        View root = inflater.inflate(R.layout.pop_action_bar_mouse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopActionBarMouseBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as an early exit: any null lookup breaks to the throw after the
        // block, and success returns from inside it. Lookups run in declaration order, so if both
        // mouse_button_view and mouse_close_view were absent, only mouse_button_view would be
        // reported.
        missingId: {
            id = R.id.mouse_arrow_view;
            ImageView mouseArrowView = ViewBindings.findChildViewById(rootView, id);
            if (mouseArrowView == null) {
                break missingId;
            }

            id = R.id.mouse_button_layout;
            FrameLayout mouseButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (mouseButtonLayout == null) {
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

            id = R.id.mouse_scroll_layout;
            FrameLayout mouseScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (mouseScrollLayout == null) {
                break missingId;
            }

            id = R.id.mouse_scroll_view;
            MouseScrollView mouseScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mouseScrollView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout twice, once for rootView and once for rootLayout, so
            // a root of any other class throws ClassCastException here.
            return new PopActionBarMouseBinding((FrameLayout) rootView, mouseArrowView, mouseButtonLayout, mouseButtonView, mouseCloseView, mouseScrollLayout, mouseScrollView, (FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing child as a NullPointerException carrying the resource name, not the
        // raw integer id, so the failing layout entry is readable in a stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
