package app.volume;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VolumeObserverFactory {
    /**
     * Creates a {@link VolumeObserver} instance
     *
     * @param handler          The handler
     * @param context          The context
     * @param volumeCalculator Calculates the ratio from volume and maxVolume
     * @param listener         The volume Observer
     */
    public VolumeObserver createObserver(@Nullable Handler handler,
                                         @NonNull Context context,
                                         RoomListener volumeCalculator,
                                         StringCallback listener) {
        // A null handler makes ContentObserver deliver onChange on a binder thread rather than a
        // looper thread.
        return new VolumeObserver(handler, context, volumeCalculator, listener);
    }
}
