package eventbus;

import app.event.LiveEvent;

/**
 * Sees every valid post of every event before it is delivered.
 */
public interface EventInterceptor {
    void intercept(String eventName, LiveEvent<?> event, Object data);
}
