package com.prinono.cloud.core.channel;

/** Reply to one MsgRequest. */
public interface OnMsgListener {
    void onReceive(MsgWrapper msgWrapper);
}
