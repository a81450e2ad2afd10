/*
 * Binds view_float_drag_touch_resume_item into typed fields: a LinearLayout root holding two
 * ImageViews and a TextView. inflate builds the layout and passes its root to bind. bind finds the
 * three children by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. Only bind checks that the views are present; the constructor stores whatever it
 * receives.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewFloatDragTouchResumeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final ImageView dragView;

    @NonNull
    public final TextView titleView;

    public ViewFloatDragTouchResumeItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeView, @NonNull ImageView dragView,
            @NonNull TextView titleView) {
        this.root = rootView;
        this.closeView = closeView;
        this.dragView = dragView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewFloatDragTouchResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFloatDragTouchResumeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the layout root, which
        // bind needs, rather than the parent. The parent is attached afterwards only on request,
        // and it must not be null in that case.
        View root = inflater.inflate(R.layout.view_float_drag_touch_resume_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFloatDragTouchResumeItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order closeView, dragView, titleView. If two are missing, the
        // error names the earlier one, because id always holds the ID most recently searched.
        missingId: {
            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.dragView;
            ImageView dragView = ViewBindings.findChildViewById(rootView, id);
            if (dragView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
          
        }
            // The root is cast, not looked up. A layout whose root is not a LinearLayout throws a
            // ClassCastException here, even after every child was found.
            return new ViewFloatDragTouchResumeItemBinding((LinearLayout) rootView, closeView,
                    dragView, titleView);
    }
            // Reached only by a break, with id still set to the lookup that returned null.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
