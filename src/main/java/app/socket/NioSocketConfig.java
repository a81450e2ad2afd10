package app.socket;

import base.SocketChannel;
import base.SocketConfigBase;

import io.netty.channel.ChannelException;
import io.netty.channel.RecvByteBufAllocator;

import java.io.IOException;
import java.net.Socket;
import java.util.Map;

import strategy.AutoReadStrategy;

import transport.Allocator;
import transport.ConfigOption;

/**
 * Client socket config that keeps SO_TIMEOUT on the wrapped Socket and sends every other option to
 * SocketConfigBase. Each setter override only returns SocketConfig so calls can chain without
 * casts.
 */
public class NioSocketConfig extends SocketConfigBase implements SocketConfig {

    /**
     * Accepts any SocketChannel; flushOutput decides by the runtime type of the channel.
     */
    @Deprecated
    public NioSocketConfig(SocketChannel channel, Socket javaSocket) {
        super(channel, javaSocket);
    }

    @Override
    public SocketConfig setSoTimeout(int timeout) {
        // Per java.net.Socket, 0 makes reads block without a time limit, and a negative value
        // throws IllegalArgumentException, which is not caught here.
        try {
            this.javaSocket.setSoTimeout(timeout);
            return this;
        } catch (IOException e) {
            // The checked IOException is rethrown as ChannelException so the interface needs no
            // throws clause.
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
        // Only a DeviceInfo2 channel receives onFlushOutput; any other channel type makes this a
        // no-op.
        if (this.channel instanceof DeviceInfo2) {
            ((DeviceInfo2)this.channel).onFlushOutput();
        }

    }

    @Override
    public <T> T getOption(ConfigOption<T> option) {
        // SO_TIMEOUT is matched by reference and read straight from the socket each time.
        if (option == ConfigOption.SO_TIMEOUT) {
            return (T)(Integer)this.getSoTimeout();
        } else {
            return (T) super.getOption(option);
        }
    }

    @Override
    public Map<ConfigOption<?>, Object> getOptions() {
        // Inherited options plus SO_TIMEOUT, so the map reports the live timeout.
        return this.addOptions(super.getOptions(), ConfigOption.SO_TIMEOUT);
    }

    @Override
    public <T> boolean setOption(ConfigOption<T> option, T value) {
        // Validation happens before dispatch, including for SO_TIMEOUT.
        this.validate(option, value);
        if (option == ConfigOption.SO_TIMEOUT) {
            this.setSoTimeout((Integer)value);
        } else {
            // An option the base class does not accept returns false to the caller.
            if (!super.setOption(option, value)) {
                return false;
            }
        }

        // Reached for SO_TIMEOUT unconditionally, and for other options only when the base
        // accepted them.
        return true;
    }

    /**
     * Passing a DeviceInfo2 makes flushOutput forward to that channel.
     */
    public NioSocketConfig(DeviceInfo2 channel, Socket javaSocket) {
        super(channel, javaSocket);
    }

    @Override
    public SocketConfig setAutoClose(boolean autoClose) {
        super.setAutoClose(autoClose);
        return this;
    }

    @Override
    public SocketConfig setWriteBufferLowWaterMark(int writeBufferLowWaterMark) {
        super.setWriteBufferLowWaterMark(writeBufferLowWaterMark);
        return this;
    }

    @Override
    public SocketConfig setSoLinger(int soLinger) {
        super.setSoLinger(soLinger);
        return this;
    }

    @Override
    public SocketConfig setConnectTimeoutMillis(int connectTimeoutMillis) {
        super.setConnectTimeoutMillis(connectTimeoutMillis);
        return this;
    }

    @Override
    public SocketConfig setReuseAddress(boolean reuseAddress) {
        super.setReuseAddress(reuseAddress);
        return this;
    }

    @Override
    public SocketConfig setReceiveBufferSize(int receiveBufferSize) {
        super.setReceiveBufferSize(receiveBufferSize);
        return this;
    }

    @Override
    public SocketConfig setSendBufferSize(int sendBufferSize) {
        super.setSendBufferSize(sendBufferSize);
        return this;
    }

    @Override
    public SocketConfig setSizeBounds(int minimum, int initial, int maximum) {
        // Values go to the base class unchanged, and their relative order is not checked here.
        super.setSizeBounds(minimum, initial, maximum);
        return this;
    }

    @Override
    public SocketConfig setTrafficClass(int trafficClass) {
        super.setTrafficClass(trafficClass);
        return this;
    }

    @Override
    public SocketConfig setKeepAlive(boolean keepAlive) {
        super.setKeepAlive(keepAlive);
        return this;
    }

    @Override
    public SocketConfig setTcpNoDelay(boolean tcpNoDelay) {
        super.setTcpNoDelay(tcpNoDelay);
        return this;
    }

    @Override
    public SocketConfig setAutoReadStrategy(AutoReadStrategy autoReadCycleStrategy) {
        super.setAutoReadStrategy(autoReadCycleStrategy);
        return this;
    }

    @Override
    @Deprecated
    public SocketConfig setMaxMessagesPerRead(int maxMessagesPerRead) {
        super.setMaxMessagesPerRead(maxMessagesPerRead);
        return this;
    }

    @Override
    public SocketConfig setAllocator(Allocator allocator) {
        super.setAllocator(allocator);
        return this;
    }

    @Override
    public SocketConfig setWriteBufferHighWaterMark(int writeBufferHighWaterMark) {
        super.setWriteBufferHighWaterMark(writeBufferHighWaterMark);
        return this;
    }

    @Override
    public SocketConfig setWriteBufferWaterMark(io.netty.channel.WriteBufferWaterMark writeBufferWaterMark) {
        super.setWriteBufferWaterMark(writeBufferWaterMark);
        return this;
    }

    @Override
    public SocketConfig setReceiveAllocator(RecvByteBufAllocator allocator) {
        super.setReceiveAllocator(allocator);
        return this;
    }

    @Override
    public SocketConfig setAutoRead(boolean autoRead) {
        super.setAutoRead(autoRead);
        return this;
    }

    @Override
    public SocketConfig setWriteSpinCount(int writeSpinCount) {
        super.setWriteSpinCount(writeSpinCount);
        return this;
    }

    @Override
    public SocketConfig setAllowHalfClosure(boolean allowHalfClosure) {
        super.setAllowHalfClosure(allowHalfClosure);
        return this;
    }
}
