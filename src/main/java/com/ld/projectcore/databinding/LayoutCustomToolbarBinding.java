/*
 * View binding for layout_custom_toolbar, with a FrameLayout root, a back ImageButton, an
 * RTextView, a centre TextView and a right ImageButton. inflate builds the tree detached,
 * optionally attaches it, and calls bind. bind finds four children by id; the toolbar field is not
 * looked up but is the root itself. Any missing child makes bind throw a NullPointerException
 * naming it.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutCustomToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Refers to the same object as rootView when the binding comes from bind, so changes through
     * either field affect one view.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final RTextView rightText;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final ImageButton tvRight;

    public LayoutCustomToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout toolbar,
                                      @NonNull ImageButton ivBack, @NonNull RTextView rightText,
                                      @NonNull TextView tvCenter, @NonNull ImageButton tvRight) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.ivBack = ivBack;
        this.rightText = rightText;
        this.tvCenter = tvCenter;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent true adds the root to parent here, which then must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
        int id;
        // The root cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException, not the missing-id error.
        missingId: {
            // The root view doubles as the toolbar container
            FrameLayout view = (FrameLayout) rootView;

            // Only four ids are searched. With several missing, iv_back, then right_text,
            // tv_center and tv_right decide which one is reported.
            id = R.id.iv_back;
            ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.right_text;
            RTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_right;
            ImageButton tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as toolbar.
            return new LayoutCustomToolbarBinding((FrameLayout) rootView, view, ivBack, rightText,
                    tvCenter, tvRight);
        }
        // Converts the id left at the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
