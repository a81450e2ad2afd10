/*
 * Pool of RectF objects whose reused instances are set to all-zero edges before being handed out.
 */
package app.geometry;

import android.graphics.RectF;

public class RectFPool extends ObjectPool<RectF> {

    public RectFPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public RectF create() {
        return new RectF();
    }

    @Override
    public RectF reset(RectF object) {
        object.setEmpty();
        return object;
    }
}
