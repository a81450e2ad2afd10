package com.ld.smile.internal;

import org.jetbrains.annotations.Nullable;

/**
 * Generic two-argument completion callback, where either argument may be null.
 */
public interface LDCallback2<T1, T2> {

    void done(@Nullable T1 t1, @Nullable T2 t2);
}
