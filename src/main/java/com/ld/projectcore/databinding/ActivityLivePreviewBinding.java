/*
 * View binding for the activity_live_preview camera screen. It exposes a ConstraintLayout root and
 * nine required child views, some from the barcode preview library and some standard widgets.
 * inflate builds the tree detached, optionally attaches it, and then calls bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all nine are present. The
 * first absent child stops the search and is named in a NullPointerException.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.ViewfinderView;
import com.ld.projectcore.R;

public final class ActivityLivePreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomMask;

    @NonNull
    public final GraphicOverlay graphicOverlay;

    @NonNull
    public final ImageView imgBack;

    /**
     * Typed as TextView, not ImageView, so only TextView methods are available through this field.
     */
    @NonNull
    public final TextView imgExit;

    @NonNull
    public final TextView imgLight;

    @NonNull
    public final ImageView imgSwitchCamera;

    @NonNull
    public final ConstraintLayout previewBox;

    @NonNull
    public final CameraSourcePreview previewView;

    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * Stores the views exactly as given and performs no lookup or null check itself, so bind is
     * the path that guarantees every field was found.
     */
    public ActivityLivePreviewBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout bottomMask, @NonNull GraphicOverlay graphicOverlay,
                                      @NonNull ImageView imgBack, @NonNull TextView imgExit, @NonNull TextView imgLight,
                                      @NonNull ImageView imgSwitchCamera, @NonNull ConstraintLayout previewBox,
                                      @NonNull CameraSourcePreview previewView, @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.graphicOverlay = graphicOverlay;
        this.imgBack = imgBack;
        this.imgExit = imgExit;
        this.imgLight = imgLight;
        this.imgSwitchCamera = imgSwitchCamera;
        this.previewBox = previewBox;
        this.previewView = previewView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added manually only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_live_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLivePreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches the views below rootView. A null result breaks out of this block
        // with id still holding the id that failed.
        missingId: {
            // Order matters for the error: if several views are missing, bottom_mask is checked
            // first and would be the one reported.
            id = R.id.bottom_mask;
            LinearLayout bottomMask = ViewBindings.findChildViewById(rootView, id);
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.graphic_overlay;
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_exit;
            TextView imgExit = ViewBindings.findChildViewById(rootView, id);
            if (imgExit == null) {
                break missingId;
            }

            id = R.id.img_light;
            TextView imgLight = ViewBindings.findChildViewById(rootView, id);
            if (imgLight == null) {
                break missingId;
            }

            id = R.id.img_switch_camera;
            ImageView imgSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitchCamera == null) {
                break missingId;
            }

            id = R.id.preview_box;
            ConstraintLayout previewBox = ViewBindings.findChildViewById(rootView, id);
            if (previewBox == null) {
                break missingId;
            }

            id = R.id.preview_view;
            CameraSourcePreview previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            // This id is referenced in camel case, unlike the snake-case ids above, and must match
            // the layout exactly as declared.
            id = R.id.viewfinderView;
            ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
            if (viewfinderView == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast requires the layout's top
            // element to be a ConstraintLayout, otherwise a ClassCastException is thrown instead.
            return new ActivityLivePreviewBinding((ConstraintLayout) rootView, bottomMask,
                    graphicOverlay, imgBack, imgExit, imgLight, imgSwitchCamera, previewBox,
                    previewView, viewfinderView);
        }
        // The message carries the full resource name of the first missing id rather than its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
