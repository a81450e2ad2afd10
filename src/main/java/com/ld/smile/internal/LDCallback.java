package com.ld.smile.internal;

import org.jetbrains.annotations.Nullable;

/**
 * Single-method callback that receives a result or an LDException, either of which may be null.
 */
public interface LDCallback<T1> extends LDCallback2<T1, LDException> {

    void done(@Nullable T1 t1, @Nullable LDException e);
}
