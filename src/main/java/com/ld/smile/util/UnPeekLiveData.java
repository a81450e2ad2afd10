package com.ld.smile.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * LiveData whose observers get only values set after they subscribed (no replay of the last one);
 * null values are dropped unless the builder allows them.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private final AtomicInteger version = new AtomicInteger();
    private boolean allowNullValue;
    private final Map<Observer<? super T>, Observer<T>> foreverWrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        Observer<T> wrapped = foreverWrappers.get(observer);
        if (wrapped == null) {
            wrapped = wrap(observer);
            foreverWrappers.put(observer, wrapped);
        }
        super.observeForever(wrapped);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapped = foreverWrappers.remove(observer);
        super.removeObserver(wrapped != null ? wrapped : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        int[] seen = {version.get()};
        return value -> {
            int v = version.get();
            if (v > seen[0]) {
                seen[0] = v;
                observer.onChanged(value);
            }
        };
    }

    @Override
    public void setValue(T value) {
        if (value == null && !allowNullValue) return;
        version.incrementAndGet();
        super.setValue(value);
    }

    public static class Builder<T> {
        private boolean allowNullValue;

        public Builder<T> setAllowNullValue(boolean allow) {
            allowNullValue = allow;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> data = new UnPeekLiveData<>();
            data.allowNullValue = allowNullValue;
            return data;
        }
    }
}
