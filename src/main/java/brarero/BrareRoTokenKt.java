/*
 * Offers a builder-block style for creating and copying DeviceInfo2.Token protobuf messages, plus
 * accessors that return each sub-message only when it is set. Both the build and copy functions
 * wrap a Token.Builder in a Room.Builder and run the caller's block on it. They return the result
 * of _build once the block finishes. The getters test the matching has-method first, so an unset
 * field reads as null rather than as a default instance.
 */
package brarero;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.ClientInfoOuterClass;
import gateway.v1.DynamicDeviceInfoOuterClass;
import gateway.v1.PayloadOuterClass;
import gateway.v1.PolicyOuterClass;
import gateway.v1.SessionCountersOuterClass;
import gateway.v1.StaticDeviceInfoOuterClass;
import gateway.v1.WrapperOuterClass;

import kotlin.Unit;
import kotlin.jvm.JvmName;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: BrareRoTokenKt.kt */
@SourceDebugExtension({"SMAP\nBrareRoTokenKt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BrareRoTokenKt.kt\nbrarero/v1/BrareRoTokenKtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,295:1\n1#2:296\n*E\n"})
public final class BrareRoTokenKt {
    @NotNull
    @JvmName(name = "-initializeheaderBiddingToken")
    /* renamed from: -initializeheaderBiddingToken, reason: not valid java name */
    public static final DeviceInfo2.Token initializeheaderBiddingToken(@NotNull Function1<? super Room.Builder, Unit> block) {
        // A null block is rejected here with an exception, before any builder is made.
        Intrinsics.checkNotNullParameter(block, "block");
        Room.Builder.Companion companion = Room.Builder.Companion;
        DeviceInfo2.Token.Builder newBuilder = DeviceInfo2.Token.newBuilder();
        Intrinsics.checkNotNullExpressionValue(newBuilder, "newBuilder()");
        // The wrapper holds the builder, so every setter the block calls on it edits the message
        // that _build produces.
        Room.Builder dsl = companion._create(newBuilder);
        // The block must do all its edits during this call, because the token is built right after
        // it returns.
        block.invoke(dsl);
        return dsl._build();
    }

    @NotNull
    public static final DeviceInfo2.Token copy(@NotNull DeviceInfo2.Token token, @NotNull Function1<? super Room.Builder, Unit> block) {
        Intrinsics.checkNotNullParameter(token, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Room.Builder.Companion companion = Room.Builder.Companion;
        GeneratedMessageLite.Builder builder = token.toBuilder();
        Intrinsics.checkNotNullExpressionValue(builder, "this.toBuilder()");
        // The cast is needed because toBuilder is declared to return the generic
        // GeneratedMessageLite.Builder.
        Room.Builder dsl = companion._create((DeviceInfo2.Token.Builder) builder);
        block.invoke(dsl);
        return dsl._build();
    }

    @Nullable
    public static final PayloadOuterClass.Payload getPayloadOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasPayload()) {
            return tokenOrBuilder.getPayload();
        }
        return null;
    }

    @Nullable
    public static final ClientInfoOuterClass.ClientInfo getClientInfoOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasClientInfo()) {
            return tokenOrBuilder.getClientInfo();
        }
        return null;
    }

    @Nullable
    public static final DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfoOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasDynamicDeviceInfo()) {
            return tokenOrBuilder.getDynamicDeviceInfo();
        }
        return null;
    }

    @Nullable
    public static final WrapperOuterClass.Wrapper getWrapperOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasWrapper()) {
            return tokenOrBuilder.getWrapper();
        }
        return null;
    }

    @Nullable
    public static final SessionCountersOuterClass.SessionCounters getSessionCountersOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasSessionCounters()) {
            return tokenOrBuilder.getSessionCounters();
        }
        return null;
    }

    @Nullable
    public static final StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfoOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasStaticDeviceInfo()) {
            return tokenOrBuilder.getStaticDeviceInfo();
        }
        return null;
    }

    @Nullable
    public static final PolicyOuterClass.Policy getPolicyOrNull(@NotNull DeviceInfo2.TokenOrBuilder tokenOrBuilder) {
        Intrinsics.checkNotNullParameter(tokenOrBuilder, "<this>");
        if (tokenOrBuilder.hasPolicy()) {
            return tokenOrBuilder.getPolicy();
        }
        return null;
    }
}
