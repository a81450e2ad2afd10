// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {
    public ZIMMessagePriority priority = ZIMMessagePriority.LOW;
}
