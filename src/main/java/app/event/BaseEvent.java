/*
 * Base for named events whose four post methods share one pipeline. Each checks the value against
 * the nullable flag, then passes it to the EventCenter interceptor if one is set, then delegates
 * to the matching abstract handle method. Subclasses supply those handlers for immediate, delayed,
 * async or owner-bound delivery. Depending on EventCenter settings, an invalid post is either
 * dropped or throws. The interceptor sees each accepted event before its handler runs.
 */
package app.event;

import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarevo.modular.eventbus.facade.exception.NullEventException;

import eventbus.EventCenter;
import eventbus.EventInterceptor;

public abstract class BaseEvent<T> implements LiveEvent<T> {

    @NonNull
    public final String eventName;

    @NonNull
    public final Class<T> dataClazz;

    public final boolean immediate;
    /**
     * When false, isValid rejects a null post.
     */
    public final boolean nullable;

    public BaseEvent(@NonNull String eventName, @NonNull Class<T> dataClazz, boolean nullable, boolean immediate) {
        super();
        this.eventName = eventName;
        this.dataClazz = dataClazz;
        this.nullable = nullable;
        this.immediate = immediate;
    }

    public abstract void handleEvent(@Nullable T data);

    @Override
    public void postDelayed(@Nullable T data, long delay) {
        // The delay is passed on unchanged; its unit and its scheduling belong to
        // handleEventDelayed.
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                // The interceptor is fetched on each post, so replacing it in EventCenter affects
                // the next post at once; it receives this event object as well as the data.
                interceptor.intercept(eventName, this, data);
            }
            handleEventDelayed(data, delay);
        }
    }


    public abstract void handleEventDelayed(@Nullable T data, long delay);

    @Override
    public void post(@Nullable T data) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }
            handleEvent(data);
        }
    }

    @Override
    public void postAsync(@Nullable T data) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }

            handleEventAsync(data);
        }
    }

    public abstract void handleEventAsync(@Nullable T data);


    @Override
    public void postWithOwner(@Nullable T data, long delay, @NonNull LifecycleOwner producer) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }

            handleEventWithOwner(data, delay, producer);
        }
    }

    public abstract void handleEventWithOwner(@Nullable T data, long delay, @NonNull LifecycleOwner owner);

    /**
     * Returns false only for a null value on a non-nullable event when EventCenter is set not to
     * throw, and then the post is dropped silently. When throwing is enabled, a NullEventException
     * naming the event leaves the post call instead. A non-null value always passes.
     */
    public final boolean isValid(T data) {
        if (data == null && !isNullable()) {
            if (EventCenter.INSTANCE.shouldThrowOnNullEvent()) {
                throw new NullEventException("Post nonnull event " + eventName
                        + " with a null value.");
            } else {
                return false;
            }
        }
        return true;
    }

    public final boolean isImmediate() {
        return this.immediate;
    }

    @NonNull
    public final Class<T> getDataClazz() {
        return this.dataClazz;
    }

    @NonNull
    public final String getEventName() {
        return this.eventName;
    }

    public final boolean isNullable() {
        return this.nullable;
    }
}
