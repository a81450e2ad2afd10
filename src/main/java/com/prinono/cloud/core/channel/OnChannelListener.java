/*
 * Callbacks for channel connection state changes and each received message.
 */
package com.prinono.cloud.core.channel;

public interface OnChannelListener {
    void onConnect();

    void onConnecting();

    void onDisConnect(int code);

    void onReceive(MsgWrapper msgWrapper);
}
