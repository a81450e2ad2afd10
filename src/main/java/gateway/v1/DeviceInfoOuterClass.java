package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceInfoOuterClass {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {
        DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo();

        StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo();

        boolean hasDynamicDeviceInfo();

        boolean hasStaticDeviceInfo();
    }

    public static final class DeviceInfo2 extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2.Builder> implements DeviceInfoOrBuilder {
        public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
        public static final DeviceInfo2 DEFAULT_INSTANCE;
        public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
        public static volatile Parser<DeviceInfo2> PARSER;
        public DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo;
        public StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo;

        static {
            DeviceInfo2 deviceInfo2 = new DeviceInfo2();
            DEFAULT_INSTANCE = deviceInfo2;
            GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, deviceInfo2);
        }

        public static DeviceInfo2 defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DeviceInfo2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DeviceInfo2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<DeviceInfo2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final void clearDynamicDeviceInfo() {
            this.dynamicDeviceInfo = null;
        }

        public final void clearStaticDeviceInfo() {
            this.staticDeviceInfo = null;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new DeviceInfo2();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    // Message info for the fields staticDeviceInfo and dynamicDeviceInfo
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"staticDeviceInfo", "dynamicDeviceInfo"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<DeviceInfo2> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceInfo2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
        public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
            DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo = this.dynamicDeviceInfo;
            return dynamicDeviceInfo == null ? DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance() : dynamicDeviceInfo;
        }

        @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
        public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
            StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo = this.staticDeviceInfo;
            return staticDeviceInfo == null ? StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance() : staticDeviceInfo;
        }

        @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
        public boolean hasDynamicDeviceInfo() {
            return this.dynamicDeviceInfo != null;
        }

        @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
        public boolean hasStaticDeviceInfo() {
            return this.staticDeviceInfo != null;
        }

        public final void mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
            dynamicDeviceInfo.getClass();
            DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo2 = this.dynamicDeviceInfo;
            if (dynamicDeviceInfo2 == null || dynamicDeviceInfo2 == DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance()) {
                this.dynamicDeviceInfo = dynamicDeviceInfo;
            } else {
                this.dynamicDeviceInfo = DynamicDeviceInfoOuterClass.DynamicDeviceInfo.newBuilder(this.dynamicDeviceInfo).mergeFrom(dynamicDeviceInfo).buildPartial();
            }
        }

        public final void mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
            staticDeviceInfo.getClass();
            StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo2 = this.staticDeviceInfo;
            if (staticDeviceInfo2 == null || staticDeviceInfo2 == StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance()) {
                this.staticDeviceInfo = staticDeviceInfo;
            } else {
                this.staticDeviceInfo = StaticDeviceInfoOuterClass.StaticDeviceInfo.newBuilder(this.staticDeviceInfo).mergeFrom(staticDeviceInfo).buildPartial();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo2, Builder> implements DeviceInfoOrBuilder {
            @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
            public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
                return this.instance.getDynamicDeviceInfo();
            }

            @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
            public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
                return this.instance.getStaticDeviceInfo();
            }

            @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
            public boolean hasDynamicDeviceInfo() {
                return this.instance.hasDynamicDeviceInfo();
            }

            @Override // gateway.v1.DeviceInfoOuterClass.DeviceInfoOrBuilder
            public boolean hasStaticDeviceInfo() {
                return this.instance.hasStaticDeviceInfo();
            }

            public Builder clearDynamicDeviceInfo() {
                copyOnWrite();
                DeviceInfo2.clearDynamicDeviceInfo(this.instance);
                return this;
            }

            public Builder clearStaticDeviceInfo() {
                copyOnWrite();
                DeviceInfo2.clearStaticDeviceInfo(this.instance);
                return this;
            }

            public Builder mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
                copyOnWrite();
                DeviceInfo2.mergeDynamicDeviceInfo(this.instance, dynamicDeviceInfo);
                return this;
            }

            public Builder mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
                copyOnWrite();
                DeviceInfo2.mergeStaticDeviceInfo(this.instance, staticDeviceInfo);
                return this;
            }

            public Builder setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo.Builder builder) {
                copyOnWrite();
                DeviceInfo2.setDynamicDeviceInfo(this.instance, builder.build());
                return this;
            }

            public Builder setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo.Builder builder) {
                copyOnWrite();
                DeviceInfo2.setStaticDeviceInfo(this.instance, builder.build());
                return this;
            }

            public Builder setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
                copyOnWrite();
                DeviceInfo2.setDynamicDeviceInfo(this.instance, dynamicDeviceInfo);
                return this;
            }

            public Builder setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
                copyOnWrite();
                DeviceInfo2.setStaticDeviceInfo(this.instance, staticDeviceInfo);
                return this;
            }

            public Builder() {
                super(DeviceInfo2.defaultInstance());
            }
        }

        public static DeviceInfo2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static DeviceInfo2 parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static DeviceInfo2 parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
            dynamicDeviceInfo.getClass();
            this.dynamicDeviceInfo = dynamicDeviceInfo;
        }

        public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
            staticDeviceInfo.getClass();
            this.staticDeviceInfo = staticDeviceInfo;
        }

        public static DeviceInfo2 parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceInfo2 parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static void clearDynamicDeviceInfo(DeviceInfo2 deviceInfo2) {
            deviceInfo2.clearDynamicDeviceInfo();
        }

        public static void clearStaticDeviceInfo(DeviceInfo2 deviceInfo2) {
            deviceInfo2.clearStaticDeviceInfo();
        }

        public static void mergeDynamicDeviceInfo(DeviceInfo2 deviceInfo2, DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
            deviceInfo2.mergeDynamicDeviceInfo(dynamicDeviceInfo);
        }

        public static void mergeStaticDeviceInfo(DeviceInfo2 deviceInfo2, StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
            deviceInfo2.mergeStaticDeviceInfo(staticDeviceInfo);
        }

        public static void setDynamicDeviceInfo(DeviceInfo2 deviceInfo2, DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo) {
            deviceInfo2.setDynamicDeviceInfo(dynamicDeviceInfo);
        }

        public static void setStaticDeviceInfo(DeviceInfo2 deviceInfo2, StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo) {
            deviceInfo2.setStaticDeviceInfo(staticDeviceInfo);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DeviceInfo2 deviceInfo2) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(deviceInfo2);
        }

        public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DeviceInfo2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static DeviceInfo2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static DeviceInfo2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static DeviceInfo2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static DeviceInfo2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }
    }
}
