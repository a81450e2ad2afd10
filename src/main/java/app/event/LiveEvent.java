package app.event;

import androidx.annotation.AnyThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import au.d_2;
import au.e;

public interface LiveEvent<T> {

    @AnyThread
    void post(@e T data);

    @AnyThread
    void postAsync(@e T data);

    @AnyThread
    void postDelayed(@e T data, long delay);

    @AnyThread
    void performClear();

    @AnyThread
    void observeForever(@d_2 Observer<T> observer);

    @AnyThread
    void removeObserver(@d_2 Observer<T> observer);

    @AnyThread
    void observe(@d_2 LifecycleOwner owner, @d_2 Observer<T> observer);

    @AnyThread
    void observeSticky(@d_2 Observer<T> observer);

    @AnyThread
    void observeStickyWithOwner(@d_2 LifecycleOwner owner, @d_2 Observer<T> observer);

    @AnyThread
    void postWithOwner(@e T data, long delay, @d_2 LifecycleOwner owner);
}
