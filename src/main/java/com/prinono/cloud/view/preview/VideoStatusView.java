/*
 * Each show method goes through showStatus, which makes the view visible, sets the text, hides the
 * button and may schedule hideTask. showContent hides the view and cancels any pending hide. The
 * icon argument is passed along but no view uses it.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.ViewVideoStatusBinding;

/** Loading, message and error states over a video; hidden while the video plays. */
public class VideoStatusView extends FrameLayout {
    public final ViewVideoStatusBinding binding;
    /**
     * One shared Runnable, so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable hideTask = this::showContent;

    public VideoStatusView(Context context) {
        this(context, null);
    }

    public VideoStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewVideoStatusBinding.inflate(LayoutInflater.from(context), this, true);
        binding.button.setVisibility(GONE);
    }

    public void showContent() {
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }

    /** Shows text; a positive duration hides it again after that many ms. */
    public void showStatus(String text, int icon, long duration) {
        // Drops the earlier timer; e.g. a 3000 ms message followed one second later by an error
        // with duration 0 stays up.
        removeCallbacks(hideTask);
        setVisibility(VISIBLE);
        binding.text.setText(text);
        binding.button.setVisibility(GONE);
        if (duration > 0) postDelayed(hideTask, duration);
    }

    public void showLoading(String text, int icon, long duration) {
        showStatus(text, icon, duration);
    }

    public void showMessage(String text, long duration) {
        showStatus(text, 0, duration);
    }

    public void showError(String text, String button, int icon, long duration, View.OnClickListener onButton) {
        showStatus(text, icon, duration);
        // The button is set after showStatus, which would otherwise hide it again.
        binding.button.setText(button);
        binding.button.setVisibility(VISIBLE);
        binding.button.setOnClickListener(onButton);
    }
}
