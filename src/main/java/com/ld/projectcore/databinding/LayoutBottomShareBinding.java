/*
 * View binding for layout_bottom_share. The root is an RLinearLayout holding two RLinearLayout
 * share rows and a title TextView. inflate inflates detached, optionally attaches the root, and
 * passes it to bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned binding is always complete.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutBottomShareBinding implements ViewBinding {
    /**
     * The root is typed as RLinearLayout, so getRoot exposes that type directly rather than a
     * plain LinearLayout.
     */
    @NonNull
    public final RLinearLayout rootView;

    @NonNull
    public final RLinearLayout shareQq;

    @NonNull
    public final RLinearLayout shareWx;

    @NonNull
    public final TextView title;

    public LayoutBottomShareBinding(@NonNull RLinearLayout rootView,
                                    @NonNull RLinearLayout shareQq, @NonNull RLinearLayout shareWx,
                                    @NonNull TextView title) {
        this.rootView = rootView;
        this.shareQq = shareQq;
        this.shareWx = shareWx;
        this.title = title;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomShareBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; when attachToParent is true it is
        // added below, so parent must be non-null then.
        View root = inflater.inflate(R.layout.layout_bottom_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // share_qq is checked first, then share_wx, then title; this order decides which id
            // the exception names when more than one is missing.
            id = R.id.share_qq;
            RLinearLayout shareQq = ViewBindings.findChildViewById(rootView, id);
            if (shareQq == null) {
                break missingId;
            }

            id = R.id.share_wx;
            RLinearLayout shareWx = ViewBindings.findChildViewById(rootView, id);
            if (shareWx == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's top element is an RLinearLayout, otherwise
            // ClassCastException is thrown.
            return new LayoutBottomShareBinding((RLinearLayout) rootView, shareQq, shareWx, title);
        }
        // getResourceName gives the full resource name of the id left in id after the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
