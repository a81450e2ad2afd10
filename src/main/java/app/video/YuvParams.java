package app.video;

/** The frame area a renderer draws. */
public class YuvParams {
    public int x;
    public int y;
    public int width;
    public int height;
}
