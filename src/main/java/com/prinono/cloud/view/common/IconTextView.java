/*
 * A button view that inflates its layout into itself. One setter shapes the container's size and
 * rounded fill, and the other styles the label. The binding exists from the constructor on, so the
 * setters can be called in any order.
 */
package com.prinono.cloud.view.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.databinding.IconTextViewBinding;

/** A rounded button with an optional icon and a label (layout icon_text_view). */
public class IconTextView extends FrameLayout {
    public IconTextViewBinding binding;

    public IconTextView(@NonNull Context context) {
        this(context, null);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout as this FrameLayout's child, which gives both setters a
        // binding.
        binding = IconTextViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Size in px (0 keeps wrap_content), corner radius in px and fill colour. */
    public void setButtonStyle(int width, int height, int radius, @ColorInt int bgColor, int unused) {
        ViewGroup.LayoutParams lp = binding.container.getLayoutParams();
        // Zero or negative sizes leave the params alone. For example, width 0 and height 40 change
        // only the height.
        if (width > 0) lp.width = width;
        if (height > 0) lp.height = height;
        // The params are set again so the new size is applied on the next layout.
        binding.container.setLayoutParams(lp);
        // A new drawable on each call replaces any background from the layout. The radius and
        // colour therefore always match the last call.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(bgColor);
        binding.container.setBackground(bg);
    }

    /** Label text (sp), its colour and padding; highLight > 0 makes it bold. */
    public void setButtonText(String text, int textSize, @ColorInt int textColor, int highLight, int padding, int stroke) {
        binding.text.setText(text);
        binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        binding.text.setTextColor(textColor);
        // Fake bold thickens the current typeface's glyphs instead of switching to a bold
        // typeface.
        binding.text.getPaint().setFakeBoldText(highLight > 0);
        // Padding goes on the container's left and right only, with none on the top or bottom and
        // none on the text itself.
        binding.container.setPadding(padding, 0, padding, 0);
    }
}
