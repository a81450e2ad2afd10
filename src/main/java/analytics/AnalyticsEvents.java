/*
 * Collects static callback entry points for playback, audio, video, loading and DRM events. Each
 * takes a listener plus the event's data and returns without touching any argument. No state is
 * kept and no method calls another, so calls can be made in any order, from any thread, any number
 * of times, with identical results. Deprecated legacy variants sit beside newer ones whose
 * arguments are narrower or shaped differently; since both kinds are empty, routing an event to
 * either has the same outcome. Null is never checked, so only the parameter types restrain
 * callers.
 */
package analytics;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

/**
 * Empty analytics event handlers.
 */
public final class AnalyticsEvents {

    /**
     * decoderReuseEvaluation may be null per its annotation; the empty body reads neither it nor
     * format, so null and non-null values lead to the same no-op.
     */
    public static void onAudioInputFormatChanged(
            b_2 listener,
            b_2.a_2 eventTimes,
            v_2 format,
            @Nullable h_2 decoderReuseEvaluation) {
    }

    /**
     * The exception is neither rethrown nor recorded, so a caller's error handling continues
     * exactly as if this call were absent.
     */
    public static void onAudioSinkError(b_2 listener, b_2.a_2 eventTimes, Exception exception) {
    }

    /**
     * output is typed as Object so any render target fits; renderTimeMs is accepted without range
     * checks.
     */
    public static void onRenderedFirstFrame(b_2 listener, b_2.a_2 eventTimes, Object output, long renderTimeMs) {
    }

    /**
     * decoderName is not matched against any earlier initialization call, so a release with no
     * matching initialization is accepted.
     */
    public static void onAudioDecoderReleased(
            b_2 listener, b_2.a_2 eventTimes, String decoderName) {
    }

    /**
     * Legacy decoder-initialized callback carrying one timestamp; the newer method below adds
     * initializationDurationMs, and both bodies are equally empty.
     */
    @Deprecated
    public static void onAudioDecoderInitializedLegacy(
            b_2 listener,
            b_2.a_2 eventTimes,
            String decoderName,
            long initializedTimestampMs) {
    }

    public static void onAudioDecoderInitialized(
            b_2 listener,
            b_2.a_2 eventTimes,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {
    }

    public static void onSkipSilenceChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean skip) {
    }

