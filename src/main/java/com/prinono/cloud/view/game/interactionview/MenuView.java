package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameMenuViewBinding;

/** The game menu: keys, gestures, settings, full screen and quit; InteractionView handles its clicks. */
public class MenuView extends FrameLayout {
    public final GameMenuViewBinding binding;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameMenuViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
