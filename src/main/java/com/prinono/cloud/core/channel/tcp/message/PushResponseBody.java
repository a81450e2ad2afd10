package com.prinono.cloud.core.channel.tcp.message;

/** Server notice 10003: msgType 1 from a PC, 2 a room invite. */
public class PushResponseBody {
    public int msgType;
    public int type;
    public int msgid;
    public String contentjson = "";
}
