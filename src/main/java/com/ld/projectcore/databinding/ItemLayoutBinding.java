/*
 * View binding for item_layout, with a LinearLayout root and three children: two TextViews and an
 * RTextView. inflate creates the view tree detached, optionally adds it to parent, and delegates
 * to bind. bind looks the children up in order and either returns a binding with every field set
 * or throws for the first missing id.
 */
package com.ld.projectcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.projectcore.R;
import com.ruffian.library.widget.RTextView;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final RTextView redPoint;

    public ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDesc,
                             @NonNull TextView itemName, @NonNull RTextView redPoint) {
        this.rootView = rootView;
        this.itemDesc = itemDesc;
        this.itemName = itemName;
        this.redPoint = redPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflation is always detached; attachToParent true adds the root to parent afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run item_desc, item_name, red_point; with several missing, the earliest in this
        // order is named in the exception.
        missingId: {
            id = R.id.item_desc;
            TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // red_point must be declared as an RTextView, or a compatible subclass, in the layout,
            // because the looked-up view is assigned to that type.
            id = R.id.red_point;
            RTextView redPoint = ViewBindings.findChildViewById(rootView, id);
            if (redPoint == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root cast requires a LinearLayout
            // at the top of the layout.
            return new ItemLayoutBinding((LinearLayout) rootView, itemDesc, itemName, redPoint);
        }
        // Converts the failing numeric id into its resource name so the exception points to the
        // view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
