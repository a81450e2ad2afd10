package com.prinono.cloud.core.channel;

/** The message channel to the devices (through the relay server). */
public interface IChannel {
    void connect();

    void disConnect();

    boolean isConnected();

    void sendMessage(MsgRequest request);

    void addListener(OnChannelListener listener);

    void removeListener(OnChannelListener listener);
}
