package com.ld.projectcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ld.projectcore.base.BindingFrameLayout;

/**
 * Title bar over a binding: a back button, a title, and a right button and right text that the
 * screens show as needed.
 */
public abstract class BaseToolbar<VB extends ViewBinding> extends BindingFrameLayout<VB> {
    public BaseToolbar(@NonNull Context context) {
        super(context);
    }

    public BaseToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract ImageButton getBackButton();

    public abstract ImageButton getRightButton();

    public abstract TextView getRightText();

    public abstract TextView getTitleText();

    public abstract void setTitle(String title);
}
