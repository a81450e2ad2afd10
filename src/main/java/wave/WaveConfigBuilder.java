package wave;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings handed to WaveView.setConfig: the waves, stroke or fill, automatic rise and the
 * background shape.
 */
public class WaveConfigBuilder {
    private int animationDuration, riseDuration, backgroundColor;
    private boolean stroke, autoRise;
    private Room backgroundDrawer;
    private Bitmap src;
    private List<WaveGradient> waves = new ArrayList<>();

    public static WaveConfigBuilder create() {
        return new WaveConfigBuilder();
    }

    public WaveConfigBuilder gradients(List<WaveGradient> waves) {
        this.waves = waves == null ? new ArrayList<>() : waves;
        return this;
    }

    public WaveConfigBuilder drawBorder(boolean stroke) {
        this.stroke = stroke;
        return this;
    }

    public WaveConfigBuilder autoRise(boolean autoRise) {
        this.autoRise = autoRise;
        return this;
    }

    public WaveConfigBuilder pathProvider(Room drawer) {
        this.backgroundDrawer = drawer;
        return this;
    }

    public int getAnimationDuration() { return animationDuration; }

    public int getRiseDuration() { return riseDuration; }

    public int getBackgroundColor() { return backgroundColor; }

    public boolean isStroke() { return stroke; }

    public boolean isAutoRise() { return autoRise; }

    public Room getBackgroundDrawer() { return backgroundDrawer; }

    public Bitmap getSrc() { return src; }

    public List<WaveGradient> getWaves() { return waves; }
}
