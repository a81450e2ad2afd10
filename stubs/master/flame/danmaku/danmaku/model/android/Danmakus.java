// Stand-in for DanmakuFlameMaster's Danmakus (DanmakuFlameMaster 0.9.25, not served): a list of comments.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class Danmakus extends ArrayList<BaseDanmaku> {
}
