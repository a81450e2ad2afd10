package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member as used from outside its class (kept public on purpose).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Exposed {
}
