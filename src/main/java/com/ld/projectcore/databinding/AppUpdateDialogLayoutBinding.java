/*
 * View binding for app_update_dialog_layout, wrapping a FrameLayout root with a content
 * LinearLayout, a ProgressBar and three TextViews. inflate inflates detached, optionally adds the
 * root to parent, and then calls bind. bind resolves all five children in order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;

public final class AppUpdateDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView noUpdateTv;

    @NonNull
    public final TextView updateBtn;

    @NonNull
    public final TextView updateContentTv;

    public AppUpdateDialogLayoutBinding(@NonNull FrameLayout rootView,
                                        @NonNull LinearLayout contentLayout, @NonNull ProgressBar downloadProgress,
                                        @NonNull TextView noUpdateTv, @NonNull TextView updateBtn,
                                        @NonNull TextView updateContentTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.downloadProgress = downloadProgress;
        this.noUpdateTv = noUpdateTv;
        this.updateBtn = updateBtn;
        this.updateContentTv = updateContentTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens in the next step, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.app_update_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppUpdateDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips construction and goes to the error path with id
        // left at the failed lookup.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // ProgressBar lookup; a layout that declares download_progress as another view type
            // fails at runtime, because the generic lookup result is assigned to this type.
            id = R.id.download_progress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.no_update_tv;
            TextView noUpdateTv = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateTv == null) {
                break missingId;
            }

            // update_btn is typed as a TextView, so click handling is attached through the
            // ordinary View listener methods.
            id = R.id.update_btn;
            TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            id = R.id.update_content_tv;
            TextView updateContentTv = ViewBindings.findChildViewById(rootView, id);
            if (updateContentTv == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root must be a FrameLayout for
            // the cast to succeed.
            return new AppUpdateDialogLayoutBinding((FrameLayout) rootView, contentLayout,
                    downloadProgress, noUpdateTv, updateBtn, updateContentTv);
        }
        // If, for example, content_layout is present but download_progress is not, the message
        // names download_progress, since id was updated just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
