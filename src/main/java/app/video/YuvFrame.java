package app.video;

import java.nio.ByteBuffer;

/** One decoded video frame: its planes and where it sits in the stream's picture. */
public class YuvFrame {
    public ByteBuffer[] planes = new ByteBuffer[3];
    public int[] strides = new int[3];
    public int x;
    public int y;
    public int width;
    public int height;
    public int rotation;
}
