/*
 * Inflates the guide layout into itself. Pressing close, or calling finish directly, hides the
 * view and then tells the optional listener.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.GameKeyGuideViewBinding;

/** The key guide over the game; closing it tells the listener. */
public class GameKeyGuideView extends FrameLayout {
    public interface GuideListener {
        void onGuideFinished();
    }

    public final GameKeyGuideViewBinding binding;
    public GuideListener listener;

    public GameKeyGuideView(Context context) {
        this(context, null);
    }

    public GameKeyGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = GameKeyGuideViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.close.setOnClickListener(v -> finish());
    }

    public void setGuideListener(GuideListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing guards against repeats: each call hides the view again and notifies the listener
     * again, so a second finish gives a second onGuideFinished.
     */
    public void finish() {
        setVisibility(GONE);
        if (listener != null) listener.onGuideFinished();
    }
}
