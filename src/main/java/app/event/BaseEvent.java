package app.event;

import androidx.lifecycle.LifecycleOwner;

import au.d_2;
import au.e;

import com.quarevo.modular.eventbus.facade.exception.NullEventException;

import app.eventbus.EventCenter;
import app.eventbus.EventInterceptor;

/**
 * Base for named events with a payload of type T. Every post variant validates the payload,
 * notifies the global interceptor, then hands off to a subclass handler.
 */
public abstract class BaseEvent<T> implements LiveEvent<T> {

    @d_2
    public final String eventName;

    @d_2
    public final Class<T> dataClazz;

    public final boolean immediate;
    public final boolean nullable;

    public BaseEvent(@d_2 String eventName, @d_2 Class<T> dataClazz, boolean nullable, boolean immediate) {
        super();
        this.eventName = eventName;
        this.dataClazz = dataClazz;
        this.nullable = nullable;
        this.immediate = immediate;
    }

    public abstract void handleEvent(@e T data);

    @Override
    public void postDelayed(@e T data, long delay) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            // The interceptor is optional and sees every valid post before delivery. A post that
            // fails validation never reaches it.
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }
            handleEventDelayed(data, delay);
        }
    }


    public abstract void handleEventDelayed(@e T data, long delay);

    @Override
    public void post(@e T data) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }
            handleEvent(data);
        }
    }

    @Override
    public void postAsync(@e T data) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }

            handleEventAsync(data);
        }
    }

    public abstract void handleEventAsync(@e T data);


    @Override
    public void postWithOwner(@e T data, long delay, @d_2 LifecycleOwner producer) {
        if (isValid(data)) {
            EventInterceptor interceptor = EventCenter.INSTANCE.getInterceptor();
            if (interceptor != null) {
                interceptor.intercept(eventName, this, data);
            }

            handleEventWithOwner(data, delay, producer);
        }
    }

    public abstract void handleEventWithOwner(@e T data, long delay, @d_2 LifecycleOwner owner);

    /**
     * A null payload passes only for nullable events. Otherwise the post either throws
     * NullEventException or returns false and is dropped, as EventCenter decides.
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

    @d_2
    public final Class<T> getDataClazz() {
        return this.dataClazz;
    }

    @d_2
    public final String getEventName() {
        return this.eventName;
    }

    public final boolean isNullable() {
        return this.nullable;
    }
}
