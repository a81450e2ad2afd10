package com.prinono.cloud.core.channel;

import com.ld.cloud.core.LdMessage;

/**
 * One incoming message. msgId 10001 carries an LdMessage.Msg from a device; 1 (account), 10003
 * (push), 10004 (device), 10005 (change) and 10007 (user) carry server notices. error is the
 * channel's own code: 0 ok, TIMEOUT when no reply came in time, 105 device offline.
 */
public class MsgWrapper {
    public static final int TIMEOUT = 1003;

    public int msgId;
    public int reqId;
    public int respId;
    public int error;
    public String channelId;
    public Object msg;
    public boolean isResponseMsg;

    public LdMessage.ErrorCode getErrorCode() {
        return msg instanceof LdMessage.Msg ? ((LdMessage.Msg) msg).getErrorCode() : LdMessage.ErrorCode.ERR_NoError;
    }

    public boolean isSuccess() {
        return error == 0 && getErrorCode() == LdMessage.ErrorCode.ERR_NoError;
    }

    public static boolean isMsgSuccess(int error, LdMessage.Msg msg) {
        return error == 0 && msg != null && msg.getErrorCode() == LdMessage.ErrorCode.ERR_NoError;
    }

    /** The channel error, else the message's error code. */
    public static int getMsgError(int error, LdMessage.Msg msg) {
        if (error != 0) return error;
        return msg == null ? TIMEOUT : msg.getErrorCodeValue();
    }

    @Override
    public String toString() {
        return "{msgId=" + msgId + ", channelId=" + channelId + ", reqId=" + reqId + ", respId=" + respId + ", error=" + error + "}";
    }
}
