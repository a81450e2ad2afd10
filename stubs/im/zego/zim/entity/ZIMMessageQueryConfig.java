// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.entity;

public class ZIMMessageQueryConfig {
    public int count;
    public boolean reverse;
    public ZIMMessage nextMessage;
}
