package brarero;

/**
 * Builder scope for DeviceInfo2.Token used by BrareRoTokenKt: wraps a Token builder and builds it.
 */
public final class Room {
    public static final class Builder {
        public static final Companion Companion = new Companion();
        public final DeviceInfo2.Token.Builder builder;

        public Builder(DeviceInfo2.Token.Builder builder) {
            this.builder = builder;
        }

        public DeviceInfo2.Token _build() {
            return builder.build();
        }

        public static final class Companion {
            public Builder _create(DeviceInfo2.Token.Builder builder) {
                return new Builder(builder);
            }
        }
    }
}
