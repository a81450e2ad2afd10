package com.ld.projectcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ld.projectcore.view.ContentView;

/**
 * Inflates the binding from onCreateViewBinding in onCreate and shows its root inside a
 * ContentView, which reports viewport insets and raw input events.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB binding;
    protected ContentView contentView;

    public VB getBinding() {
        return binding;
    }

    public ContentView getContentView() {
        return contentView;
    }

    @NonNull
    public abstract VB onCreateViewBinding(@NonNull LayoutInflater inflater);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = onCreateViewBinding(getLayoutInflater());
        contentView = new ContentView(this);
        contentView.addView(binding.getRoot());
        setContentView(contentView);
    }
}
