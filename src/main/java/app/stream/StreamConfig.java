/*
 * Holds the settings for one video stream: device, room and user ids, stream ids, size, bitrate,
 * frame rate and capture mode, plus flags for share, preview and control links. Fields are public
 * and have no defaults of their own; the constants give standard resolutions and bitrate and
 * frame-rate limits for callers to copy in. toString prints every field except userId.
 */
package app.stream;

/**
 * 流配置类
 */
public class StreamConfig {
    public String deviceId;
    public String streamId; // 本地流id
    public int layoutCount;
    public int width;
    public int height;
    public int bitrate; // 视频码率大小
    public int fps; // 视频帧率大小

    public int captureMode;

    public String roomId; // 视频房间RoomID
    public String userId;
    public boolean isShare; // 是否为共享链接
    public boolean isPreview; // 是否为预览链接

    public boolean isControl;
    public String controlStreamId;

    // 默认值
    final public static int WIDTH_1080P = 1920;
    final public static int HEIGHT_1080P = 1080;

    final public static int WIDTH_720P = 1280;
    final public static int HEIGHT_720P = 720;

    final public static int WIDTH_360P = 640;
    final public static int HEIGHT_360P = 360;

    final public static int WIDTH_240P = 416;
    final public static int HEIGHT_240P = 240;

    /**
     * Size used for share links, the same as 720p.
     */
    final public static int SHARE_WIDTH = 1280;
    final public static int SHARE_HEIGHT = 720;


    /**
     * Bitrate limits are in the same unit as the bitrate field.
     */
    final public static int MAX_BITRATE = 5000;
    final public static int LOW_BITRATE = 500;
    final public static int DEFAULT_BITRATE = 1000;
    final public static int DEFAULT_FPS = 30;
    final public static int MAX_FPS = 60;

    @Override
    public String toString() {
        return "StreamConfig{" +
                "deviceId='" + deviceId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", isShare=" + isShare +
                ", isPreview=" + isPreview +
                ", isControl=" + isControl +
                ", controlStreamId='" + controlStreamId + '\'' +
                ", layoutCount=" + layoutCount +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", fps=" + fps +
                ", captureMode=" + captureMode +
                '}';
    }
}
