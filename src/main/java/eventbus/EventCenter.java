/*
 * Keeps one event object per name, created on first lookup, and delivers posts through a
 * MutableLiveData on the main thread. Each post bumps a version counter. Each observer is wrapped
 * with the version at subscribe time, so the value LiveData replays on subscribe is passed on only
 * to sticky observers, and only while a value is held. The wrappers map links each caller's
 * observer to its wrapper so it can be removed later. All event state is touched only on the main
 * thread, through onMain or the main Handler.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import app.event.LiveEvent;

/**
 * Holds one event per name for the generated EventDefineOf* accessors. Events are delivered on
 * the main thread; a plain observer sees only what is posted after it subscribed, a sticky one
 * also the last value posted before.
 */
public final class EventCenter {
    public static final EventCenter INSTANCE = new EventCenter();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Name to event; entries are never removed.
     */
    private final Map<String, BaseEvent<?>> events = new HashMap<>();
    private EventInterceptor interceptor;
    private boolean throwOnNullEvent;

    private EventCenter() {
    }

    /**
     * synchronized so that two threads asking for a new name at once get the same event. The first
     * call's class and flags win: a later call with other values gets the existing event
     * unchanged.
     */
    public synchronized <T> LiveEvent<T> get(String name, Class<T> clazz, boolean nullable, boolean immediate) {
        @SuppressWarnings("unchecked")
        BaseEvent<T> event = (BaseEvent<T>) events.get(name);
        if (event == null) {
            event = new Event<>(name, clazz, nullable, immediate);
            events.put(name, event);
        }
        return event;
    }

    @Nullable
    public EventInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(@Nullable EventInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** Whether posting null to a non-null event throws (else it is dropped). */
    public boolean shouldThrowOnNullEvent() {
        return throwOnNullEvent;
    }

    public void setThrowOnNullEvent(boolean value) {
        throwOnNullEvent = value;
    }

    /**
     * On the main thread the work runs at once, before the caller returns; from any other thread
     * it is queued.
     */
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private static final class Event<T> extends BaseEvent<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();
        /**
         * Counts posts. Wrappers compare it with the count at subscribe time to tell new posts
         * from the replayed value.
         */
        private int version;
        /**
         * Whether a value is held since the last clear; only sticky delivery reads it.
         */
        private boolean hasValue;

        Event(String name, Class<T> clazz, boolean nullable, boolean immediate) {
            super(name, clazz, nullable, immediate);
        }

        private void set(T value) {
            // The version is bumped before setValue, because setValue notifies the wrappers at
            // once and they must already see the new count.
            version++;
            hasValue = true;
            data.setValue(value);
        }

        @Override
        public void handleEvent(@Nullable T value) {
            onMain(() -> set(value));
        }

        @Override
        public void handleEventDelayed(@Nullable T value, long delay) {
            // Always queued, even from the main thread, so delivery never happens before this call
            // returns.
            MAIN.postDelayed(() -> set(value), delay);
        }

        @Override
        public void handleEventAsync(@Nullable T value) {
            MAIN.post(() -> set(value));
        }

        @Override
        public void handleEventWithOwner(@Nullable T value, long delay, @NonNull LifecycleOwner owner) {
            MAIN.postDelayed(() -> {
                // Checked when the post runs, not when it is made: an owner destroyed during the
                // delay gets nothing sent.
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    set(value);
                }
            }, delay);
        }

        @Override
        public void performClear() {
            // Only hasValue is reset; LiveData keeps the old value, but sticky observers added
            // afterwards no longer receive it.
            onMain(() -> hasValue = false);
        }

        /**
         * Example: with version 3, a plain observer takes start 3. The value LiveData replays on
         * subscribe arrives at version 3 and is suppressed; the next post makes version 4 and is
         * delivered. A sticky observer with a value held passes on the replayed value, because
         * version equals start and hasValue is true.
         */
        private Observer<T> wrap(Observer<T> observer, boolean sticky) {
            int start = version;
            boolean deliverCurrent = sticky && hasValue;
            Observer<T> wrapper = value -> {
                if (version > start || deliverCurrent && version == start && hasValue) {
                    observer.onChanged(value);
                }
            };
            // Subscribing the same observer again replaces its old wrapper and detaches it, so the
            // observer never gets the same post twice.
            Observer<T> old = wrappers.put(observer, wrapper);
            if (old != null) {
                data.removeObserver(old);
            }
            return wrapper;
        }

        private void observeOwned(LifecycleOwner owner, Observer<T> observer, boolean sticky) {
            Observer<T> wrapper = wrap(observer, sticky);
            data.observe(owner, wrapper);
            // LiveData ignores observe calls for a destroyed owner, so the map entry just made is
            // removed instead of being left behind.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // The identity check keeps a newer wrapper for the same observer from being
                // removed.
                if (wrappers.get(observer) == wrapper) {
                    wrappers.remove(observer);
                }
                return;
            }
            // LiveData detaches the wrapper itself on destroy; this listener only drops the map
            // entry.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && wrappers.get(observer) == wrapper) {
                    wrappers.remove(observer);
                }
            });
        }

        @Override
        public void observeForever(@NonNull Observer<T> observer) {
            onMain(() -> data.observeForever(wrap(observer, false)));
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            onMain(() -> observeOwned(owner, observer, false));
        }

        @Override
        public void observeSticky(@NonNull Observer<T> observer) {
            onMain(() -> data.observeForever(wrap(observer, true)));
        }

        @Override
        public void observeStickyWithOwner(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            onMain(() -> observeOwned(owner, observer, true));
        }

        @Override
        public void removeObserver(@NonNull Observer<T> observer) {
            onMain(() -> {
                // LiveData knows only the wrapper, so it is looked up here; an observer that was
                // never added is ignored.
                Observer<T> wrapper = wrappers.remove(observer);
                if (wrapper != null) {
                    data.removeObserver(wrapper);
                }
            });
        }
    }
}
