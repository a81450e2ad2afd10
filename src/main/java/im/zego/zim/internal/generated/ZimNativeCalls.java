/*
 * Exposes a flat set of static entry points, each of which forwards its arguments unchanged and in
 * the same order to the same-named static method of ZIMGenMethod.CppProxy; the one exception is
 * setPushId, which calls setPushID. The class has no fields, so any state these calls touch is
 * kept behind the proxy. Only getInstance, getVersion and setGeofencingConfig return a value. The
 * instance-scoped calls take a long self as their first argument and, where they have one, an int
 * callbackId as their last, and return nothing. Process-wide settings such as logging, cache, push
 * ID, advanced config and callbacks take neither a handle nor a callback ID.
 */
package im.zego.zim.internal.generated;

/**
 * The class is final and declares only static members, so callers reach every method through the
 * class name. Each body passes its arguments by position, so a new or changed method must match
 * the proxy's parameter types and order exactly.
 */
public final class ZimNativeCalls {
    /**
     * Returns the proxy's long result without checking it. This class never stores the value, so
     * whatever a caller later passes as self to the instance methods is held by that caller, not
     * here.
     */
    public static long getInstance() { return ZIMGenMethod.CppProxy.getInstance(); }
    /**
     * This is one of only three forwarders with a return value, and the boolean comes straight
     * from the proxy. Both type and areaList are passed through without validation, so an empty
     * list or a null reference reaches the proxy as is.
     */
    public static boolean setGeofencingConfig(int type, java.util.ArrayList<Integer> areaList) { return ZIMGenMethod.CppProxy.setGeofencingConfig(type, areaList); }
    public static String getVersion() { return ZIMGenMethod.CppProxy.getVersion(); }
    /**
     * The parameter is declared as a concrete HashMap, so a caller holding another Map
     * implementation must copy it into a HashMap before calling.
     */
    public static void setGroupAttributes(long self, java.util.HashMap<String, String> groupAttributes, String groupID, int callbackId) { ZIMGenMethod.CppProxy.setGroupAttributes(self, groupAttributes, groupID, callbackId); }
    /**
     * conversationType is a plain int with no mapping in this class, so callers must convert any
     * enum form to its integer before calling. The same holds for every conversationType parameter
     * below.
     */
    public static void insertMessageToLocalDB(long self, ZIMGenMessage message, String conversationID, int conversationType, String senderUserID, int callbackId) { ZIMGenMethod.CppProxy.insertMessageToLocalDB(self, message, conversationID, conversationType, senderUserID, callbackId); }
    public static void setGroupMemberNickname(long self, String nickname, String forUserID, String groupID, int callbackId) { ZIMGenMethod.CppProxy.setGroupMemberNickname(self, nickname, forUserID, groupID, callbackId); }
    /**
     * Same parameter list as kickGroupMembers, so calling the wrong one of the two still compiles
     * but reaches the opposite proxy operation.
     */
    public static void inviteUsersIntoGroup(long self, java.util.ArrayList<String> userIDs, String groupID, int callbackId) { ZIMGenMethod.CppProxy.inviteUsersIntoGroup(self, userIDs, groupID, callbackId); }
    /**
     * groupMemberRole is passed as a raw int; this wrapper does not check its range.
     */
    public static void setGroupMemberRole(long self, int groupMemberRole, String forUserID, String groupID, int callbackId) { ZIMGenMethod.CppProxy.setGroupMemberRole(self, groupMemberRole, forUserID, groupID, callbackId); }
    /**
     * joinGroup, leaveGroup and dismissGroup share the signature (self, groupID, callbackId), so
     * only the method name decides which operation runs.
     */
    public static void joinGroup(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.joinGroup(self, groupID, callbackId); }
    /**
     * Takes no handle and no callback ID and returns nothing, so this class gives no sign of
     * whether the path and size were accepted. logSize is a long, so values beyond the int range
     * pass through intact.
     */
    public static void setLogConfig(String logPath, long logSize) { ZIMGenMethod.CppProxy.setLogConfig(logPath, logSize); }
    public static void joinRoom(long self, String roomID, int callbackId) { ZIMGenMethod.CppProxy.joinRoom(self, roomID, callbackId); }
    /**
     * The wrapper is named setPushId but its target is setPushID, so a text search for one
     * spelling will miss the other.
     */
    public static void setPushId(String pushId) { ZIMGenMethod.CppProxy.setPushID(pushId); }
    public static void kickGroupMembers(long self, java.util.ArrayList<String> userIDs, String groupID, int callbackId) { ZIMGenMethod.CppProxy.kickGroupMembers(self, userIDs, groupID, callbackId); }
    /**
     * roomAttributes and config are forwarded as separate arguments; this wrapper does not merge
     * them or read either one.
     */
    public static void setRoomAttributes(long self, java.util.HashMap<String, String> roomAttributes, String roomID, ZIMGenRoomAttributesSetConfig config, int callbackId) { ZIMGenMethod.CppProxy.setRoomAttributes(self, roomAttributes, roomID, config, callbackId); }
    public static void leaveGroup(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.leaveGroup(self, groupID, callbackId); }
    /**
     * The one attribute map and the one user list are handed over together. This method does not
     * pair individual attributes with individual users, so any such mapping happens behind the
     * proxy.
     */
    public static void setRoomMembersAttributes(long self, java.util.HashMap<String, String> attributes, java.util.ArrayList<String> userIDs, String roomID, ZIMGenRoomMemberAttributesSetConfig config, int callbackId) { ZIMGenMethod.CppProxy.setRoomMembersAttributes(self, attributes, userIDs, roomID, config, callbackId); }
    public static void leaveRoom(long self, String roomID, int callbackId) { ZIMGenMethod.CppProxy.leaveRoom(self, roomID, callbackId); }
    public static void transferGroupOwner(long self, String toUserID, String groupID, int callbackId) { ZIMGenMethod.CppProxy.transferGroupOwner(self, toUserID, groupID, callbackId); }
    /**
     * The user info object and token are passed through unread. Token renewal later goes through
     * renewToken, which takes only the token string and callback ID.
     */
    public static void login(long self, ZIMGenUserInfo genUserInfo, String token, int callbackId) { ZIMGenMethod.CppProxy.login(self, genUserInfo, token, callbackId); }
    public static void updateConversationPinnedState(long self, boolean isPinned, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.updateConversationPinnedState(self, isPinned, conversationID, conversationType, callbackId); }
    /**
     * logout, like destroy further down, takes a handle but no callbackId, so no completion
     * identifier is forwarded for either call.
     */
    public static void logout(long self) { ZIMGenMethod.CppProxy.logout(self); }
    /**
     * updateGroupAvatarUrl, updateGroupName and updateGroupNotice all take (self, String, groupID,
     * callbackId), so swapping one for another compiles and silently changes a different group
     * field.
     */
    public static void updateGroupAvatarUrl(long self, String avatarUrl, String groupID, int callbackId) { ZIMGenMethod.CppProxy.updateGroupAvatarUrl(self, avatarUrl, groupID, callbackId); }
    public static void queryCallList(long self, ZIMGenQueryCallListConfig zimGenQueryCallListConfig, int callbackId) { ZIMGenMethod.CppProxy.queryCallList(self, zimGenQueryCallListConfig, callbackId); }
    public static void updateGroupName(long self, String groupName, String groupID, int callbackId) { ZIMGenMethod.CppProxy.updateGroupName(self, groupName, groupID, callbackId); }
    public static void queryConversation(long self, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.queryConversation(self, conversationID, conversationType, callbackId); }
    public static void updateGroupNotice(long self, String groupNotice, String groupID, int callbackId) { ZIMGenMethod.CppProxy.updateGroupNotice(self, groupNotice, groupID, callbackId); }
    /**
     * Shares its exact parameter list with queryConversationPinnedList; only the method name
     * selects the pinned-only query.
     */
    public static void queryConversationList(long self, ZIMGenConversationQueryConfig zimGenConversationQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryConversationList(self, zimGenConversationQueryConfig, callbackId); }
    /**
     * The string comes before the message object here. Both wrapper and proxy rely on position, so
     * this order must be kept if the signature changes.
     */
    public static void updateMessageLocalExtendedData(long self, String localExtendedData, ZIMGenMessage message, int callbackId) { ZIMGenMethod.CppProxy.updateMessageLocalExtendedData(self, localExtendedData, message, callbackId); }
    public static void queryConversationPinnedList(long self, ZIMGenConversationQueryConfig zimGenConversationQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryConversationPinnedList(self, zimGenConversationQueryConfig, callbackId); }
    /**
     * The three user-profile setters each take self, one String and callbackId, so the method name
     * alone picks which field the string updates.
     */
    public static void updateUserAvatarUrl(long self, String userAvatarUrl, int callbackId) { ZIMGenMethod.CppProxy.updateUserAvatarUrl(self, userAvatarUrl, callbackId); }
    public static void queryGroupAllAttributes(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.queryGroupAllAttributes(self, groupID, callbackId); }
    public static void updateUserExtendedData(long self, String userExtendedData, int callbackId) { ZIMGenMethod.CppProxy.updateUserExtendedData(self, userExtendedData, callbackId); }
    /**
     * Same signature as deleteGroupAttributes, so a mistaken call to that method compiles just as
     * cleanly but deletes the keys instead of reading them.
     */
    public static void queryGroupAttributes(long self, java.util.ArrayList<String> keys, String groupID, int callbackId) { ZIMGenMethod.CppProxy.queryGroupAttributes(self, keys, groupID, callbackId); }
    public static void updateUserName(long self, String userName, int callbackId) { ZIMGenMethod.CppProxy.updateUserName(self, userName, callbackId); }
    public static void queryGroupInfo(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.queryGroupInfo(self, groupID, callbackId); }
    /**
     * Needs only the handle and a callback ID; no path or filter is given here.
     */
    public static void uploadLog(long self, int callbackId) { ZIMGenMethod.CppProxy.uploadLog(self, callbackId); }
    public static void queryGroupList(long self, int callbackId) { ZIMGenMethod.CppProxy.queryGroupList(self, callbackId); }
    public static void queryGroupMemberCount(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.queryGroupMemberCount(self, groupID, callbackId); }
    public static void queryGroupMemberInfo(long self, String userID, String groupID, int callbackId) { ZIMGenMethod.CppProxy.queryGroupMemberInfo(self, userID, groupID, callbackId); }
    public static void queryGroupMemberList(long self, String groupID, ZIMGenGroupMemberQueryConfig zimGenGroupMemberQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryGroupMemberList(self, groupID, zimGenGroupMemberQueryConfig, callbackId); }
    /**
     * Identical in signature to queryGroupMessageReceiptUnReadMemberList, so the read and unread
     * lists are told apart only by which wrapper is called.
     */
    public static void queryGroupMessageReceiptReadMemberList(long self, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int callbackId) { ZIMGenMethod.CppProxy.queryGroupMessageReceiptReadMemberList(self, message, groupID, config, callbackId); }
    public static void queryGroupMessageReceiptUnReadMemberList(long self, ZIMGenMessage message, String groupID, ZIMGenGroupMessageReceiptMemberQueryConfig config, int callbackId) { ZIMGenMethod.CppProxy.queryGroupMessageReceiptUnReadMemberList(self, message, groupID, config, callbackId); }
    /**
     * The message query config is passed by reference without inspection, so paging or direction
     * settings are whatever the caller put in it.
     */
    public static void queryHistoryMessage(long self, String conversationID, int conversationType, ZIMGenMessageQueryConfig config, int callbackId) { ZIMGenMethod.CppProxy.queryHistoryMessage(self, conversationID, conversationType, config, callbackId); }
    public static void queryMessageReactionUserList(long self, ZIMGenMessage message, ZIMGenMessageReactionUserQueryConfig config, int callbackId) { ZIMGenMethod.CppProxy.queryMessageReactionUserList(self, message, config, callbackId); }
    public static void addMessageReaction(long self, String reactionType, ZIMGenMessage message, int callbackId) { ZIMGenMethod.CppProxy.addMessageReaction(self, reactionType, message, callbackId); }
    /**
     * Takes an ArrayList of message objects. An empty list is forwarded as is, since no length
     * check happens in this class.
     */
    public static void queryMessageReceiptsInfo(long self, java.util.ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.queryMessageReceiptsInfo(self, messageList, conversationID, conversationType, callbackId); }
    /**
     * Nothing here tracks whether this begin is matched by endRoomAttributesBatchOperation. Any
     * pairing between the two, which share only roomID as an argument, is left to the caller and
     * the proxy.
     */
    public static void beginRoomAttributesBatchOperation(long self, String roomID, ZIMGenRoomAttributesBatchOperationConfig zimGenRoomAttributesBatchOperationConfig, int callbackId) { ZIMGenMethod.CppProxy.beginRoomAttributesBatchOperation(self, roomID, zimGenRoomAttributesBatchOperationConfig, callbackId); }
    public static void queryRoomAllAttributes(long self, String roomID, int callbackId) { ZIMGenMethod.CppProxy.queryRoomAllAttributes(self, roomID, callbackId); }
    public static void callAccept(long self, String callID, ZIMGenCallAcceptConfig zimGenCallAcceptConfig, int callbackId) { ZIMGenMethod.CppProxy.callAccept(self, callID, zimGenCallAcceptConfig, callbackId); }
    public static void queryRoomMemberAttributesList(long self, String roomID, ZIMGenRoomMemberAttributesQueryConfig zimGenRoomMemberAttributesQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryRoomMemberAttributesList(self, roomID, zimGenRoomMemberAttributesQueryConfig, callbackId); }
    /**
     * invitees comes before callID here, while callingInvite takes callID before invitees. The two
     * are a list and a String, so a swapped edit fails to compile rather than misrouting.
     */
    public static void callCancel(long self, java.util.ArrayList<String> invitees, String callID, ZIMGenCallCancelConfig zimGenCallCancelConfig, int callbackId) { ZIMGenMethod.CppProxy.callCancel(self, invitees, callID, zimGenCallCancelConfig, callbackId); }
    public static void queryRoomMemberList(long self, String roomID, ZIMGenRoomMemberQueryConfig zimGenRoomMemberQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryRoomMemberList(self, roomID, zimGenRoomMemberQueryConfig, callbackId); }
    public static void callEnd(long self, String callID, ZIMGenCallEndConfig zimGenCallEndConfig, int callbackId) { ZIMGenMethod.CppProxy.callEnd(self, callID, zimGenCallEndConfig, callbackId); }
    /**
     * queryRoomMembers and queryRoomMembersAttributes share the parameter list (self, userIDs,
     * roomID, callbackId), so choosing the wrong one compiles and returns through a different
     * proxy call.
     */
    public static void queryRoomMembers(long self, java.util.ArrayList<String> userIDs, String roomID, int callbackId) { ZIMGenMethod.CppProxy.queryRoomMembers(self, userIDs, roomID, callbackId); }
    /**
     * The call ID is not an argument here, unlike the other call* methods, so any ID for the new
     * call must come from the proxy side.
     */
    public static void callInvite(long self, java.util.ArrayList<String> invitees, ZIMGenCallInviteConfig zimGenCallInviteConfig, int callbackId) { ZIMGenMethod.CppProxy.callInvite(self, invitees, zimGenCallInviteConfig, callbackId); }
    public static void queryRoomMembersAttributes(long self, java.util.ArrayList<String> userIDs, String roomID, int callbackId) { ZIMGenMethod.CppProxy.queryRoomMembersAttributes(self, userIDs, roomID, callbackId); }
    public static void callJoin(long self, String callID, ZIMGenCallJoinConfig zimGenCallJoinConfig, int callbackId) { ZIMGenMethod.CppProxy.callJoin(self, callID, zimGenCallJoinConfig, callbackId); }
    public static void queryRoomOnlineMemberCount(long self, String roomID, int callbackId) { ZIMGenMethod.CppProxy.queryRoomOnlineMemberCount(self, roomID, callbackId); }
    public static void callQuit(long self, String callID, ZIMGenCallQuitConfig zimGenCallQuitConfig, int callbackId) { ZIMGenMethod.CppProxy.callQuit(self, callID, zimGenCallQuitConfig, callbackId); }
    public static void queryUsersInfo(long self, java.util.ArrayList<String> userIDs, ZIMGenUsersInfoQueryConfig zimGenUsersInfoQueryConfig, int callbackId) { ZIMGenMethod.CppProxy.queryUsersInfo(self, userIDs, zimGenUsersInfoQueryConfig, callbackId); }
    public static void callReject(long self, String callID, ZIMGenCallRejectConfig zimGenCallRejectConfig, int callbackId) { ZIMGenMethod.CppProxy.callReject(self, callID, zimGenCallRejectConfig, callbackId); }
    /**
     * Takes only the new token string, with no user info, so it cannot change the identity passed
     * to login.
     */
    public static void renewToken(long self, String token, int callbackId) { ZIMGenMethod.CppProxy.renewToken(self, token, callbackId); }
    public static void callingInvite(long self, String callID, java.util.ArrayList<String> invitees, ZIMGenCallingInviteConfig config, int callbackId) { ZIMGenMethod.CppProxy.callingInvite(self, callID, invitees, config, callbackId); }
    public static void revokeMessage(long self, ZIMGenMessage message, ZIMGenMessageRevokeConfig zimGenMessageRevokeConfig, int callbackId) { ZIMGenMethod.CppProxy.revokeMessage(self, message, zimGenMessageRevokeConfig, callbackId); }
    /**
     * Unlike clearConversationUnreadMessageCount below, this call takes no conversation ID or
     * type, so it is not scoped to one conversation.
     */
    public static void clearConversationTotalUnreadMessageCount(long self, int callbackId) { ZIMGenMethod.CppProxy.clearConversationTotalUnreadMessageCount(self, callbackId); }
    public static void searchGlobalLocalMessages(long self, ZIMGenMessageSearchConfig zimGenMessageSearchConfig, int callbackId) { ZIMGenMethod.CppProxy.searchGlobalLocalMessages(self, zimGenMessageSearchConfig, callbackId); }
    public static void clearConversationUnreadMessageCount(long self, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.clearConversationUnreadMessageCount(self, conversationID, conversationType, callbackId); }
    public static void searchGroupMembers(long self, String groupID, ZIMGenGroupMemberSearchConfig zimGenGroupMemberSearchConfig, int callbackId) { ZIMGenMethod.CppProxy.searchGroupMembers(self, groupID, zimGenGroupMemberSearchConfig, callbackId); }
    /**
     * groupInfo, the initial member list and the advanced config are forwarded in that order. An
     * empty userIDs list is passed through unchanged.
     */
    public static void createGroup(long self, ZIMGenGroupInfo groupInfo, java.util.ArrayList<String> userIDs, ZIMGenGroupAdvancedConfig config, int callbackId) { ZIMGenMethod.CppProxy.createGroup(self, groupInfo, userIDs, config, callbackId); }
    public static void searchGroups(long self, ZIMGenGroupSearchConfig config, int callbackId) { ZIMGenMethod.CppProxy.searchGroups(self, config, callbackId); }
    /**
     * The config comes before roomInfo here, while enterRoom reverses them. The two types differ,
     * so a mixed-up argument order is caught at compile time.
     */
    public static void createRoom(long self, ZIMGenRoomAdvancedConfig zimGenRoomAdvancedConfig, ZIMGenRoomInfo roomInfo, int callbackId) { ZIMGenMethod.CppProxy.createRoom(self, zimGenRoomAdvancedConfig, roomInfo, callbackId); }
    public static void searchLocalConversations(long self, ZIMGenConversationSearchConfig zimGenConversationSearchConfig, int callbackId) { ZIMGenMethod.CppProxy.searchLocalConversations(self, zimGenConversationSearchConfig, callbackId); }
    /**
     * Takes a delete config but no conversation ID, so its scope is not limited to one
     * conversation by any argument here, unlike deleteConversation.
     */
    public static void deleteAllConversations(long self, ZIMGenConversationDeleteConfig config, int callbackId) { ZIMGenMethod.CppProxy.deleteAllConversations(self, config, callbackId); }
    public static void searchLocalMessages(long self, String conversationID, int conversationType, ZIMGenMessageSearchConfig zimGenMessageSearchConfig, int callbackId) { ZIMGenMethod.CppProxy.searchLocalMessages(self, conversationID, conversationType, zimGenMessageSearchConfig, callbackId); }
    /**
     * deleteAllMessage works on one conversation named by ID and type, whereas deleteMessages
     * takes an explicit message list as well.
     */
    public static void deleteAllMessage(long self, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zimGenMessageDeleteConfig, int callbackId) { ZIMGenMethod.CppProxy.deleteAllMessage(self, conversationID, conversationType, zimGenMessageDeleteConfig, callbackId); }
    public static void sendConversationMessageReceiptRead(long self, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.sendConversationMessageReceiptRead(self, conversationID, conversationType, callbackId); }
    public static void deleteConversation(long self, String conversationID, int conversationType, ZIMGenConversationDeleteConfig zimGenConversationDeleteConfig, int callbackId) { ZIMGenMethod.CppProxy.deleteConversation(self, conversationID, conversationType, zimGenConversationDeleteConfig, callbackId); }
    /**
     * sendGroupMessage, sendPeerMessage and sendRoomMessage carry no conversationType argument;
     * the kind of target is chosen only by which wrapper is called.
     */
    public static void sendGroupMessage(long self, ZIMGenMessage message, String toGroupID, ZIMGenMessageSendConfig zimGenMessageSendConfig, int callbackId) { ZIMGenMethod.CppProxy.sendGroupMessage(self, message, toGroupID, zimGenMessageSendConfig, callbackId); }
    public static void deleteGroupAttributes(long self, java.util.ArrayList<String> keys, String groupID, int callbackId) { ZIMGenMethod.CppProxy.deleteGroupAttributes(self, keys, groupID, callbackId); }
    /**
     * Same parameter list as sendMessage, so picking the wrong wrapper compiles cleanly and
     * reaches the other proxy method.
     */
    public static void sendMediaMessage(long self, ZIMGenMessage message, String toConversationID, int conversationType, ZIMGenMessageSendConfig zimGenMessageSendConfig, int callbackId) { ZIMGenMethod.CppProxy.sendMediaMessage(self, message, toConversationID, conversationType, zimGenMessageSendConfig, callbackId); }
    /**
     * Pairs with addMessageReaction and has the same argument order (reactionType, message,
     * callbackId), so the two are told apart only by name.
     */
    public static void deleteMessageReaction(long self, String reactionType, ZIMGenMessage message, int callbackId) { ZIMGenMethod.CppProxy.deleteMessageReaction(self, reactionType, message, callbackId); }
    public static void sendMessage(long self, ZIMGenMessage message, String toConversationID, int conversationType, ZIMGenMessageSendConfig zimGenMessageSendConfig, int callbackId) { ZIMGenMethod.CppProxy.sendMessage(self, message, toConversationID, conversationType, zimGenMessageSendConfig, callbackId); }
    public static void deleteMessages(long self, java.util.ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, ZIMGenMessageDeleteConfig zimGenMessageDeleteConfig, int callbackId) { ZIMGenMethod.CppProxy.deleteMessages(self, messageList, conversationID, conversationType, zimGenMessageDeleteConfig, callbackId); }
    /**
     * The message list and conversation are forwarded together; this wrapper does not check that
     * the messages belong to that conversation.
     */
    public static void sendMessageReceiptsRead(long self, java.util.ArrayList<ZIMGenMessage> messageList, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.sendMessageReceiptsRead(self, messageList, conversationID, conversationType, callbackId); }
    public static void deleteRoomAttributes(long self, java.util.ArrayList<String> keys, String roomID, ZIMGenRoomAttributesDeleteConfig zimGenRoomAttributesDeleteConfig, int callbackId) { ZIMGenMethod.CppProxy.deleteRoomAttributes(self, keys, roomID, zimGenRoomAttributesDeleteConfig, callbackId); }
    public static void sendPeerMessage(long self, ZIMGenMessage message, String toUserID, ZIMGenMessageSendConfig zimGenMessageSendConfig, int callbackId) { ZIMGenMethod.CppProxy.sendPeerMessage(self, message, toUserID, zimGenMessageSendConfig, callbackId); }
    /**
     * Takes the handle and nothing else. This class holds no handle of its own, so the caller must
     * stop using self for the other methods once this call has been made.
     */
    public static void destroy(long self) { ZIMGenMethod.CppProxy.destroy(self); }
    public static void sendRoomMessage(long self, ZIMGenMessage message, String toRoomID, ZIMGenMessageSendConfig zimGenMessageSendConfig, int callbackId) { ZIMGenMethod.CppProxy.sendRoomMessage(self, message, toRoomID, zimGenMessageSendConfig, callbackId); }
    public static void dismissGroup(long self, String groupID, int callbackId) { ZIMGenMethod.CppProxy.dismissGroup(self, groupID, callbackId); }
    /**
     * Both key and value are free strings passed straight through; this class keeps no list of
     * valid keys.
     */
    public static void setAdvancedConfig(String key, String value) { ZIMGenMethod.CppProxy.setAdvancedConfig(key, value); }
    /**
     * fileType is a raw int chosen by the caller and forwarded unchecked.
     */
    public static void downloadMediaFile(long self, ZIMGenMessage message, int fileType, int callbackId) { ZIMGenMethod.CppProxy.downloadMediaFile(self, message, fileType, callbackId); }
    /**
     * Takes only a path, with no handle, callback ID or return value, so no result is reported
     * back through this class.
     */
    public static void setCacheConfig(String cachePath) { ZIMGenMethod.CppProxy.setCacheConfig(cachePath); }
    /**
     * Closes the batch opened by beginRoomAttributesBatchOperation. It takes no config, only the
     * roomID and a callback ID.
     */
    public static void endRoomAttributesBatchOperation(long self, String roomID, int callbackId) { ZIMGenMethod.CppProxy.endRoomAttributesBatchOperation(self, roomID, callbackId); }
    /**
     * Hands the callbacks object to the proxy and keeps no reference to it. The int callback IDs
     * in the other methods are only forwarded, and nothing in this class links an ID to this
     * object.
     */
    public static void setCallbacks(ZIMGenCallbacks callbacks) { ZIMGenMethod.CppProxy.setCallbacks(callbacks); }
    /**
     * Argument order is roomInfo then config, the reverse of createRoom; keep each order matched
     * to its own proxy method when editing.
     */
    public static void enterRoom(long self, ZIMGenRoomInfo roomInfo, ZIMGenRoomAdvancedConfig zimGenRoomAdvancedConfig, int callbackId) { ZIMGenMethod.CppProxy.enterRoom(self, roomInfo, zimGenRoomAdvancedConfig, callbackId); }
    /**
     * notificationStatus is a raw int, placed before the conversation ID and type, and is
     * forwarded without a range check.
     */
    public static void setConversationNotificationStatus(long self, int notificationStatus, String conversationID, int conversationType, int callbackId) { ZIMGenMethod.CppProxy.setConversationNotificationStatus(self, notificationStatus, conversationID, conversationType, callbackId); }
}
