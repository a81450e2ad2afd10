/*
 * Watches system settings and reports the music-stream volume to a listener as a float computed by
 * volumeCalculator. register() reads and reports the current value before subscribing, so the
 * listener gets an initial value. After that, onChange recomputes it on every settings change and
 * notifies only when it differs from lastVolume, the one piece of state the methods share. Call
 * unregister() to stop the callbacks.
 */
package app.volume;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VolumeObserver extends ContentObserver {
    public final @NonNull Context context;
    public final @NonNull AudioManager audioManager;
    public final RoomListener volumeCalculator;
    public final StringCallback listener;
    /**
     * Last value passed to the listener, 0f until register() seeds it.
     */
    public float lastVolume;

    public VolumeObserver(@Nullable Handler handler,
                          @NonNull Context context,
                          RoomListener volumeCalculator,
                          StringCallback listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCalculator = volumeCalculator;
        this.listener = listener;
    }

    /**
     * The scale of the result is whatever volumeCalculator returns for the current and max
     * STREAM_MUSIC volumes.
     */
    public final float getVolumeRatio() {
        final int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volumeCalculator.calculate(volume, maxVolume);
    }

    /**
     * Exact float comparison, so any difference, however small, counts as a change.
     */
    public final boolean hasChanged(float newVolume) {
        return newVolume != lastVolume;
    }

    public final void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void register() {
        lastVolume = getVolumeRatio();
        notifyListener();
        ContentResolver contentResolver = context.getContentResolver();
        // With notifyForDescendants true, a change to any Settings.System entry fires onChange,
        // not just volume changes, so onChange must filter with hasChanged.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        final float volume = getVolumeRatio();
        // Skips notification when unrelated settings changed and the computed value is the same.
        if (hasChanged(volume)) {
            lastVolume = volume;
            notifyListener();
        }
    }
}
