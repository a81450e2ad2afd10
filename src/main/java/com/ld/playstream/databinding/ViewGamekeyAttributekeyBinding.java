/*
 * Binds view_gamekey_attributekey: a ConstraintLayout root with two ImageViews and an
 * AppCompatTextView. inflate creates the hierarchy and passes its root to bind. bind resolves each
 * child by ID and throws a NullPointerException naming the first one absent. The constructor
 * performs no checks of its own.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;

public final class ViewGamekeyAttributekeyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView keyImage;

    @NonNull
    public final AppCompatTextView descText;

    public ViewGamekeyAttributekeyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull ImageView keyImage,
            @NonNull AppCompatTextView descText) {
        this.root = rootView;
        this.background = background;
        this.keyImage = keyImage;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGamekeyAttributekeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGamekeyAttributekeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind receives this layout's root, not the
        // parent. The parent is attached only if requested, and then it must not be null.
        View root = inflater.inflate(R.layout.view_gamekey_attributekey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGamekeyAttributekeyBinding bind(@NonNull View rootView) {
        int id;
        // The IDs are searched only below rootView, so the same IDs used in another layout do not
        // interfere. The lookup order background, keyImage, descText decides which ID a failure
        // reports.
        missingId: {
            id = R.id.iv_background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_keyImg;
            ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
            if (keyImage == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
          
        }
            // The root is cast to ConstraintLayout, so a layout with a different root type throws
            // a ClassCastException at this point.
            return new ViewGamekeyAttributekeyBinding((ConstraintLayout) rootView, background,
                    keyImage, descText);
    }
            // Reached by a break, with id left on the missing child's ID.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
