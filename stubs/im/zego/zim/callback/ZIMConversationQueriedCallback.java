// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.callback;

import im.zego.zim.entity.*;
import im.zego.zim.enums.*;

public interface ZIMConversationQueriedCallback {
    void onConversationQueried(ZIMConversation conversation, ZIMError errorInfo);
}
