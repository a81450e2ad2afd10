package eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface whose methods name events; each has an EventDefineOf&lt;Name&gt; accessor
 * class in com.quarevo.modular.eventbus.generated.events.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface EventBusInterface {
}
