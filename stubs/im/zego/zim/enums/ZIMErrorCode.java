// Stand-in for the ZEGO ZIM SDK (room chat), which cannot be had here: only what the app calls.
package im.zego.zim.enums;

public enum ZIMErrorCode { SUCCESS, NETWORK_ERROR, DOES_NOT_EXIST, USER_IS_NOT_IN_THE_GROUP, MEMBER_IS_ALREADY_IN_THE_GROUP }
