/*
 * Plays one video, named by a URL in the fragment arguments, under a custom header that is resized
 * to the status bar height. onCreate reads the arguments and onViewCreated lays out the header,
 * builds an ExoPlayer that reads through the PlayerCache cache and starts playback. A player
 * listener logs start and end analytics, submits a medal once per playthrough from query
 * parameters of the same URL, and at the end either pins the controller on screen or finishes the
 * guide. The showController flag drives the back button, the controller and the end-of-video path
 * alike, and onDestroyView releases the player.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;
import app.util.KeyboardUtils2;
import app.retry.RxHelper;
import app.player.util.PlayerCache;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.velvalin.VelvaLinManager;
import analytics.Analytics;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.ld.playstream.databinding.FragmentSimpleVideoViewBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.ContentView;
import com.ld.projectcore.view.WJToolbar;

import java.util.HashMap;

public class SimpleVideoViewFragment extends LDFragment<FragmentSimpleVideoViewBinding> {
    /**
     * Created in onViewCreated and released in onDestroyView, so it is null before the view
     * exists.
     */
    public ExoPlayer player;
    public String url;
    public String videoId;
    /**
     * When false the controller is hidden, and both the back button and the end of playback call
     * finishGuide instead of closing the activity; it defaults to true if the argument is absent.
     */
    public boolean showController = true;
    public int topInset;

    @Override
    public WJToolbar getToolBar() {
        return null;
    }

    @Override
    public boolean isSetupStatusBar() {
        return false;
    }

    @Override
    public FragmentSimpleVideoViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSimpleVideoViewBinding.inflate(inflater);
    }

    /**
     * Example: at 3 px per dp, 44dp is 132px, so a 72px status bar gives a 204px header with 72px
     * top padding.
     */
    public final void setupPlayerLayout() {
        final ViewGroup.LayoutParams layoutParams = binding.header.getLayoutParams();
        topInset = ScreenUtils.getStatusBarHeight(getActivity());
        // Toolbar is 44dp tall plus the top inset, which is applied as padding
        layoutParams.height = (int) (DensityUtils2.dp2px(getActivity(), 44f) + topInset);
        binding.header.setPadding(0, topInset, 0, 0);
        // The same layoutParams object is captured here and edited again on each later viewport
        // metrics change.
        contentView.setOnViewportMetricsChangeListener(metrics -> applyViewportMetrics(layoutParams, metrics));
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * setLayoutParams hands the edited params back to the header so that the new height takes
     * effect.
     */
    private void applyViewportMetrics(ViewGroup.LayoutParams layoutParams, ContentView.ViewportMetrics viewportMetrics) {
        topInset = viewportMetrics.statusBarHeight;
        layoutParams.height = (int) (DensityUtils2.dp2px(getActivity(), 44f) + topInset);
        binding.header.setPadding(0, topInset, 0, 0);
        binding.header.setLayoutParams(layoutParams);
        binding.header.requestLayout();
    }

    private void onBackClick(View view) {
        if (showController) {
            activity.finish();
        } else {
            VelvaLinManager.getInstance().finishGuide();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present, and url must be set, because it is parsed as a Uri before
        // playback starts.
        url = getArguments().getString("url");
        videoId = getArguments().getString("videoId");
        showController = getArguments().getBoolean("showController", true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupPlayerLayout();
        KeyboardUtils2.hideKeyboard(activity);

        player = new ExoPlayer.Builder(activity).build();

        // Reads from the cache returned by PlayerCache and fetches any data it lacks over HTTP.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(PlayerCache.getCache())
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());

        MediaItem mediaItem = new MediaItem
                .Builder()
                .setUri(Uri.parse(url))
                .setMediaId(url)
                .build();
        ProgressiveMediaSource mediaSource2 = new ProgressiveMediaSource
                .Factory(cacheDataSourceFactory)
                .createMediaSource(mediaItem);

        // The controller hides 2.5 seconds after it is shown, and with auto-show off it appears
        // only on a tap.
        binding.videoView.setControllerShowTimeoutMs(2500);
        binding.videoView.setControllerAutoShow(false);
        binding.videoView.setUseController(showController);
        binding.videoView.setPlayer(player);
        player.addListener(new Player.Listener() {
            // Kept per listener, so each onViewCreated starts with a fresh flag.
            private boolean startSent;

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == ExoPlayer.STATE_READY) {
                    // Restores the 2.5-second timeout after the end of playback set it to 0 for a
                    // replay.
                    binding.videoView.setControllerShowTimeoutMs(2500);
                    // The start event and medal are sent only on the first ready state.
                    if (startSent) {
                        return;
                    }
                    startSent = true;
                    Analytics.getInstance().logEvent("video_play_start", new HashMap<String, String>() {{
                        put("videoId", videoId);
                    }});
                    // Missing medal parameters come back as null and are passed on as null.
                    Uri uri = Uri.parse(url);
                    String medaltype = uri.getQueryParameter("medaltype");
                    String medallanguage = uri.getQueryParameter("medallanguage");
                    String studyid = uri.getQueryParameter("studyid");
                    // The result is only observed by ApiObserver; playback does not wait for it.
                    ApiClient.getInstance().submitMedal(medaltype, medallanguage, studyid)
                            .compose(RxHelper.schedulers())
                            .subscribe(new ApiObserver());
                } else if (playbackState == ExoPlayer.STATE_ENDED) {
                    // A replay after the end is a new start.
                    startSent = false;
                    Analytics.getInstance().logEvent("video_play_end", new HashMap<String, String>() {{
                        put("videoId", videoId);
                    }});
                    if (showController) {
                        // A timeout of 0 keeps the controller on screen until the user replays.
                        binding.videoView.setControllerShowTimeoutMs(0);
                        binding.videoView.showController();
                    } else {
                        VelvaLinManager.getInstance().finishGuide();
                    }
                }
            }
        });
        // The listener is added before prepare so that the first ready state is not missed.
        player.setMediaSource(mediaSource2);
        player.prepare();
        player.play();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils2.hideKeyboard(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After release the player cannot be used again; a recreated view builds a new one.
        player.stop();
        player.release();
    }
}
