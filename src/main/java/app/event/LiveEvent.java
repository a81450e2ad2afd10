/*
 * Contract for an event channel: values are posted to it and observers subscribe to it, with
 * variants for timing, lifecycle binding and sticky delivery. Every method is marked @AnyThread,
 * so implementations must accept calls from any thread.
 */
package app.event;

import androidx.annotation.AnyThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LiveEvent<T> {

    @AnyThread
    void post(@Nullable T data);

    @AnyThread
    void postAsync(@Nullable T data);

    @AnyThread
    void postDelayed(@Nullable T data, long delay);

    @AnyThread
    void performClear();

    @AnyThread
    void observeForever(@NonNull Observer<T> observer);

    @AnyThread
    void removeObserver(@NonNull Observer<T> observer);

    @AnyThread
    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    @AnyThread
    void observeSticky(@NonNull Observer<T> observer);

    @AnyThread
    void observeStickyWithOwner(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);

    @AnyThread
    void postWithOwner(@Nullable T data, long delay, @NonNull LifecycleOwner owner);
}
