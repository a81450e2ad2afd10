/*
 * Wraps a mutable VersionedContent builder in a DSL object whose accessors read and write that
 * builder's version and content fields directly. Callers get an instance from Companion.create,
 * apply setters, then call _build to obtain the message. All accessors share the one builder, so a
 * later set of the same field overwrites an earlier one.
 */
package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.kotlin.ProtoDslMarker;

import kotlin.PublishedApi;
import kotlin.jvm.JvmName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfoKt {
    @NotNull
    public static final DeviceInfoKt INSTANCE = new DeviceInfoKt();

    @ProtoDslMarker
    public static final class DeviceInfoDsl {
        @NotNull
        public static final Companion Companion = new Companion(null);
        /**
         * The only state the DSL holds; every accessor and _build go through this builder.
         */
        @NotNull
        public final VersionedContentOuterClass.VersionedContent.Builder builder;

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @PublishedApi
            public final DeviceInfoDsl create(VersionedContentOuterClass.VersionedContent.Builder builder) {
                // Rejects a null builder with an exception before any DSL object exists.
                Intrinsics.checkNotNullParameter(builder, "builder");
                return new DeviceInfoDsl(builder, null);
            }
        }

        /**
         * The marker argument is ignored; it lets create reach the primary constructor by passing
         * null.
         */
        public DeviceInfoDsl(VersionedContentOuterClass.VersionedContent.Builder builder, DefaultConstructorMarker defaultConstructorMarker) {
            this(builder);
        }

        @PublishedApi
        public final VersionedContentOuterClass.VersionedContent _build() {
            // build() is typed as GeneratedMessageLite here, hence the cast on return.
            GeneratedMessageLite _build = this.builder.build();
            Intrinsics.checkNotNullExpressionValue(_build, "_builder.build()");
            return (VersionedContentOuterClass.VersionedContent) _build;
        }

        public final void clearDynamicDeviceInfo() {
            VersionedContentOuterClass.VersionedContent.Builder builder = this.builder;
            builder.clearDynamicDeviceInfo();
            return;
        }

        public final void clearStaticDeviceInfo() {
            VersionedContentOuterClass.VersionedContent.Builder builder = this.builder;
            builder.clearStaticDeviceInfo();
            return;
        }

        @NotNull
        @JvmName(name = "getContent")
        public final ByteString getContent() {
            // The check enforces the non-null return type declared by @NotNull.
            ByteString content = this.builder.getContent();
            Intrinsics.checkNotNullExpressionValue(content, "_builder.getContent()");
            return content;
        }

        @JvmName(name = "getVersion")
        public final int getVersion() {
            return this.builder.getVersion();
        }

        @JvmName(name = "setContent")
        public final void setContent(@NotNull ByteString byteString) {
            // A null value fails here and never reaches the builder.
            Intrinsics.checkNotNullParameter(byteString, "value");
            VersionedContentOuterClass.VersionedContent.Builder builder = this.builder;
            builder.setContent(byteString);
            return;
        }

        @JvmName(name = "setVersion")
        public final void setVersion(int i2) {
            VersionedContentOuterClass.VersionedContent.Builder builder = this.builder;
            builder.setVersion(i2);
            return;
        }

        /**
         * Stores the builder without a null check; only create performs that check.
         */
        public DeviceInfoDsl(VersionedContentOuterClass.VersionedContent.Builder builder) {
            this.builder = builder;
        }
    }
}
