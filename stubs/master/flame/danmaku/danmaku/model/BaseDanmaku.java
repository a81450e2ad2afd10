// Stand-in for DanmakuFlameMaster's BaseDanmaku (DanmakuFlameMaster 0.9.25, not served): one comment with its text, style and start time.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public CharSequence text;
    public int padding, textColor, type;
    public float textSize;
    public byte priority;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
