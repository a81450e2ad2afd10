/*
 * Wraps the pop_action_bar layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Both inflate overloads end in bind, which resolves the four child views
 * bar, list, next and pre by id in that order and throws on the first one it cannot find. The
 * layout root is kept twice, as rootView and rootLayout, and both fields hold the same
 * LinearLayout object.
 */
package com.ld.playstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.playstream.R;
import com.prinono.cloud.view.preview.ActionBarLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopActionBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ActionBarLayout bar;

    @NonNull
    public final RLinearLayout list;

    @NonNull
    public final RTextView next;

    @NonNull
    public final RTextView pre;

    /**
     * Same object as rootView: bind passes the root for both arguments, because
     * ViewBindings.findChildViewById searches only beneath the given view and so could not return
     * the root itself.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public PopActionBarBinding(@NonNull LinearLayout rootView, @NonNull ActionBarLayout bar,
            @NonNull RLinearLayout list, @NonNull RTextView next, @NonNull RTextView pre,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.bar = bar;
        this.list = list;
        this.next = next;
        this.pre = pre;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_* attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopActionBarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; when attachToParent is true, the root is attached afterwards by addView, and
        // bind then gets the root in either case.
        View root = inflater.inflate(R.layout.pop_action_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopActionBarBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, so a break leaves id naming the view
        // that was absent. For example, if next is missing, id is R.id.next when the block exits,
        // and the exception message ends with the full resource name of next.
        missingId: {
            id = R.id.bar;
            ActionBarLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.list;
            RLinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.next;
            RTextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.pre;
            RTextView pre = ViewBindings.findChildViewById(rootView, id);
            if (pre == null) {
                break missingId;
            }

            // The casts throw ClassCastException when the view handed to bind is not a
            // LinearLayout, such as a root taken from a different layout.
            return new PopActionBarBinding((LinearLayout) rootView, bar, list, next, pre,
                    (LinearLayout) rootView);
        }
        // Reached only through a break, so id is always the id of the first child lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
