/*
 * Wraps the pop_debug_info layout, a FrameLayout root holding three TextViews: content,
 * mobileLowPicMod and testSpeed. Both inflate overloads inflate the layout, add it to a parent
 * only when asked, and pass the root to bind. bind resolves the three views in that order and
 * throws a NullPointerException naming the first id it cannot find. The constructor takes
 * rootLayout between mobileLowPicMod and testSpeed, and bind fills that slot with the same root
 * object it passes as rootView.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class PopDebugInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView mobileLowPicMod;

    /**
     * Same FrameLayout as rootView, because bind passes the root in both positions.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView testSpeed;

    public PopDebugInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
            @NonNull TextView mobileLowPicMod, @NonNull FrameLayout rootLayout,
            @NonNull TextView testSpeed) {
        this.rootView = rootView;
        this.content = content;
        this.mobileLowPicMod = mobileLowPicMod;
        this.rootLayout = rootLayout;
        this.testSpeed = testSpeed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without parent layout params; it must be added to a container
        // before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so the inflater returns the layout root and bind can work
        // on it directly.
        View root = inflater.inflate(R.layout.pop_debug_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDebugInfoBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the break leaves it on the failing view. For
        // example, with content present but mobileLowPicMod absent, id is R.id.mobileLowPicMod,
        // testSpeed is never searched, and that name goes into the message.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.mobileLowPicMod;
            TextView mobileLowPicMod = ViewBindings.findChildViewById(rootView, id);
            if (mobileLowPicMod == null) {
                break missingId;
            }

            id = R.id.testSpeed;
            TextView testSpeed = ViewBindings.findChildViewById(rootView, id);
            if (testSpeed == null) {
                break missingId;
            }

            // Argument order matches the constructor: the second cast root lands in rootLayout,
            // fourth, and testSpeed comes last. A root that is not a FrameLayout throws
            // ClassCastException here.
            return new PopDebugInfoBinding((FrameLayout) rootView, content, mobileLowPicMod,
                    (FrameLayout) rootView, testSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
