// Stand-in for Zego's ZegoRoomStateChangedReason constants (value() is the ordinal, as in the SDK).
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, RECONNECTING, RECONNECTED, RECONNECT_FAILED, KICK_OUT, LOGOUT, LOGOUT_FAILED;

    public int value() { return ordinal(); }
}
