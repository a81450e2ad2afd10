/*
 * View binding for the base_dialog layout, pairing a FrameLayout root with a close ImageView and a
 * content FrameLayout. inflate creates the tree detached and hands it to bind. bind returns a
 * complete binding or throws a NullPointerException naming the missing id.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;

public final class BaseDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final FrameLayout contentView;

    public BaseDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeDialog,
                             @NonNull FrameLayout contentView) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflation never attaches the view itself; attaching is done below only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.base_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // close_dialog is checked before content_view, so if both are missing close_dialog is
            // the one reported.
            id = R.id.close_dialog;
            ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // FrameLayout.
            return new BaseDialogBinding((FrameLayout) rootView, closeDialog, contentView);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
