package wave;

import java.util.ArrayList;
import java.util.List;

/**
 * One wave of a WaveView: phase (fraction of the width it is shifted left), height in px, speed
 * (width multiples per shift cycle), gradient colours and their direction.
 */
public class WaveGradient implements Comparable<WaveGradient> {
    public static final int LEFT_RIGHT = 0, RIGHT_LEFT = 1, TOP_BOTTOM = 2, BOTTOM_TOP = 3;

    public float phase;
    public int height;
    public int speed;
    public List<Integer> colors;
    public int orientation;

    public WaveGradient(float phase, int height, int speed, List<Integer> colors, int orientation) {
        this.phase = phase;
        this.height = height;
        this.speed = speed;
        this.colors = colors == null ? new ArrayList<>() : colors;
        this.orientation = orientation;
    }

    public int[] colorArray() {
        int[] out = new int[colors.size()];
        for (int i = 0; i < out.length; i++) out[i] = colors.get(i);
        return out;
    }

    /** Taller waves first, so lower ones are drawn over them. */
    @Override
    public int compareTo(WaveGradient o) {
        return Integer.compare(o.height, height);
    }
}
