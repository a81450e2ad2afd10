package display;

import java.util.HashMap;
import java.util.Map;

/** Where one player sits in a stream's layout; equal layouts share one instance through cache. */
public class DisplayUtils {
    public static final Cache cache = new Cache();

    public static class Cache {
        private final Map<DisplayUtils, DisplayUtils> map = new HashMap<>();

        public synchronized DisplayUtils get(DisplayUtils key) {
            DisplayUtils held = map.get(key);
            if (held == null) {
                map.put(key, key);
                held = key;
            }
            return held;
        }
    }

    /** The quarter turns a stream is drawn with: portrait device screens turn on a landscape view. */
    public static int getDrawRotation(boolean landscape) {
        return landscape ? 1 : 0;
    }

    /** 1-4: a wide screen turned 0-3 quarter turns; 5-8: a tall one. 1, 3, 6 and 8 show landscape. */
    public static int computeOrientation(int width, int height, int rotation) {
        return (width > height ? 1 : 5) + (rotation & 3);
    }

    public int index;
    public int count;
    public float x;
    public float y;
    public float width;
    public float height;

    public DisplayUtils(int index, int count, float x, float y, float width, float height) {
        this.index = index;
        this.count = count;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DisplayUtils)) return false;
        DisplayUtils d = (DisplayUtils) o;
        return index == d.index && count == d.count && x == d.x && y == d.y && width == d.width && height == d.height;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{index, count, x, y, width, height});
    }

    @Override
    public String toString() {
        return "[" + index + "/" + count + " " + x + "," + y + " " + width + "x" + height + "]";
    }
}
