package app.socket;

import io.netty.channel.socket.SocketChannel;

/**
 * A blocking-socket channel told when its config turns auto-read off, so it can drop a pending read.
 */
public interface DeviceInfo2 extends SocketChannel {
    void onFlushOutput();
}
