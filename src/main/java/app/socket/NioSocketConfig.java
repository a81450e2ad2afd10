/*
 * Extends Netty's client socket channel config so that SO_TIMEOUT also works through the generic
 * option calls: getOption, getOptions and setOption each send that one option to getSoTimeout or
 * setSoTimeout on the java.net Socket and leave every other option to the parent. Timeout errors
 * surface as ChannelException. autoReadCleared forwards to the channel only when it is a
 * DeviceInfo2.
 */
package app.socket;

import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.DefaultSocketChannelConfig;
import io.netty.channel.socket.oio.OioSocketChannelConfig;

import io.netty.channel.ChannelException;
import io.netty.channel.RecvByteBufAllocator;

import java.io.IOException;
import java.net.Socket;
import java.util.Map;

import io.netty.channel.MessageSizeEstimator;

import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.ChannelOption;

/**
 * Client socket config that keeps SO_TIMEOUT on the wrapped Socket and sends every other option to
 * DefaultSocketChannelConfig. Each setter override only returns OioSocketChannelConfig so calls can
 * chain without casts.
 */
public class NioSocketConfig extends DefaultSocketChannelConfig implements OioSocketChannelConfig {

    /**
     * Accepts any SocketChannel; autoReadCleared decides by the runtime type of the channel.
     */
    @Deprecated
    public NioSocketConfig(SocketChannel channel, Socket javaSocket) {
        // The parent stores channel and javaSocket in the fields that autoReadCleared and the
        // timeout methods read.
        super(channel, javaSocket);
    }

