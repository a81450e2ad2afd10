/*
 * A compound view. The constructor inflates vertical_icon_text_view attached to this FrameLayout,
 * then copies android:src and android:text from the XML attributes into the icon and label, which
 * callers reach through the public viewBinding.
 */
package com.ld.projectcore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.projectcore.databinding.VerticalIconTextViewBinding;

/**
 * An icon over a label (vertical_icon_text_view), set from android:src and android:text.
 */
public class VerticalIconTextView extends FrameLayout {
    /**
     * The order matters: index 0 is src and index 1 is text, as the lookups below expect.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};
    public final VerticalIconTextViewBinding viewBinding;

    public VerticalIconTextView(@NonNull Context context) {
        this(context, null);
    }

    public VerticalIconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewBinding = VerticalIconTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The icon is replaced only when src is given, so the layout's own drawable stays
        // otherwise. The text is always set, and is null when absent.
        if (a.hasValue(0)) {
            viewBinding.icon.setImageDrawable(a.getDrawable(0));
        }
        viewBinding.text.setText(a.getText(1));
        a.recycle();
    }
}
