package app.socket;

import io.netty.channel.socket.ServerSocketChannel;

/**
 * A blocking server-socket channel told when its config turns auto-read off, so it can drop a
 * pending accept.
 */
public interface Room extends ServerSocketChannel {
    void onFlushOutput();
}
