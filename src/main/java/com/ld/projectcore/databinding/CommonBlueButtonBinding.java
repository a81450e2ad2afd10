/*
 * View binding for the common_blue_button layout, holding a FrameLayout root around a single
 * RTextView. inflate builds the view detached, optionally adds it to parent, and passes it to
 * bind. bind returns the binding only if the button id is found, and otherwise throws a
 * NullPointerException naming the id.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.RTextView;

public final class CommonBlueButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RTextView button;

    public CommonBlueButtonBinding(@NonNull FrameLayout rootView, @NonNull RTextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBlueButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBlueButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the attaching below is the only place the view is
        // added; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.common_blue_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBlueButtonBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any failure always reports the button id.
        missingId: {
            id = R.id.button;
            RTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast expects the layout's top element to be a FrameLayout, otherwise a
            // ClassCastException is thrown before any binding exists.
            return new CommonBlueButtonBinding((FrameLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
