/*
 * Binds view_gamekey_hidekey: a ConstraintLayout root with two ImageViews and an
 * AppCompatTextView. inflate creates the hierarchy and passes its root to bind. bind looks up each
 * child by ID and throws a NullPointerException naming the first one missing. The field names and
 * IDs match those of the attribute-key binding, but they resolve against this layout's own views.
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

public final class ViewGamekeyHidekeyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView keyImage;

    @NonNull
    public final AppCompatTextView descText;

    public ViewGamekeyHidekeyBinding(@NonNull ConstraintLayout rootView,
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
    public static ViewGamekeyHidekeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGamekeyHidekeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attach set to false so that inflate returns the root, not the parent. addView
        // happens only on request, with a non-null parent.
        View root = inflater.inflate(R.layout.view_gamekey_hidekey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGamekeyHidekeyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search is limited to rootView's descendants, so iv_background, iv_keyImg and
            // tv_desc resolve to this layout's views. That order sets which ID a failure names.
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
            // The root is cast, not looked up; a non-ConstraintLayout root throws a
            // ClassCastException.
            return new ViewGamekeyHidekeyBinding((ConstraintLayout) rootView, background, keyImage,
                    descText);
    }
            // id still holds the ID whose lookup returned null.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
