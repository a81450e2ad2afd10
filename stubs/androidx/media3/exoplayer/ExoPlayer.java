// Stand-in for media3's ExoPlayer (androidx.media3 1.x, not served): a player that plays nothing but reports its states on the main thread:
// prepare() goes BUFFERING then READY, play() plays for PLAY_MS and then reports ENDED.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new StandInPlayer();
        }
    }

    final class StandInPlayer implements ExoPlayer {
        static final long PLAY_MS = 3000;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private final Runnable end = () -> {
            setPlaying(false);
            setState(STATE_ENDED);
        };
        private MediaSource source;
        private int state = STATE_IDLE;
        private boolean playWhenReady, playing;

        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void setMediaSource(MediaSource mediaSource) { source = mediaSource; }
        @Override public int getPlaybackState() { return state; }
        @Override public boolean isPlaying() { return playing; }
        @Override public boolean getPlayWhenReady() { return playWhenReady; }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            update();
        }

        @Override
        public void prepare() {
            if (source == null || state != STATE_IDLE) return;
            setState(STATE_BUFFERING);
            handler.post(() -> {
                if (state != STATE_BUFFERING) return;
                setState(STATE_READY);
                update();
            });
        }

        @Override public void play() { setPlayWhenReady(true); }
        @Override public void pause() { setPlayWhenReady(false); }

        /**
         * The position is ignored, unlike ExoPlayer, which moves playback there; here a seek only
         * restarts the fixed PLAY_MS run.
         */
        @Override
        public void seekTo(long positionMs) {
            handler.removeCallbacks(end);
            if (state == STATE_ENDED) setState(STATE_READY);
            update();
        }

        @Override
        public void stop() {
            handler.removeCallbacks(end);
            setPlaying(false);
            setState(STATE_IDLE);
        }

        @Override
        public void release() {
            stop();
            listeners.clear();
        }

        private void update() {
            boolean play = playWhenReady && state == STATE_READY;
            if (play == playing) return;
            setPlaying(play);
            // The end comes after a fixed PLAY_MS, not after the media's length as in ExoPlayer;
            // the stub never reads the media source.
            if (play) handler.postDelayed(end, PLAY_MS);
            else handler.removeCallbacks(end);
        }

        /**
         * No listener hears this change, unlike ExoPlayer, which calls onIsPlayingChanged.
         */
        private void setPlaying(boolean value) {
            if (playing == value) return;
            playing = value;
        }

        private void setState(int value) {
            if (state == value) return;
            state = value;
            for (Listener l : listeners) l.onPlaybackStateChanged(value);
        }
    }
}
