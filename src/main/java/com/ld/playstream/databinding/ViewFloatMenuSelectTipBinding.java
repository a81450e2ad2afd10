/*
 * Binds view_float_menu_select_tip: a ConstraintLayout root containing a Guideline and an
 * RTextView. inflate creates the hierarchy and hands its root to bind. bind looks up the two
 * children by ID and throws a NullPointerException naming the first one missing. The root is kept
 * both as root and as container.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class ViewFloatMenuSelectTipBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline line;

    @NonNull
    public final RTextView menuSelectTipText;

    @NonNull
    public final ConstraintLayout container;

    public ViewFloatMenuSelectTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline line, @NonNull RTextView menuSelectTipText,
            @NonNull ConstraintLayout container) {
        this.root = rootView;
        this.line = line;
        this.menuSelectTipText = menuSelectTipText;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewFloatMenuSelectTipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout parameters stay unresolved until a container adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatMenuSelectTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attach set to false so that inflate returns the new root for bind. addView runs
        // only when the caller asks for it, and the parent must be non-null then.
        View root = inflater.inflate(R.layout.view_float_menu_select_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatMenuSelectTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The Guideline is required like any other child, although it draws nothing. A layout
            // without R.id.line fails to bind.
            id = R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.menuSelectTipTextView;
            RTextView menuSelectTipText = ViewBindings.findChildViewById(rootView, id);
            if (menuSelectTipText == null) {
                break missingId;
            }

            // container is the root itself, cast to ConstraintLayout. A different root type fails
            // with a ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ViewFloatMenuSelectTipBinding((ConstraintLayout) rootView, line, menuSelectTipText, container);
        }
        // id still holds the lookup that returned null, so the resource name in the message points
        // at that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
