package app.socket;

import base.ServerChannel;
import base.ServerSocketConfigBase;

import io.netty.channel.ChannelException;
import io.netty.channel.RecvByteBufAllocator;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

import strategy.AutoReadStrategy;

import transport.Allocator;
import transport.ConfigOption;

/**
 * Server socket config that keeps SO_TIMEOUT on the wrapped ServerSocket and passes all other
 * options to ServerSocketConfigBase. The setters below only narrow the return type, so chained
 * calls stay typed as ServerSocketConfig.
 */
public class NioServerSocketConfig extends ServerSocketConfigBase implements ServerSocketConfig {

    /**
     * Accepts any ServerChannel; flushOutput still checks the actual type when it runs.
     */
    @Deprecated
    public NioServerSocketConfig(ServerChannel channel, ServerSocket javaSocket) {
        super(channel, javaSocket);
    }

    @Override
    public ServerSocketConfig setSoTimeout(int timeout) {
        // Per java.net.ServerSocket, 0 means accept waits without limit, and a negative value
        // throws IllegalArgumentException, which is not wrapped here.
        try {
            this.javaSocket.setSoTimeout(timeout);
            return this;
        } catch (IOException e) {
            // The checked IOException becomes the unchecked ChannelException, so callers need no
            // checked handling.
            throw new ChannelException(e);
        }
    }

    @Override
    public int getSoTimeout() {
        try {
            return this.javaSocket.getSoTimeout();
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public void flushOutput() {
        // Only a Room channel is notified; for any other channel type this does nothing.
        if (this.channel instanceof Room) {
            ((Room)this.channel).onFlushOutput();
        }

    }

    @Override
    public <T> T getOption(ConfigOption<T> option) {
        // Identity comparison: SO_TIMEOUT is read live from the socket, never from the base class.
        if (option == ConfigOption.SO_TIMEOUT) {
            return (T) (Integer)this.getSoTimeout();
        }
        return (T)super.getOption(option);
    }

    @Override
    public Map<ConfigOption<?>, Object> getOptions() {
        // Adds SO_TIMEOUT to the base map so getOptions lists it alongside the inherited options.
        return this.addOptions(super.getOptions(), ConfigOption.SO_TIMEOUT);
    }

    @Override
    public <T> boolean setOption(ConfigOption<T> option, T value) {
        // validate runs before either branch, for SO_TIMEOUT as well.
        this.validate(option, value);
        if (option == ConfigOption.SO_TIMEOUT) {
            this.setSoTimeout((Integer)value);
        } else {
            // A false result from the base class is passed on as the return value.
            if (!super.setOption(option, value)) {
                return false;
            }
        }

        // SO_TIMEOUT always reports true; a socket failure surfaces as ChannelException instead.
        return true;
    }

    /**
     * With a Room channel, flushOutput always forwards to it.
     */
    public NioServerSocketConfig(Room channel, ServerSocket javaSocket) {
        super(channel, javaSocket);
    }

    @Override
    public ServerSocketConfig setAllowHalfClosure(boolean allowHalfClosure) {
        super.setAllowHalfClosure(allowHalfClosure);
        return this;
    }

    @Override
    public ServerSocketConfig setConnectTimeoutMillis(int connectTimeoutMillis) {
        super.setConnectTimeoutMillis(connectTimeoutMillis);
        return this;
    }

    @Override
    public ServerSocketConfig setReuseAddress(boolean reuseAddress) {
        super.setReuseAddress(reuseAddress);
        return this;
    }

    @Override
    public ServerSocketConfig setReceiveBufferSize(int receiveBufferSize) {
        super.setReceiveBufferSize(receiveBufferSize);
        return this;
    }

    /**
     * The three bounds pass unchanged to the base class, and no ordering between them is checked
     * here.
     */
    @Override
    public ServerSocketConfig setSizeBounds(int minimum, int initial, int maximum) {
        super.setSizeBounds(minimum, initial, maximum);
        return this;
    }

    @Override
    public ServerSocketConfig setAutoReadStrategy(AutoReadStrategy autoReadCycleStrategy) {
        super.setAutoReadStrategy(autoReadCycleStrategy);
        return this;
    }

    @Override
    @Deprecated
    public ServerSocketConfig setMaxMessagesPerRead(int maxMessagesPerRead) {
        super.setMaxMessagesPerRead(maxMessagesPerRead);
        return this;
    }

    @Override
    public ServerSocketConfig setAllocator(Allocator allocator) {
        super.setAllocator(allocator);
        return this;
    }

    @Override
    public ServerSocketConfig setWriteBufferHighWaterMark(int writeBufferHighWaterMark) {
        super.setWriteBufferHighWaterMark(writeBufferHighWaterMark);
        return this;
    }

    @Override
    public ServerSocketConfig setWriteBufferWaterMark(io.netty.channel.WriteBufferWaterMark writeBufferWaterMark) {
        super.setWriteBufferWaterMark(writeBufferWaterMark);
        return this;
    }

    @Override
    public ServerSocketConfig setReceiveAllocator(RecvByteBufAllocator allocator) {
        super.setReceiveAllocator(allocator);
        return this;
    }

    @Override
    public ServerSocketConfig setAutoRead(boolean autoRead) {
        super.setAutoRead(autoRead);
        return this;
    }

    @Override
    public ServerSocketConfig setWriteSpinCount(int writeSpinCount) {
        super.setWriteSpinCount(writeSpinCount);
        return this;
    }

    @Override
    public ServerSocketConfig setWriteBufferLowWaterMark(int writeBufferLowWaterMark) {
        super.setWriteBufferLowWaterMark(writeBufferLowWaterMark);
        return this;
    }

    @Override
    public ServerSocketConfig setBacklog(int backlog) {
        super.setBacklog(backlog);
        return this;
    }
}
