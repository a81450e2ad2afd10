/*
 * Builds a fragment's view from a binding the subclass supplies. onCreateView calls
 * onCreateViewBinding, wraps the binding's root in a new ContentView and returns that wrapper as
 * the fragment view. onDestroyView clears both references, so the getters return null between view
 * destruction and the next onCreateView.
 */
package com.ld.projectcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ld.projectcore.view.ContentView;

/**
 * Inflates the binding from onCreateViewBinding and returns its root wrapped in a ContentView;
 * both are dropped when the view is destroyed.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    protected VB binding;
    protected ContentView contentView;

    public VB getBinding() {
        return binding;
    }

    public ContentView getContentView() {
        return contentView;
    }

    /**
     * The returned root must not be attached to container, because it is then added to the
     * ContentView and a view can have only one parent.
     */
    @NonNull
    public abstract VB onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = onCreateViewBinding(inflater, container);
        contentView = new ContentView(inflater.getContext());
        contentView.addView(binding.getRoot());
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view, for example on the back stack; clearing these
        // keeps it from holding the destroyed views.
        binding = null;
        contentView = null;
    }
}
