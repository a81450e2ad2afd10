// Stand-in for DanmakuFlameMaster's DanmakuTimer (DanmakuFlameMaster 0.9.25, not served): the play clock in milliseconds.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
