package com.prinono.cloud.core.channel;

/** One outgoing message: msgBody (an LdMessage.Msg) for the device channelId. */
public class MsgRequest {
    public int msgId;
    public int reqId;
    public int respId;
    public String channelId;
    public Object msgBody;
    /** ms; 0 waits for ever. */
    public int timeout;
    public int retryCount;
    /** No reply expected. */
    public boolean sendOnly;
    public OnMsgListener listener;
}
