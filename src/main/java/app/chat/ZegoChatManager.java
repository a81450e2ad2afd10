/*
 * Wraps the ZIM SDK for one group chat tied to a Room. setAppInfo must run first, because it
 * creates the zim instance every other call uses and installs the event handler. setGroup supplies
 * the groupId that all group calls and event filters use. login signs in the session user, then
 * creates or joins the group. On success it marks the manager logged in and queries the
 * conversation for its unread count. Unread changes, incoming group messages and readiness go out
 * to the registered ChatListener set through the notify methods.
 */
package app.chat;

import app.util.Callbacks;

import androidx.annotation.UiThread;

import app.log.Logger2;

import app.room.Room;

import session.UserSession;

import com.ld.projectcore.base.application.BaseApplication;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMConversationQueriedCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessagePriority;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ZegoChatManager implements ChatManager {
    /**
     * Set by setAppInfo and cleared by destroy; while true, setAppInfo does nothing.
     */
    public boolean initialized=false;
    public ZIM zim;
    /**
     * Empty until setGroup runs with a non-null room; incoming events are matched against this id.
     */
    public String groupId="";
    public Room group;
    /**
     * Last count taken from queryConversation or from onConversationChanged for groupId.
     */
    public int unreadCount;
    /**
     * True only after IM login and the group create or join step both succeed.
     */
    public boolean loggedIn =false;
    public static final String TAG="chat--ZegoIM:";
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and notification order is
     * unspecified.
     */
    public Set<ChatListener> listeners=new HashSet<>();
    public interface ChatListener {
        void onUnreadChanged(int count);
        void onMessage(ZIMMessage message);
        void onReady();
    }
    public void removeListener(ChatListener listener){
        listeners.remove(listener);
    }
    public void addListener(ChatListener listener){
        listeners.add(listener);
    }
    public Room getGroup() {
        return group;
    }
    /**
     * The SDK result is ignored, and the local unreadCount is not reset here.
     */
    public void clearUnread(){
        zim.clearConversationUnreadMessageCount(groupId, ZIMConversationType.GROUP, new ZIMConversationUnreadMessageCountClearedCallback() {
            @Override
            public void onConversationUnreadMessageCountCleared(String s, ZIMConversationType zimConversationType, ZIMError zimError) {

            }
        });
    }
    /**
     * The zim field keeps the destroyed instance, but resetting initialized lets a later
     * setAppInfo create a new one.
     */
    public void destroy(){
        Logger2.formatAndLog(TAG,"unInit");
        if(zim!=null){
            zim.destroy();
        }
        initialized=false;
        listeners.clear();
    }
    /**
     * groupId comes from the room's tag, or becomes empty for a null room.
     */
    public void setGroup(Room group) {
       this.group = group;
       if(group!=null){
           groupId=group.getRoomTag();
       }else{
           groupId="";
       }
    }
    /**
     * Reverse query of up to count messages, with nextMessage passed as the paging anchor; the
     * callback gets the list without errorInfo being checked.
     */
    public void queryHistory(int count,ZIMMessage nextMessage, Callbacks.Action1<ArrayList<ZIMMessage>> callback){
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.count = count;
        config.reverse = true;
        config.nextMessage = nextMessage;
        zim.queryHistoryMessage(groupId, ZIMConversationType.GROUP, config, new ZIMMessageQueriedCallback() {
            @Override
            public void onMessageQueried(String groupId, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageList, ZIMError errorInfo) {
                Logger2.formatAndLog(TAG, "onMessageQueried groupId: %s messageList: %s error: %s", groupId, messageList, errorInfo);
                if (callback!=null){
                    callback.invoke(messageList);
                }
            }
        });
    }
    /**
     * Creates the SDK instance on the application context at most once until destroy, then
     * attaches the event handler to that new instance.
     */
    public void setAppInfo(long appID, String appSign){
        if(initialized)return;
        Logger2.formatAndLog(TAG, "init appId: %s" , appID);
        ZIMAppConfig config = new ZIMAppConfig();
        config.appID = appID;
        config.appSign = appSign;
        zim = ZIM.create(config, BaseApplication.getInstance());
        initialized=true;
        registerEventHandler();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
    public boolean isLoggedIn() {
        return loggedIn;
    }
    /**
     * Does nothing when zim is null, so calling it before setAppInfo has no effect.
     */
    public final void registerEventHandler(){
        if(zim==null)return;
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onConversationChanged(ZIM zim, ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList) {
                super.onConversationChanged(zim, conversationChangeInfoList);
                for (ZIMConversationChangeInfo info : conversationChangeInfoList) {
                    Logger2.formatAndLog(TAG, "onConversationChanged conversationID:%s unreadMessageCount:%s lastMessage: %s", info.conversation.conversationID, info.conversation.unreadMessageCount, info.conversation.lastMessage);
                    // Only the current group's conversation updates the stored count and notifies
                    // listeners.
                    if(info.conversation.conversationID.equals(groupId)){
                        unreadCount =info.conversation.unreadMessageCount;
                        notifyUnread(unreadCount);
                    }
                }
            }
            @Override
            public void onReceiveGroupMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromGroupID) {
                super.onReceiveGroupMessage(zim, messageList, fromGroupID);
                Logger2.formatAndLog(TAG, "onReceiveGroupMessage fromGroupID:%s", fromGroupID);
                // Messages from any other group are dropped before listeners see them.
                if(!fromGroupID.equals(groupId))return;
                for (ZIMMessage message : messageList) {
                    notifyMessage(message);
                }
            }
        });
    }
    /**
     * Sent at LOW priority to the current group; the callback fires only on SUCCESS, and failures
     * are only logged.
     */
    public void sendTextMessage(String message, Callbacks.Action1<ZIMMessage> callback){
        ZIMTextMessage textMessage = new ZIMTextMessage();
        textMessage.message = message;
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.priority = ZIMMessagePriority.LOW;
        zim.sendMessage(textMessage, groupId, ZIMConversationType.GROUP, config, new ZIMMessageSentCallback() {
            @Override
            public void onMessageAttached(ZIMMessage message) {
                Logger2.formatAndLog(TAG, "onMessageAttached");
            }
            @Override
            public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
                Logger2.formatAndLog(TAG, "onMessageSent error:%s", errorInfo);
                if(errorInfo.code!=ZIMErrorCode.SUCCESS)return;
                if(callback!=null){
                    callback.invoke(message);
                }
            }
        });
    }
    /**
     * The parameter shadows the groupId field. On success it stores the unread count, then fires
     * onReady before onUnreadChanged.
     */
    public void queryConversation(String groupId){
        zim.queryConversation(groupId, ZIMConversationType.GROUP, new ZIMConversationQueriedCallback() {
            @Override
            public void onConversationQueried(ZIMConversation conversationInfo, ZIMError errorInfo) {
                Logger2.formatAndLog(TAG, "onConversationQueried conversation %s error: %s lastMessage: %s", conversationInfo.conversationID, errorInfo, conversationInfo.lastMessage);
                if(errorInfo.code!=ZIMErrorCode.SUCCESS)return;
                unreadCount =conversationInfo.unreadMessageCount;
                notifyReady();
                notifyUnread(unreadCount);
            }
        });
    }
    /**
     * Receives the group create or join result. On true, onReady fires here and fires again when
     * queryConversation succeeds.
     */
    private void onLoggedIn(Boolean logged){
        loggedIn =logged;
        if(loggedIn){
            notifyReady();
            queryConversation(groupId);
        }
    }
    /**
     * DOES_NOT_EXIST leads to creating the group, SUCCESS or USER_IS_NOT_IN_THE_GROUP leads to
     * joining it, and any other error reports false.
     */
    public void queryGroup(String groupID, Callbacks.Action1<Boolean> callback){
        zim.queryGroupInfo(groupID, (groupInfo, errorInfo) -> {
            Logger2.formatAndLog(TAG, "onGroupInfoQueried error: %s", errorInfo);
            if(errorInfo.code== ZIMErrorCode.DOES_NOT_EXIST){
                ZIMGroupInfo groupInfo2 = new ZIMGroupInfo();
                groupInfo2.groupID=groupID;
                groupInfo2.groupName=groupID;
                List<String> memberInfos = new ArrayList<>();
                memberInfos.add(UserSession.getUserId());
                // The new group is named after its id and lists the session user as its only
                // member, so no join follows creation.
                zim.createGroup(groupInfo2, memberInfos, (groupInfo1, userIDsNotAdded, errorUserInfoList, errorInfo1) -> onGroupCreated(callback,groupInfo1,userIDsNotAdded,errorUserInfoList,errorInfo1));
            }else if(errorInfo.code== ZIMErrorCode.SUCCESS || errorInfo.code== ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP){
                zim.joinGroup(groupID, (groupInfo3, errorInfo2) -> onGroupJoined(callback, groupInfo3, errorInfo2));
            }else {
                callback.invoke(false);
            }
        });
    }
    /**
     * MEMBER_IS_ALREADY_IN_THE_GROUP also counts as success, so joining twice still reports true.
     */
    public static void onGroupJoined(Callbacks.Action1<Boolean> callback, ZIMGroupFullInfo groupInfo3, ZIMError errorInfo2) {
        Logger2.formatAndLog(TAG, "joinGroup error: %s", errorInfo2);
        if(errorInfo2.code== ZIMErrorCode.SUCCESS || errorInfo2.code== ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP){
            callback.invoke(true);
        }else {
            callback.invoke(false);
        }
    }
    public static void onGroupCreated(Callbacks.Action1<Boolean> callback, ZIMGroupFullInfo groupInfo1, ArrayList userIDsNotAdded, ArrayList errorUserInfoList, ZIMError errorInfo1) {
        Logger2.formatAndLog(TAG, "createGroup error: %s", errorInfo1);
        if(errorInfo1.code== ZIMErrorCode.SUCCESS){
            callback.invoke(true);
        }else {
            callback.invoke(false);
        }
    }
    /**
     * The login callback's true only covers IM login. If login succeeds but the join fails, the
     * caller gets true while loggedIn stays false and no onReady fires.
     */
    private void onLoginDone(Callbacks.Action1<Boolean> callback, ZIMError errorInfo) {
        Logger2.formatAndLog(TAG, "loginIM error: %s", errorInfo);
        if(errorInfo.code!= ZIMErrorCode.SUCCESS){
            callback.invoke(false);
            return;
        }
        callback.invoke(true);
        queryGroup(groupId, this::onLoggedIn);
    }
    /**
     * Uses the session user's id and name, and relies on setAppInfo and setGroup having run first.
     */
    public void login(Callbacks.Action1<Boolean> callback){
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID=UserSession.getUserId();
        info.userName=UserSession.getUserName();
        zim.login(info, errorInfo -> onLoginDone(callback, errorInfo));
    }

    public void logout() {
        zim.logout();
    }

    /**
     * Listeners must not add or remove themselves from inside these callbacks, because the HashSet
     * is being iterated.
     */
    @UiThread
    public void notifyUnread(int count) {
        for (ChatListener p : listeners) {
            p.onUnreadChanged(count);
        }
    }
    @UiThread
    public void notifyMessage(ZIMMessage message) {
        for (ChatListener p : listeners) {
            p.onMessage(message);
        }
    }
    @UiThread
    public void notifyReady() {
        for (ChatListener p : listeners) {
            p.onReady();
        }
    }

}
