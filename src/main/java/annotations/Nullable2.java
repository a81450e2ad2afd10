package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated value may be null.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Nullable2 {
}
