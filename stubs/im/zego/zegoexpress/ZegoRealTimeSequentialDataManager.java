// Stand-in for Zego's real-time sequential data manager: data "sent" is kept in SENT (nothing
// leaves the process) and every send reports success; subscriptions receive nothing.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataEventHandler;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataSentCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZegoRealTimeSequentialDataManager {
    public static final List<byte[]> SENT = new CopyOnWriteArrayList<>();
    private final String roomID;

    ZegoRealTimeSequentialDataManager(String roomID) { this.roomID = roomID; }

    public void setEventHandler(IZegoRealTimeSequentialDataEventHandler handler) { }

    public void startBroadcasting(String streamID) { }

    public void stopBroadcasting(String streamID) { }

    public void startSubscribing(String streamID) { }

    public void stopSubscribing(String streamID) { }

    public void sendRealTimeSequentialData(byte[] data, String streamID, IZegoRealTimeSequentialDataSentCallback callback) {
        SENT.add(data);
        if (callback != null) callback.onRealTimeSequentialDataSent(0);
    }

    public String getRoomID() { return roomID; }
}
