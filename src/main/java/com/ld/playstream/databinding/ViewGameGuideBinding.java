/*
 * Binds view_game_guide: an RLinearLayout root with an RCheckBox and two RTextViews. inflate
 * builds the layout and gives its root to bind. bind looks up the three children by ID and throws
 * a NullPointerException naming the first one missing. The root is exposed both as root and as
 * container.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ViewGameGuideBinding implements ViewBinding {
    @NonNull
    public final RLinearLayout root;

    @NonNull
    public final RCheckBox checkBox;

    @NonNull
    public final RLinearLayout container;

    @NonNull
    public final RTextView closeText;

    @NonNull
    public final RTextView contentText;

    public ViewGameGuideBinding(@NonNull RLinearLayout rootView, @NonNull RCheckBox checkBox,
            @NonNull RLinearLayout container, @NonNull RTextView closeText,
            @NonNull RTextView contentText) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.container = container;
        this.closeText = closeText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the inflated root rather than parent. addView
        // follows only on request, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.view_game_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is: checkbox, then the cast of the root to container, then the close text
            // and the content text. If several views are missing, this order decides which ID the
            // error names.
            id = R.id.ckb;
            RCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The root is cast, not searched for. A root that is not an RLinearLayout fails with a
            // ClassCastException before the text views are looked up.
            RLinearLayout container = (RLinearLayout) rootView;

            id = R.id.game_guide_close;
            RTextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.game_guide_content;
            RTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
          
        }
            return new ViewGameGuideBinding((RLinearLayout) rootView, checkBox, container, closeText,
                    contentText);
    }
            // id names the lookup that returned null, so the message identifies that view.
            String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
