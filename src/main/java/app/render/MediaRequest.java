/*
 * Describes one media request: a tag, a scene number, the items that pair a Player with its
 * TextureView, rotation and listener, plus layout, capture, cursor and room settings. The
 * constructor takes the device id and a control stream id from the first item. An empty item list
 * leaves firstItem and deviceId null and controlStreamId empty. Scene helpers compare scene with
 * the literals 1 to 4, and isStreamRequired groups scenes 2 and 4.
 */
package app.render;

import android.view.TextureView;

import com.prinono.cloud.core.device.Player;

import java.util.List;
import java.util.Objects;

import app.stream.StreamManager;
import app.stream.StreamObject;

public class MediaRequest {


    public String tag;
    public String deviceId;
    public int scene;
    //请求视频流列表
    public List<MediaRequestItem> mediaRequestItems;
    public MediaRequestListener listener;
    public int contentType;
    /**
     * Defaults to SCENE_NONE, which is 0; action below starts at the same value.
     */
    public int layoutType = SCENE_NONE;
    public int streamConfig;

    public int action = SCENE_NONE;
    /**
     * Starts at CAPTURE_TWO (2), and the constructor assigns it again.
     */
    public int captureMode = CAPTURE_TWO;
    public double cursorX;
    public double cursorY;
    public boolean cursorCapture;
    /**
     * Stays empty when the item list is empty, because the constructor then never reaches the
     * client id lookup.
     */
    public String controlStreamId = "";

    /**
     * Holds -1 until a caller assigns a room id.
     */
    public long wjRoomId = -1;

    public boolean enabled = false;
    public boolean needBroadcast;
    public String roomTag;

    public static final int SCENE_NONE = 0;
    public static final int SCENE_LIVE = 1;

    public static final int SCENE_THREE = 3;
    public static final int ITEM_FOUR = 4;


    public static final int ITEM_NINE = 9;
    public static final int ITEM_SIXTEEN = 16;


    public static final int CAPTURE_NONE = 0;
    public static final int CAPTURE_LIVE = 1;
    public static final int CAPTURE_TWO = 2;

    /**
     * Taken from index 0 of mediaRequestItems by the constructor; StreamMediaController reads its
     * player's room id when starting audio.
     */
    public MediaRequestItem firstItem;

    public static final int ACTION_ONE = 1;
    public static final int ACTION_TWO = 2;
    public static final int ACTION_THREE = 3;
    public static final int ACTION_FOUR = 4;

    /**
     * Has the same value as ACTION_ONE, so an action of 1 compares equal to both.
     */
    public static final int ACTION_ONE_ALT = 1;

    public static class MediaRequestItem {

        /**
         * Volatile, so a flag written on one thread is seen by readers on other threads without
         * locking.
         */
        public volatile boolean isAddedToRendererHandler = false;
        public volatile boolean isCallbackToUI = false;

        public Player player;
        public TextureView textureView;
        public int drawRotation;
        public StreamListener onMediaListener;

        /**
         * Equality and hash use only player, so two items for the same Player with different views
         * or listeners count as equal; a HashSet keeps one of them, and List.remove drops the
         * first match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MediaRequestItem that = (MediaRequestItem) o;

            return Objects.equals(player, that.player);
        }

        @Override
        public int hashCode() {
            return Objects.hash(player);
        }

        @Override
        public String toString() {
            // Prints hash codes of the view and listener rather than their own strings, and an
            // empty value when either is null.
            return "MediaRequestItem{" +
                    "player=" + player +
                    ", textureView=" + (textureView == null ? "" : textureView.hashCode()) +
                    ", drawRotation=" + drawRotation +
                    ", isAddedToRendererHandler=" + isAddedToRendererHandler +
                    ", isCallbackToUI=" + isCallbackToUI +
                    ", onMediaListener=" + (onMediaListener != null ? onMediaListener.hashCode() : "") +
                    '}';
        }
    }

    public MediaRequest(String tag, int scene, List<MediaRequestItem> mediaRequestItems) {
        this.tag = tag;
        this.scene = scene;
        this.mediaRequestItems = mediaRequestItems;
        captureMode = CAPTURE_TWO;
        try {

            // On an empty list get(0) throws IndexOutOfBoundsException, which the empty catch
            // swallows, so every later assignment in this block is skipped.
            firstItem = mediaRequestItems.get(0);
            deviceId = firstItem.player.deviceId;
            // deviceId switches to the player's channelId only when the player is not the user's
            // own and its link reports isAdaptChannelId.
            if (!firstItem.player.isMyPlayer() && firstItem.player.link.isAdaptChannelId()) {
                deviceId = firstItem.player.channelId;
            }
            controlStreamId = StreamManager.getOrCreateClientId(deviceId);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Scene 2 or 4 gives true, and 1 or 3 gives false; startRequest and stopRequest use this to
     * decide whether to start or stop audio.
     */
    public boolean isStreamRequired() {
        return isSceneTwo() || isSceneFour();
    }

    public boolean isSceneOne() {
        return scene == 1;
    }

    public boolean isSceneFour() {
        return scene == 4;
    }

    public boolean isSceneTwo() {
        return scene == 2;
    }

    public boolean isSceneThree() {
        return scene == 3;
    }

    @Override
    public String toString() {
        return "MediaRequest{" +
                "tag='" + tag + '\'' +
                ", scene=" + scene +
                ", deviceId='" + deviceId + '\'' +
                ", mediaRequestItems=" + mediaRequestItems +
                ", mediaRequestListener=" + (listener == null ? "" : listener.hashCode()) +
                ", contentType=" + contentType +
                ", layoutType=" + layoutType +
                ", streamConfig=" + streamConfig +
                ", action=" + action +
                ", captureMode=" + captureMode +
                ", cursorX=" + cursorX +
                ", cursorY=" + cursorY +
                ", cursorCapture=" + cursorCapture +
                ", controlStreamId='" + controlStreamId + '\'' +
                ", wjRoomId=" + wjRoomId +
                '}';
    }

    /**
     * Reports a stream's state changes with a code, and updates to a stream.
     */
    public interface MediaRequestListener {
        void onStateChanged(StreamObject streamObj, int code);

        void onStreamUpdated(StreamObject streamObj);
    }
}
