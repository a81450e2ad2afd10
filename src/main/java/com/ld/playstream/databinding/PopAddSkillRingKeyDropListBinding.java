/*
 * Wraps the pop_add_skill_ring_key_drop_list layout, whose root is an RLinearLayout holding two
 * RTextView entries, skillRingMenu and skillRingWheel. The inflate overloads inflate the layout,
 * add it to a parent only when asked, and pass the root to bind. bind resolves the menu entry
 * first and then the wheel entry, and throws a NullPointerException naming the first id it cannot
 * find. This binding has no separate root layout field; rootView is the only way to reach the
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class PopAddSkillRingKeyDropListBinding implements ViewBinding {
    /**
     * Typed as RLinearLayout rather than a framework layout, so getRoot returns that type too.
     */
    @NonNull
    public final RLinearLayout rootView;

    @NonNull
    public final RTextView skillRingMenu;

    @NonNull
    public final RTextView skillRingWheel;

    public PopAddSkillRingKeyDropListBinding(@NonNull RLinearLayout rootView,
            @NonNull RTextView skillRingMenu, @NonNull RTextView skillRingWheel) {
        this.rootView = rootView;
        this.skillRingMenu = skillRingMenu;
        this.skillRingWheel = skillRingWheel;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddSkillRingKeyDropListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root that is not attached and has no parent layout params, leaving the caller
        // to add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddSkillRingKeyDropListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root, so the value returned is the layout root itself;
        // addView below does the attaching when requested.
        View root = inflater.inflate(R.layout.pop_add_skill_ring_key_drop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddSkillRingKeyDropListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run menu then wheel; if both ids were absent, id would still hold
        // R.id.skill_ring_menu at the break, and only that name would appear in the message.
        missingId: {
            id = R.id.skill_ring_menu;
            RTextView skillRingMenu = ViewBindings.findChildViewById(rootView, id);
            if (skillRingMenu == null) {
                break missingId;
            }

            id = R.id.skill_ring_wheel;
            RTextView skillRingWheel = ViewBindings.findChildViewById(rootView, id);
            if (skillRingWheel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not an
            // RLinearLayout.
            return new PopAddSkillRingKeyDropListBinding((RLinearLayout) rootView, skillRingMenu,
                    skillRingWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
