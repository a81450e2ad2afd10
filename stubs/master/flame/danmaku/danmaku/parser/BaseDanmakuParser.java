// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (DanmakuFlameMaster 0.9.25, not served): supplies the initial comments.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract Danmakus parse();

    public Danmakus getDanmakus() {
        Danmakus list = parse();
        return list == null ? new Danmakus() : list;
    }
}
