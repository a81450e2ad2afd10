// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

public interface ZIMMessageSentCallback {
    void onMessageAttached(ZIMMessage message);

    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
}
