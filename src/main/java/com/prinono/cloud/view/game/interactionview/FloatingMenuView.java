/*
 * Inflates the floating menu button's layout into itself and keeps the binding public for callers.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameMenuFloatingViewBinding;

/** The floating button that opens the game menu. */
public class FloatingMenuView extends FrameLayout {
    public final GameMenuFloatingViewBinding binding;

    public FloatingMenuView(Context context) {
        this(context, null);
    }

    public FloatingMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameMenuFloatingViewBinding.inflate(LayoutInflater.from(context), this, true);
        // A tap on the drag icon becomes a click on this whole view, so a listener set on
        // FloatingMenuView, such as InteractionView's toggleMenu, receives it.
        binding.dragIcon.setOnClickListener(v -> performClick());
    }
}
