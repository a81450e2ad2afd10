/*
 * Wraps the pop_add_padkey_guide layout, a FrameLayout root with one RTextView, content. Both
 * inflate paths end in bind, which resolves content beneath the root and throws a
 * NullPointerException naming the resource if it is absent; the class has the same shape as the
 * key guide binding but is tied to its own layout.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RTextView;

public final class PopAddPadkeyGuideBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found by id search below the root, never the root itself.
     */
    @NonNull
    public final RTextView content;

    public PopAddPadkeyGuideBinding(@NonNull FrameLayout rootView, @NonNull RTextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddPadkeyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root with no parent layout params, so the caller chooses where to add
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddPadkeyGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false for the inflater so it returns the layout root; when requested,
        // addView attaches that root afterwards.
        View root = inflater.inflate(R.layout.pop_add_padkey_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddPadkeyGuideBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id set to R.id.content, the only id checked, so the message after the
        // block names content.
        missingId: {
            id = R.id.content;
            RTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another class throws
            // ClassCastException here rather than the missing-view exception.
            return new PopAddPadkeyGuideBinding((FrameLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
