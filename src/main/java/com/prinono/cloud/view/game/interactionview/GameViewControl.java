/*
 * Inflates the panel layout into itself and keeps the binding public. The back button sets the
 * whole panel GONE, so it stops taking space and touches until a caller makes it visible again.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameViewControlBinding;

/** The mouse and view-turn settings panel of the game layer. */
public class GameViewControl extends FrameLayout {
    public final GameViewControlBinding binding;

    public GameViewControl(Context context) {
        this(context, null);
    }

    public GameViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameViewControlBinding.inflate(LayoutInflater.from(context), this, true);
        binding.back.setOnClickListener(v -> setVisibility(GONE));
    }
}
