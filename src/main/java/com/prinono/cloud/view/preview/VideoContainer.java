package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ld.playstream.databinding.VideoContainerBinding;

/** Holds one player's video, the snapshot shown until the stream plays, and its status. */
public class VideoContainer extends FrameLayout {
    /** Which player a container shows, with its views and render settings. */
    public static class ContainerListener {
        public VideoContainerBinding binding;
        public String deviceId;
        public int playerIndex;
        public final Config config = new Config();

        public static class Config {
            public int renderMode;
        }
    }

    public static class Holder {
        public VideoContainerBinding binding;
    }

    public final VideoContainerBinding binding;
    public final ContainerListener listener = new ContainerListener();
    public final Holder holder = new Holder();

    public VideoContainer(Context context) {
        this(context, null);
    }

    public VideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VideoContainerBinding.inflate(LayoutInflater.from(context), this, true);
        listener.binding = binding;
        holder.binding = binding;
    }

    public ContainerListener bind(String deviceId, int playerIndex) {
        listener.deviceId = deviceId;
        listener.playerIndex = playerIndex;
        return listener;
    }

    public MyVideoView getVideoView() {
        return binding.videoView;
    }

    /** The first frame is in: the snapshot and the status give way to the video. */
    public void showVideo() {
        binding.snapshotImage.setVisibility(GONE);
        binding.videoStatus.showContent();
    }
}