    @Override
    public OioSocketChannelConfig setSoTimeout(int timeout) {
        try {
            // Timeout is in milliseconds; per java.net.Socket, 0 lets a blocking read wait without
            // limit, while a positive value makes it throw SocketTimeoutException after that long.
            // The IOException is rethrown as unchecked ChannelException.
            this.javaSocket.setSoTimeout(timeout);
            return this;
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public int getSoTimeout() {
        // Asks the socket each time instead of keeping a copy, so a value set directly on
        // javaSocket is also returned.
        try {
            return this.javaSocket.getSoTimeout();
        } catch (IOException e) {
            throw new ChannelException(e);
        }
    }

    @Override
    public void autoReadCleared() {
        // DefaultChannelConfig calls this when autoRead changes from true to false; any channel
        // that is not a DeviceInfo2 is left alone.
        if (this.channel instanceof DeviceInfo2) {
            ((DeviceInfo2)this.channel).onFlushOutput();
        }

    }

    @Override
    public <T> T getOption(ChannelOption<T> option) {
        // ChannelOption constants are pooled, so == identifies SO_TIMEOUT; the int result is boxed
        // to Integer to fit T.
        if (option == ChannelOption.SO_TIMEOUT) {
            return (T)(Integer)this.getSoTimeout();
        } else {
            return (T) super.getOption(option);
        }
    }

    @Override
    public Map<ChannelOption<?>, Object> getOptions() {
        // Returns the parent's option map with SO_TIMEOUT added, its value read through getOption.
        return this.getOptions(super.getOptions(), ChannelOption.SO_TIMEOUT);
    }

    @Override
    public <T> boolean setOption(ChannelOption<T> option, T value) {
        // validate runs first, so a null option or value is rejected before the socket or parent
        // config changes.
        this.validate(option, value);
        if (option == ChannelOption.SO_TIMEOUT) {
            this.setSoTimeout((Integer)value);
        } else {
            // False means the parent does not recognize the option; nothing was set.
            if (!super.setOption(option, value)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passing a DeviceInfo2 makes autoReadCleared forward to that channel.
     */
    public NioSocketConfig(DeviceInfo2 channel, Socket javaSocket) {
        // Same parent call as the deprecated constructor; only the declared channel type differs.
        super(channel, javaSocket);
    }

    @Override
    public OioSocketChannelConfig setAutoClose(boolean autoClose) {
        super.setAutoClose(autoClose);
        return this;
    }

    @Override
    public OioSocketChannelConfig setWriteBufferLowWaterMark(int writeBufferLowWaterMark) {
        super.setWriteBufferLowWaterMark(writeBufferLowWaterMark);
        return this;
    }

    @Override
    public OioSocketChannelConfig setSoLinger(int soLinger) {
        // The parent applies this to the socket; a negative value turns lingering off and any
        // other value turns it on with that many seconds.
        super.setSoLinger(soLinger);
        return this;
    }

    @Override
    public OioSocketChannelConfig setConnectTimeoutMillis(int connectTimeoutMillis) {
        super.setConnectTimeoutMillis(connectTimeoutMillis);
        return this;
    }

    @Override
    public OioSocketChannelConfig setReuseAddress(boolean reuseAddress) {
        super.setReuseAddress(reuseAddress);
        return this;
    }

    @Override
    public OioSocketChannelConfig setReceiveBufferSize(int receiveBufferSize) {
        super.setReceiveBufferSize(receiveBufferSize);
        return this;
    }

    @Override
    public OioSocketChannelConfig setSendBufferSize(int sendBufferSize) {
        super.setSendBufferSize(sendBufferSize);
        return this;
    }

    @Override
    public OioSocketChannelConfig setPerformancePreferences(int minimum, int initial, int maximum) {
        super.setPerformancePreferences(minimum, initial, maximum);
        return this;
    }

    @Override
    public OioSocketChannelConfig setTrafficClass(int trafficClass) {
        super.setTrafficClass(trafficClass);
        return this;
    }

    @Override
    public OioSocketChannelConfig setKeepAlive(boolean keepAlive) {
        // The parent writes keep-alive straight to the socket, wrapping a socket error in
        // ChannelException.
        super.setKeepAlive(keepAlive);
        return this;
    }

    @Override
    public OioSocketChannelConfig setTcpNoDelay(boolean tcpNoDelay) {
        // Applied to the socket by the parent like keep-alive, with the same ChannelException
        // wrapping on failure.
        super.setTcpNoDelay(tcpNoDelay);
        return this;
    }

    @Override
    public OioSocketChannelConfig setMessageSizeEstimator(MessageSizeEstimator autoReadCycleStrategy) {
        super.setMessageSizeEstimator(autoReadCycleStrategy);
        return this;
    }

    @Override
    @Deprecated
    public OioSocketChannelConfig setMaxMessagesPerRead(int maxMessagesPerRead) {
        super.setMaxMessagesPerRead(maxMessagesPerRead);
        return this;
    }

    @Override
    public OioSocketChannelConfig setAllocator(ByteBufAllocator allocator) {
        super.setAllocator(allocator);
        return this;
    }

    @Override
    public OioSocketChannelConfig setWriteBufferHighWaterMark(int writeBufferHighWaterMark) {
        super.setWriteBufferHighWaterMark(writeBufferHighWaterMark);
        return this;
    }

    @Override
    public OioSocketChannelConfig setWriteBufferWaterMark(io.netty.channel.WriteBufferWaterMark writeBufferWaterMark) {
        super.setWriteBufferWaterMark(writeBufferWaterMark);
        return this;
    }

    @Override
    public OioSocketChannelConfig setRecvByteBufAllocator(RecvByteBufAllocator allocator) {
        super.setRecvByteBufAllocator(allocator);
        return this;
    }

    @Override
    public OioSocketChannelConfig setAutoRead(boolean autoRead) {
        // Turning autoRead from true to false makes the parent call autoReadCleared above; turning
        // it back on triggers a read.
        super.setAutoRead(autoRead);
        return this;
    }

    @Override
    public OioSocketChannelConfig setWriteSpinCount(int writeSpinCount) {
        super.setWriteSpinCount(writeSpinCount);
        return this;
    }

    @Override
    public OioSocketChannelConfig setAllowHalfClosure(boolean allowHalfClosure) {
        // The parent only stores this flag in the config rather than applying it to the socket.
        super.setAllowHalfClosure(allowHalfClosure);
        return this;
    }
}
