/*
 * The standard title bar. The BindingFrameLayout constructor inflates toolbar_base attached to
 * this layout, and each BaseToolbar accessor returns the matching view from that binding. Callers
 * can therefore set up the back button, title and right-side controls without knowing the layout.
 */
package com.ld.projectcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.projectcore.databinding.ToolbarBaseBinding;

/**
 * The app's standard title bar (toolbar_base), put in LDFragmentActivity's header for each
 * LDFragment.
 */
public class WJToolbar extends BaseToolbar<ToolbarBaseBinding> {
    public WJToolbar(@NonNull Context context) {
        super(context);
    }

    public WJToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WJToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ToolbarBaseBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The views are attached here, so they are already children of this toolbar when the
        // binding is returned.
        return ToolbarBaseBinding.inflate(inflater, parent, true);
    }

    @Override
    public ImageButton getBackButton() {
        // binding is assigned in the base constructor, so these accessors work as soon as
        // construction ends.
        return binding.backButton;
    }

    @Override
    public ImageButton getRightButton() {
        return binding.rightButton;
    }

    @Override
    public TextView getRightText() {
        return binding.rightText;
    }

    @Override
    public TextView getTitleText() {
        return binding.titleText;
    }

    @Override
    public void setTitle(String title) {
        // This changes only the text; styling goes through getTitleText.
        binding.titleText.setText(title);
    }
}
