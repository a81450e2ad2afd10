/*
 * Pool of Matrix objects: new ones come from the constructor, and reused ones are reset to
 * identity first.
 */
package app.geometry;

import android.graphics.Matrix;

public class MatrixPool extends ObjectPool<Matrix> {

    public MatrixPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public Matrix create() {
        return new Matrix();
    }

    @Override
    public Matrix reset(Matrix object) {
        object.reset();
        return object;
    }
}
