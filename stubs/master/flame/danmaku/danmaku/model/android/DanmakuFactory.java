// Stand-in for DanmakuFlameMaster's DanmakuFactory (DanmakuFlameMaster 0.9.25, not served).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /**
     * Any type gives a plain BaseDanmaku here, while DanmakuFlameMaster builds a subclass for that
     * type.
     */
    public BaseDanmaku createDanmaku(int type) {
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.type = type;
        return danmaku;
    }
}
