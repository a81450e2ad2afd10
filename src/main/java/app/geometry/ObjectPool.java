/*
 * Base pool keeping up to maxSize idle objects in a FIFO queue; obtain reuses one after reset, or
 * creates one when the queue is empty.
 */
package app.geometry;

import java.util.LinkedList;
import java.util.Queue;

public abstract class ObjectPool<T> {

    public Queue<T> pool;
    public int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
        pool = new LinkedList<>();
    }

    public void recycle(T object) {
        if (object != null) {
            if (pool.size() < maxSize) {
                pool.offer(object);
            }
        }
    }

    public T obtain() {
        if (pool.size() == 0) {
            return create();
        }
        return reset(pool.poll());
    }

    public abstract T create();

    public abstract T reset(T object);
}
