/*
 * The blue button view. Its binding is inflated attached to this layout, then the constructor
 * copies android:text from the XML attributes onto the inner button; setText changes the label
 * later.
 */
package com.ld.projectcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.projectcore.base.BindingFrameLayout;
import com.ld.projectcore.databinding.CommonBlueButtonBinding;

/**
 * The app's blue action button (common_blue_button) with the label given as android:text.
 */
public class CommonBlueButton extends BindingFrameLayout<CommonBlueButtonBinding> {
    public CommonBlueButton(@NonNull Context context) {
        this(context, null);
    }

    public CommonBlueButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attribute array has a single entry, so index 0 is android:text. getText gives null
        // when the attribute is absent, which leaves the button label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.button.setText(a.getText(0));
        a.recycle();
    }

    @Override
    public CommonBlueButtonBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The root is attached here, so nothing else adds it to this layout.
        return CommonBlueButtonBinding.inflate(inflater, parent, true);
    }

    public void setText(CharSequence text) {
        binding.button.setText(text);
    }
}