    /**
     * Legacy form that combines playWhenReady and state in one call; the split versions are
     * onPlayWhenReadyChanged, which takes a reason, and onPlaybackStateChanged, which takes the
     * state alone.
     */
    @Deprecated
    public static void onPlayerStateChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean playWhenReady, int state) {
    }

    /**
     * Unlike its neighbours it takes the player and a batch of events rather than eventTimes; the
     * batch is not iterated.
     */
    public static void onEvents(
            b_2 listener, an_2 player, b_2.b_3 events) {
    }

    @Deprecated
    public static void onDrmSessionAcquiredLegacy(b_2 listener, b_2.a_2 eventTimes) {
    }

    public static void onRepeatModeChanged(
            b_2 listener, b_2.a_2 eventTimes, int repeatMode) {
    }

    /**
     * bufferSize, bufferSizeMs and elapsedSinceLastFeedMs are not validated, so zero or negative
     * values pass silently.
     */
    public static void onAudioUnderrun(
            b_2 listener,
            b_2.a_2 eventTimes,
            int bufferSize,
            long bufferSizeMs,
            long elapsedSinceLastFeedMs) {
    }

    /**
     * Legacy form keyed by trackType that covers both audio and video disabling; the dedicated
     * onAudioDisabled and onVideoDisabled take only decoderCounters.
     */
    @Deprecated
    public static void onDecoderDisabledLegacy(
            b_2 listener, b_2.a_2 eventTimes, int trackType, e decoderCounters) {
    }

    public static void onAudioDisabled(
            b_2 listener, b_2.a_2 eventTimes, e decoderCounters) {
    }

    /**
     * First of four load callbacks (started, completed, canceled, error) that share loadEventInfo
     * and mediaLoadData; none of them pairs or tracks loads, so an unmatched start or end is
     * accepted.
     */
    public static void onLoadStarted(
            b_2 listener,
            b_2.a_2 eventTimes,
            j loadEventInfo,
            m mediaLoadData) {
    }

    @Deprecated
    public static void onAudioInputFormatChangedLegacy(
            b_2 listener, b_2.a_2 eventTimes, v_2 format) {
    }

    /**
     * Video counterpart of onAudioInputFormatChanged, with the same nullable
     * decoderReuseEvaluation.
     */
    public static void onVideoInputFormatChanged(
            b_2 listener,
            b_2.a_2 eventTimes,
            v_2 format,
            @Nullable h_2 decoderReuseEvaluation) {
    }

    public static void onVideoCodecError(
            b_2 listener, b_2.a_2 eventTimes, Exception exception) {
    }

    public static void onVideoDecoderReleased(
            b_2 listener, b_2.a_2 eventTimes, String decoderName) {
    }

    @Deprecated
    public static void onVideoDecoderInitializedLegacy(
            b_2 listener,
            b_2.a_2 eventTimes,
            String decoderName,
            long initializedTimestampMs) {
    }

    public static void onVideoDecoderInitialized(
            b_2 listener,
            b_2.a_2 eventTimes,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {
    }

    public static void onLoadingChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean isLoading) {
    }

    public static void onPlayWhenReadyChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean playWhenReady, int reason) {
    }

    @Deprecated
    public static void onPlaybackChangedLegacy(b_2 listener, b_2.a_2 eventTimes) {
    }

    public static void onPlaybackStateChanged(b_2 listener, b_2.a_2 eventTimes, int state) {
    }

    public static void onVideoDisabled(b_2 listener, b_2.a_2 eventTimes, e decoderCounters) {
    }

    @Deprecated
    public static void onPlayerReleasedLegacy(b_2 listener, b_2.a_2 eventTimes) {
    }

    public static void onLoadCompleted(
            b_2 listener,
            b_2.a_2 eventTimes,
            j loadEventInfo,
            m mediaLoadData) {
    }

    /**
     * volume is a float with no clamping, so any value is accepted.
     */
    public static void onVolumeChanged(b_2 listener, b_2.a_2 eventTimes, float volume) {
    }

    public static void onDrmSessionManagerError(
            b_2 listener, b_2.a_2 eventTimes, Exception exception) {
    }

    public static void onAudioSessionIdChanged(
            b_2 listener, b_2.a_2 eventTimes, int audioSessionId) {
    }

    public static void onIsPlayingChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean isPlaying) {
    }

    /**
     * Current form carries width and height only; the deprecated variant below also takes
     * unappliedRotationDegrees and pixelWidthHeightRatio.
     */
    public static void onVideoSizeChanged(
            b_2 listener,
            b_2.a_2 eventTimes,
            int width,
            int height) {
    }

    public static void onDrmKeysLoaded(b_2 listener, b_2.a_2 eventTimes) {
    }

    @Deprecated
    public static void onVideoSizeChangedLegacy(
            b_2 listener,
            b_2.a_2 eventTimes,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {
    }

    /**
     * Legacy dropped-frames callback with a single int; onDroppedVideoFrames takes droppedFrames
     * and elapsedMs instead.
     */
    @Deprecated
    public static void onDroppedVideoFramesLegacy(
            b_2 listener, b_2.a_2 eventTimes, int value) {
    }

    public static void onDroppedVideoFrames(b_2 listener, b_2.a_2 eventTimes, int droppedFrames, long elapsedMs) {
    }

    public static void onVideoEnabled(b_2 listener, b_2.a_2 eventTimes, e decoderCounters) {
    }

    /**
     * None of these values are divided or combined here, so a zero totalLoadTimeMs raises no
     * arithmetic error.
     */
    public static void onBandwidthEstimate(
            b_2 listener,
            b_2.a_2 eventTimes,
            int totalLoadTimeMs,
            long totalBytesLoaded,
            long bitrateEstimate) {
    }

    public static void onAudioCodecError(
            b_2 listener, b_2.a_2 eventTimes, Exception exception) {
    }

    @Deprecated
    public static void onDecoderEnabledLegacy(
            b_2 listener, b_2.a_2 eventTimes, int trackType, e decoderCounters) {
    }

    @Deprecated
    public static void onShuffleModeChangedLegacy(
            b_2 listener, b_2.a_2 eventTimes, boolean value) {
    }

    @Deprecated
    public static void onDecoderInputFormatChangedLegacy(
            b_2 listener,
            b_2.a_2 eventTimes,
            int trackType,
            v_2 format) {
    }

    public static void onDrmKeysRemoved(b_2 listener, b_2.a_2 eventTimes) {
    }

    /**
     * Legacy initialization event keyed by trackType; its last argument is a duration, not the
     * timestamp carried by the audio and video legacy forms.
     */
    @Deprecated
    public static void onDecoderInitializedLegacy(
            b_2 listener,
            b_2.a_2 eventTimes,
            int trackType,
            String decoderName,
            long initializationDurationMs) {
    }

    public static void onPlaybackSuppressionReasonChanged(
            b_2 listener, b_2.a_2 eventTimes, int reason) {
    }

    public static void onPositionChanged(b_2 listener, b_2.a_2 eventTimes, long value) {
    }

    public static void onShuffleModeEnabledChanged(
            b_2 listener, b_2.a_2 eventTimes, boolean shuffleModeEnabled) {
    }

    public static void onTimelineChanged(
            b_2 listener, b_2.a_2 eventTimes, long value, int reason) {
    }

    public static void onDrmKeysRestored(
            b_2 listener, b_2.a_2 eventTimes) {
    }

    /**
     * mediaItem may be null per its annotation and is not dereferenced.
     */
    public static void onMediaItemChanged(
            b_2 listener, b_2.a_2 eventTimes, @Nullable ab_2 mediaItem, int reason) {
    }

    public static void onDrmSessionAcquired(
            b_2 listener, b_2.a_2 eventTimes, int state) {
    }

    public static void onMediaMetadataChanged(
            b_2 listener, b_2.a_2 eventTimes, ac_2 mediaMetadata) {
    }

    public static void onDrmSessionReleased(b_2 listener, b_2.a_2 eventTimes) {
    }

    public static void onPlayerError(b_2 listener, b_2.a_2 eventTimes, ak_2 error) {
    }

    public static void onPlayerReleased(b_2 listener, b_2.a_2 eventTimes) {
    }

    public static void onPlaybackParametersChanged(
            b_2 listener,
            b_2.a_2 eventTimes,
            am_2 playbackParameters) {
    }

    public static void onAvailableCommandsChanged(
            b_2 listener, b_2.a_2 eventTimes, an_2.a_2 commands) {
    }

    /**
     * oldPosition and newPosition are taken but never compared, so identical positions are
     * accepted.
     */
    public static void onPositionDiscontinuity(
            b_2 listener,
            b_2.a_2 eventTimes,
            an_2.e oldPosition,
            an_2.e newPosition,
            int reason) {
    }

    public static void onAudioEnabled(
            b_2 listener, b_2.a_2 eventTimes, e decoderCounters) {
    }

    public static void onMetadataChanged(
            b_2 listener, b_2.a_2 eventTimes, a_2 metadata) {
    }

    /**
     * trackSelection uses a fully qualified type because the imported h_2 names a class in a
     * different package.
     */
    public static void onMediaLoaded(
            b_2 listener,
            b_2.a_2 eventTimes,
            ad_2 trackGroup,
            com.applovin.exoplayer2.j.h_2 trackSelection) {
    }

    public static void onLoadCanceled(
            b_2 listener,
            b_2.a_2 eventTimes,
            j loadEventInfo,
            m mediaLoadData) {
    }

    /**
     * The IOException is neither thrown nor logged, and wasCanceled changes nothing because the
     * body is empty.
     */
    public static void onLoadError(
            b_2 listener,
            b_2.a_2 eventTimes,
            j loadEventInfo,
            m mediaLoadData,
            IOException error,
            boolean wasCanceled) {
    }

    public static void onUpstreamDiscarded(
            b_2 listener, b_2.a_2 eventTimes, m mediaLoadData) {
    }

    public static void onDownstreamChanged(
            b_2 listener, b_2.a_2 eventTimes, o mediaInfo) {
    }

    /**
     * Legacy video format callback without decoderReuseEvaluation, mirroring
     * onAudioInputFormatChangedLegacy.
     */
    @Deprecated
    public static void onVideoInputFormatChangedLegacy(
            b_2 listener, b_2.a_2 eventTimes, v_2 format) {
    }
}
