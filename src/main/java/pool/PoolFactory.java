/*
 * Wraps androidx Pools. When the wrapped pool is empty, acquire builds a new object with a
 * factory, and release runs a resetter before handing the object back to the pool. Objects
 * implementing Poolable have their ReleaseTracker cleared on acquire and marked on release, so
 * later use after release can be detected. The static helpers build simple, synchronized and list
 * pools on top of FactoryPool.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class PoolFactory {

    public static final int DEFAULT_POOL_SIZE = 20;
    public static final String TAG = "FactoryPools";
    /**
     * A shared no-op resetter; emptyResetter can cast it to any type because it never touches the
     * object.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object obj) {
        }
    };

    public interface Poolable {
        @NonNull
        ReleaseTracker getReleaseTracker();
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null, so a new object is created; the verbose log line appears
            // only when the tag is loggable at level 2 (Log.VERBOSE).
            T t = this.pool.acquire();
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable(PoolFactory.TAG, 2)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Created new ");
                    stringBuilder.append(t.getClass());
                    Log.v(PoolFactory.TAG, stringBuilder.toString());
                }
            }
            // Clearing the mark lets a reused object pass verifyNotReleased again.
            if (t instanceof Poolable) {
                ((Poolable) t).getReleaseTracker().markReleased(false);
            }
            return t;
        }

        @Override
        public boolean release(@NonNull T t) {
            // The object is marked and reset before it is offered to the pool; the pool's result
            // is returned as is, and with androidx pools that is false when the pool is already
            // full.
            if (t instanceof Poolable) {
                ((Poolable) t).getReleaseTracker().markReleased(true);
            }
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }

    /**
     * Restricted to Poolable types and uses the no-op resetter, so objects are only tracked, never
     * reset.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createPool(pool, factory, emptyResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    public static <T> Resetter<T> emptyResetter() {
        return (Resetter<T>) EMPTY_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int i, @NonNull Factory<T> factory) {
        return createPool(new Pools.SimplePool<>(i), factory);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int i, @NonNull Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<>(i), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        // The default capacity of 20 equals DEFAULT_POOL_SIZE.
        return createListPool(20);
    }

    /**
     * List pools are synchronized and clear each list on release, so an acquired list starts
     * empty; at most i released lists are kept.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int i) {
        return createPool(new Pools.SynchronizedPool<>(i), new Factory<List<T>>() {
            @Override
            @NonNull
            public List<T> create() {
                return new ArrayList();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(@NonNull List<T> list) {
                list.clear();
            }
        });
    }
}
