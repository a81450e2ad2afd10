/*
 * A FrameLayout base whose constructors all lead to the four-argument one. That constructor calls
 * onCreateViewBinding with this layout as the parent and stores the result in binding. Because the
 * call happens inside the base constructor, binding is ready as soon as a subclass's super(...)
 * returns.
 */
package com.ld.projectcore.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * FrameLayout whose content comes from onCreateViewBinding, called from the constructor with this
 * layout as the parent; the subclass inflates attached to it.
 */
public abstract class BindingFrameLayout<VB extends ViewBinding> extends FrameLayout {
    protected VB binding;

    public BindingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public BindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BindingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This runs before any subclass field initializers, so an override may rely only on its
        // arguments and not on the subclass's own fields.
        binding = onCreateViewBinding(LayoutInflater.from(context), this);
    }

    public VB getBinding() {
        return binding;
    }

    public abstract VB onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent);
}
