package jvm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a factory method that stands for a static accessor.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StaticAccess {
}
