// Stand-in for DanmakuFlameMaster's DanmakuContext (DanmakuFlameMaster 0.9.25, not served): the settings DanmakuView reads (text scale, speed, stuffer).
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public float scaleTextSize = 1f, scrollSpeedFactor = 1f;
    public int margin, frameUpdateRate = 16;
    public BaseCacheStuffer mCacheStuffer = new SimpleTextCacheStuffer();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setFrameUpateRate(int rate) { frameUpdateRate = Math.max(rate, 1); return this; }
    /**
     * Style, duplicate merging, line limits and overlap settings are ignored in this stub, while
     * DanmakuFlameMaster applies them when laying out comments.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) { return this; }
    public DanmakuContext setDuplicateMergingEnabled(boolean enable) { return this; }
    public DanmakuContext setScrollSpeedFactor(float p) { scrollSpeedFactor = p; return this; }
    public DanmakuContext setScaleTextSize(float p) { scaleTextSize = p; return this; }
    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) { return this; }
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) { return this; }
    public DanmakuContext setDanmakuMargin(int m) { margin = m; return this; }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        mCacheStuffer = cacheStuffer;
        if (cacheStuffer != null) cacheStuffer.setProxy(proxy);
        return this;
    }
}
