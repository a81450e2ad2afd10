/*
 * Records whether a pooled object has been released, so verifyNotReleased can throw
 * IllegalStateException if the object is used afterwards. FactoryPool sets the mark on release and
 * clears it on acquire. create() returns the flag variant; the debug variant also keeps the
 * release-time exception as the cause.
 */
package pool;

import androidx.annotation.NonNull;

public abstract class ReleaseTracker {

    public static final boolean DEBUG = false;

    // Keeps an exception created at release time so a later misuse can report where the release happened.
    public static class DebugTracker extends ReleaseTracker {
        /**
         * Volatile, so a release on one thread is seen by a check on another.
         */
        public volatile RuntimeException releasedAt;

        public DebugTracker() {
        }

        @Override
        public void markReleased(boolean released) {
            if (released) {
                this.releasedAt = new RuntimeException("Released");
            } else {
                this.releasedAt = null;
            }
        }

        @Override
        public void verifyNotReleased() {
            if (this.releasedAt != null) {
                throw new IllegalStateException("Already released", this.releasedAt);
            }
        }
    }

    public static class FlagTracker extends ReleaseTracker {
        /**
         * Volatile for the same cross-thread visibility between release and check.
         */
        public volatile boolean released;

        public FlagTracker() {
        }

        @Override
        public void markReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void verifyNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public abstract void markReleased(boolean released);

    public abstract void verifyNotReleased();

    public ReleaseTracker() {
    }

    @NonNull
    public static ReleaseTracker create() {
        return new FlagTracker();
    }
}
