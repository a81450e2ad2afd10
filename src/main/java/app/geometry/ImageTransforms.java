/*
 * Computes where content of a given size lands inside a bounds rectangle for each ImageView scale
 * type, builds a matrix that maps one rectangle onto another, and offers small point helpers.
 * Temporary Matrix and RectF objects come from two shared static pools of sixteen. Each obtain is
 * paired with a recycle once the value has been copied out, and whoever obtains an object owns it
 * until handing it back.
 */
package app.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransforms {

    public static MatrixPool matrixPool = new MatrixPool(16);
    public static RectFPool rectPool = new RectFPool(16);

    /**
     * Writes into dst the rectangle the content occupies, in the same coordinates as boundsRect.
     * Each branch places the content as if the bounds started at the origin, then shifts by
     * boundsRect.left and top.
     */
    public static void applyScaleType(RectF boundsRect, float contentWidth, float contentHeight, ImageView.ScaleType scaleType, RectF dst) {
        // Null arguments or a zero content dimension return early and leave dst exactly as it was,
        // not emptied.
        if (boundsRect == null || dst == null) {
            return;
        }

        if (contentWidth == 0 || contentHeight == 0) {
            return;
        }

        if(scaleType == null) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }

        dst.setEmpty();

        if (ImageView.ScaleType.FIT_XY.equals(scaleType)) {
            dst.set(boundsRect);
        } else {
            if (ImageView.ScaleType.CENTER.equals(scaleType)) {

                Matrix mDrawMatrix = obtainMatrix();
                RectF rect = obtainRect(0, 0, contentWidth, contentHeight);

                // No scaling: 50x30 content in 200x100 bounds moves by (75, 35) to (75, 35, 125,
                // 65), and larger content gets negative offsets and overhangs both sides.
                mDrawMatrix.setTranslate(
                        (boundsRect.width() - contentWidth) * 0.5f,
                        (boundsRect.height() - contentHeight) * 0.5f);

                mDrawMatrix.mapRect(dst, rect);
                recycleRect(rect);
                recycleMatrix(mDrawMatrix);

                // Move from the origin-based placement into the bounds' own coordinates.
                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else if (ImageView.ScaleType.CENTER_CROP.equals(scaleType)) {

                float scale = 0;
                float dx = 0;
                float dy = 0;

                Matrix mDrawMatrix = obtainMatrix();
                RectF rect = obtainRect(0, 0, contentWidth, contentHeight);

                // Cross-multiplied aspect comparison: if the bounds are relatively taller than the
                // content, fit the height and overflow sideways, otherwise fit the width and
                // overflow vertically. Example: 100x100 content in 200x100 bounds takes the else
                // branch with scale 2 and dy -50, giving (0, -50, 200, 150) before the bounds
                // offset.
                if (boundsRect.height() * contentWidth > boundsRect.width() * contentHeight) {
                    scale = boundsRect.height() / contentHeight;
                    dx = (boundsRect.width() - contentWidth * scale) * 0.5f;
                } else {
                    scale = boundsRect.width() / contentWidth;
                    dy = (boundsRect.height() - contentHeight * scale) * 0.5f;
                }

                mDrawMatrix.setScale(scale, scale);
                mDrawMatrix.postTranslate(dx, dy);

                mDrawMatrix.mapRect(dst, rect);
                recycleRect(rect);
                recycleMatrix(mDrawMatrix);

                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else if (ImageView.ScaleType.CENTER_INSIDE.equals(scaleType)) {

                float scale = 0;
                float dx = 0;
                float dy = 0;

                Matrix mDrawMatrix = obtainMatrix();
                RectF rect = obtainRect(0, 0, contentWidth, contentHeight);

                // Content that already fits keeps scale 1 and is only centred; otherwise the
                // smaller ratio shrinks it to fit. Example: 400x100 in 200x100 gives scale 0.5,
                // size 200x50 and dy 25, so (0, 25, 200, 75).
                if (contentWidth <= boundsRect.width() && contentHeight <= boundsRect.height()) {
                    scale = 1.0f;
                } else {
                    scale = Math.min(boundsRect.width() / contentWidth,
                            boundsRect.height() / contentHeight);
                }
                dx = (boundsRect.width() - contentWidth * scale) * 0.5f;
                dy = (boundsRect.height() - contentHeight * scale) * 0.5f;

                mDrawMatrix.setScale(scale, scale);
                mDrawMatrix.postTranslate(dx, dy);

                mDrawMatrix.mapRect(dst, rect);
                recycleRect(rect);
                recycleMatrix(mDrawMatrix);

                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else if (ImageView.ScaleType.FIT_CENTER.equals(scaleType)) {

                Matrix mDrawMatrix = obtainMatrix();

                RectF mTempSrc = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mTempDst = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mBoundRect = obtainRect(0, 0, boundsRect.width(), boundsRect.height());

                // Bounds are rebuilt at the origin, so the mapping carries no offset.
                // ScaleToFit.CENTER keeps the aspect ratio, fits the whole content and centres it,
                // while START and END below align it to the top-left or bottom-right.
                mDrawMatrix.setRectToRect(mTempDst, mBoundRect, Matrix.ScaleToFit.CENTER);
                mDrawMatrix.mapRect(dst, mTempSrc);

                recycleRect(mBoundRect);
                recycleRect(mTempDst);
                recycleRect(mTempSrc);
                recycleMatrix(mDrawMatrix);

                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else if (ImageView.ScaleType.FIT_START.equals(scaleType)) {

                Matrix mDrawMatrix = obtainMatrix();

                RectF mTempSrc = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mTempDst = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mBoundRect = obtainRect(0, 0, boundsRect.width(), boundsRect.height());

                mDrawMatrix.setRectToRect(mTempDst, mBoundRect, Matrix.ScaleToFit.START);
                mDrawMatrix.mapRect(dst, mTempSrc);

                recycleRect(mBoundRect);
                recycleRect(mTempDst);
                recycleRect(mTempSrc);
                recycleMatrix(mDrawMatrix);

                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else if (ImageView.ScaleType.FIT_END.equals(scaleType)) {

                Matrix mDrawMatrix = obtainMatrix();

                RectF mTempSrc = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mTempDst = obtainRect(0, 0, contentWidth, contentHeight);
                RectF mBoundRect = obtainRect(0, 0, boundsRect.width(), boundsRect.height());

                mDrawMatrix.setRectToRect(mTempDst, mBoundRect, Matrix.ScaleToFit.END);
                mDrawMatrix.mapRect(dst, mTempSrc);

                recycleRect(mBoundRect);
                recycleRect(mTempDst);
                recycleRect(mTempSrc);
                recycleMatrix(mDrawMatrix);

                dst.left += boundsRect.left;
                dst.right += boundsRect.left;
                dst.top += boundsRect.top;
                dst.bottom += boundsRect.top;
            } else {
                // Any type not handled above, such as MATRIX, fills the whole bounds.
                dst.set(boundsRect);
            }
        }
    }

    /**
     * Builds in dst the matrix that maps viewport onto target: move the viewport origin to zero,
     * scale by the width and height ratios, then move to the target origin. Example: viewport
     * (100, 100, 300, 200) and target (0, 0, 100, 50) send (300, 200) to (200, 100), then to (100,
     * 50).
     */
    public static void calculateMatrix(RectF viewport, RectF target, Matrix dst) {
        if (viewport == null || target == null || dst == null) {
            return;
        }

        // A zero-sized viewport would divide by zero, so dst is left unchanged, not reset.
        if (viewport.width() == 0 || viewport.height() == 0) {
            return;
        }

        // Reset first so the post-concatenations below start from identity instead of stacking on
        // dst's old value.
        dst.reset();

        dst.postTranslate(-viewport.left, -viewport.top);
        dst.postScale(target.width() / viewport.width(),
                target.height() / viewport.height());
        dst.postTranslate(target.left, target.top);
    }

    public static float[] midpoint(float x1, float y1, float x2, float y2) {
        return new float[]{(x1 + x2) / 2f, (y1 + y2) / 2f};
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Returns the raw scale entries, which equal the x and y scale only while the matrix has no
     * rotation or skew; null gives {0, 0}.
     */
    public static float[] getScale(Matrix m) {
        if (m != null) {
            float[] values = new float[9];
            m.getValues(values);
            return new float[]{values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]};
        }
        return new float[2];
    }

    /**
     * Maps a point from the matrix's output space back to its input space. Only the first x,y pair
     * of src is mapped, since the result holds one pair; null input gives {0, 0}.
     */
    public static float[] mapPointsInverse(float[] src, Matrix matrix) {
        if (src == null || matrix == null) {
            return new float[2];
        }

        float[] dst = new float[2];
        Matrix inverse = obtainMatrix();
        matrix.invert(inverse);
        inverse.mapPoints(dst, src);
        recycleMatrix(inverse);

        return dst;
    }

    /* Matrix object */

    public static void recycleMatrix(Matrix matrix) {
        // A recycled matrix must not be used afterwards, because the next obtain resets and hands
        // it out again.
        matrixPool.recycle(matrix);
    }

    public static Matrix obtainMatrix() {
        return matrixPool.obtain();
    }

    /**
     * Gives an identity matrix when src is null; the caller must recycle the copy.
     */
    public static Matrix copyMatrix(Matrix src) {
        Matrix m = matrixPool.obtain();
        if (src != null) {
            m.set(src);
        }
        return m;
    }


    /* RectF object */

    public static void recycleRect(RectF rect) {
        rectPool.recycle(rect);
    }

    public static RectF obtainRect() {
        return rectPool.obtain();
    }

    /**
     * Arguments are edges, not width and height: obtainRect(0, 0, w, h) gives a w-by-h rectangle
     * at the origin.
     */
    public static RectF obtainRect(float left, float top, float right, float bottom) {
        RectF rect = rectPool.obtain();
        rect.set(left, top, right, bottom);
        return rect;
    }

    public static RectF copyRect(RectF src) {
        RectF rect = rectPool.obtain();
        if (src != null) {
            rect.set(src);
        }
        return rect;
    }
}
