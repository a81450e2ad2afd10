// Stand-in for DanmakuFlameMaster's DanmakuTimer (DanmakuFlameMaster 0.9.25, not served): the play clock the draw callback names.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
