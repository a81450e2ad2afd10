/*
 * View binding for the act_common layout. inflate builds the view tree and passes it to bind,
 * which looks up the one required FrameLayout and pairs it with the LinearLayout root. If that
 * child is absent, bind throws a NullPointerException naming the resource rather than returning a
 * partial binding.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;

public final class ActCommonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCommon;

    public ActCommonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCommon) {
        this.rootView = rootView;
        this.flCommon = flCommon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The view is always inflated detached, with parent used only to build its layout params,
        // and is then added by hand; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.act_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so that, after the break, it names the view that
            // was not found.
            id = R.id.fl_common;
            FrameLayout flCommon = ViewBindings.findChildViewById(rootView, id);
            if (flCommon == null) {
                break missingId;
            }

            return new ActCommonBinding((LinearLayout) rootView, flCommon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
