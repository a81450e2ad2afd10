/*
 * Shows a scene-switch button with a scene name label. A click calls the listener's
 * onSwitchForward when a listener is set, and start makes the view visible.
 */
package com.prinono.cloud.view.game.interactionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.SwitchSceneViewBinding;

/** The button that switches the game's scene (its key layout) forward. */
public class SwitchSceneView extends FrameLayout {
    /**
     * Only onSwitchForward is called from this view; nothing here calls onSwitchBack.
     */
    public interface OnSwitchSceneListener {
        void onSwitchForward();

        void onSwitchBack();
    }

    public final SwitchSceneViewBinding binding;
    /**
     * May be null; a click then does nothing.
     */
    public OnSwitchSceneListener listener;

    public SwitchSceneView(Context context) {
        this(context, null);
    }

    public SwitchSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SwitchSceneViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.switchScene.setOnClickListener(v -> {
            if (listener != null) listener.onSwitchForward();
        });
    }

    public void setOnSwitchSceneListening(OnSwitchSceneListener listener) {
        this.listener = listener;
    }

    public void setSceneName(String name) {
        binding.sceneName.setText(name);
    }

    /** Shows the switch while a scene change runs. */
    public void start() {
        setVisibility(VISIBLE);
    }
}
