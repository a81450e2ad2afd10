/*
 * Extends Netty's server socket channel config so that SO_TIMEOUT also works through the generic
 * option API: getOption, getOptions and setOption each check for that option and route it to
 * getSoTimeout or setSoTimeout, leaving the rest to the parent. Socket errors on the timeout come
 * back as ChannelException, and autoReadCleared is the one hook with its own behavior.
 */
package app.socket;

import io.netty.channel.socket.ServerSocketChannel;
import io.netty.channel.socket.DefaultServerSocketChannelConfig;
import io.netty.channel.socket.oio.OioServerSocketChannelConfig;

import io.netty.channel.ChannelException;
import io.netty.channel.RecvByteBufAllocator;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import io.netty.channel.MessageSizeEstimator;

import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.ChannelOption;

/**
 * Server socket config that keeps SO_TIMEOUT on the wrapped ServerSocket and passes all other
 * options to DefaultServerSocketChannelConfig. The setters below only narrow the return type, so
 * chained calls stay typed as OioServerSocketChannelConfig.
 */
public class NioServerSocketConfig extends DefaultServerSocketChannelConfig implements OioServerSocketChannelConfig {

    /**
     * Accepts any ServerSocketChannel; autoReadCleared still checks the actual type when it runs.
     */
    @Deprecated
    public NioServerSocketConfig(ServerSocketChannel channel, ServerSocket javaSocket) {
        // The parent keeps the channel and socket in the fields this class reads, channel for
        // autoReadCleared and javaSocket for the timeout.
        super(channel, javaSocket);
    }

    @Override
    public OioServerSocketChannelConfig setSoTimeout(int timeout) {
        try {
            // Timeout is in milliseconds; per java.net.ServerSocket, 0 lets accept() block without
            // limit. The checked IOException is rethrown as Netty's unchecked ChannelException
            // because the signature declares none.
            this.javaSocket.setSoTimeout(timeout);
            return this;
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public int getSoTimeout() {
        try {
            // Read from the live socket each time, so a value set directly on javaSocket is also
            // reported.
            return this.javaSocket.getSoTimeout();
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public void autoReadCleared() {
        // DefaultChannelConfig calls this when autoRead goes from true to false; for any channel
        // that is not a Room it does nothing.
        if (this.channel instanceof Room) {
            ((Room)this.channel).onFlushOutput();
        }

    }

    @Override
    public <T> T getOption(ChannelOption<T> option) {
        // ChannelOption constants are pooled, so == matches the SO_TIMEOUT callers pass; the int
        // is boxed to Integer to fit T.
        if (option == ChannelOption.SO_TIMEOUT) {
            return (T) (Integer)this.getSoTimeout();
        }
        return (T)super.getOption(option);
    }

    @Override
    public Map<ChannelOption<?>, Object> getOptions() {
        // Adds SO_TIMEOUT, read through getOption, to the parent's option map.
        return this.getOptions(super.getOptions(), ChannelOption.SO_TIMEOUT);
    }

    @Override
    public <T> boolean setOption(ChannelOption<T> option, T value) {
        // validate runs first, so a null option or value fails before the socket or parent state
        // changes.
        this.validate(option, value);
        if (option == ChannelOption.SO_TIMEOUT) {
            this.setSoTimeout((Integer)value);
        } else {
            // False means the parent does not recognize the option and nothing was applied.
            if (!super.setOption(option, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * With a Room channel, autoReadCleared always forwards to it.
     */
    public NioServerSocketConfig(Room channel, ServerSocket javaSocket) {
        // Same parent call as the deprecated constructor; only the declared parameter type
        // differs.
        super(channel, javaSocket);
    }

    @Override
    public OioServerSocketChannelConfig setAutoClose(boolean autoClose) {
        super.setAutoClose(autoClose);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setConnectTimeoutMillis(int connectTimeoutMillis) {
        super.setConnectTimeoutMillis(connectTimeoutMillis);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setReuseAddress(boolean reuseAddress) {
        super.setReuseAddress(reuseAddress);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setReceiveBufferSize(int receiveBufferSize) {
        super.setReceiveBufferSize(receiveBufferSize);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setPerformancePreferences(int minimum, int initial, int maximum) {
        super.setPerformancePreferences(minimum, initial, maximum);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setMessageSizeEstimator(MessageSizeEstimator autoReadCycleStrategy) {
        super.setMessageSizeEstimator(autoReadCycleStrategy);
        return this;
    }

    @Override
    @Deprecated
    public OioServerSocketChannelConfig setMaxMessagesPerRead(int maxMessagesPerRead) {
        super.setMaxMessagesPerRead(maxMessagesPerRead);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setAllocator(ByteBufAllocator allocator) {
        super.setAllocator(allocator);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setWriteBufferHighWaterMark(int writeBufferHighWaterMark) {
        super.setWriteBufferHighWaterMark(writeBufferHighWaterMark);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setWriteBufferWaterMark(io.netty.channel.WriteBufferWaterMark writeBufferWaterMark) {
        super.setWriteBufferWaterMark(writeBufferWaterMark);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setRecvByteBufAllocator(RecvByteBufAllocator allocator) {
        super.setRecvByteBufAllocator(allocator);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setAutoRead(boolean autoRead) {
        // Switching from true to false here makes the parent call autoReadCleared above; switching
        // from false to true starts a read instead.
        super.setAutoRead(autoRead);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setWriteSpinCount(int writeSpinCount) {
        super.setWriteSpinCount(writeSpinCount);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setWriteBufferLowWaterMark(int writeBufferLowWaterMark) {
        super.setWriteBufferLowWaterMark(writeBufferLowWaterMark);
        return this;
    }

    @Override
    public OioServerSocketChannelConfig setBacklog(int backlog) {
        // The parent only stores the backlog, rejecting negative values; it is not applied to the
        // socket held here.
        super.setBacklog(backlog);
        return this;
    }
}
