// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.entity;

public class ZIMMessage {
    public long messageID;
    public String senderUserID = "";
    public long timestamp;

    public String getSenderUserID() {
        return senderUserID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
