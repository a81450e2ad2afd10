package app.gesture;

/** One sampled touch position and when it was taken (ms). */
public class TouchSample {
    public long time;
    public float x;
    public float y;
}
