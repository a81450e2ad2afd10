/*
 * A ValueAnimator running from 0 to 1 that listens to its own updates, moves a Matrix toward an
 * end state and passes the updated matrix to the subclass's applyMatrix on each frame. The mode is
 * fixed at construction. In translation mode, only the translation difference between the start
 * and end matrices is applied, in steps. In scale mode, the end matrix is ignored: the scale moves
 * from the start matrix's scale to 1 while the content is pulled toward the view centre.
 */
package app.input;

import app.log.Logger2;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class ScaleEndAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public static final String TAG = "VideoScaleEndAnimator";
    public static final int DURATION = 300;
    public int viewHeight;
    public int viewWidth;
    public float endScale;
    public float lastProgress;
    public Matrix matrix = new Matrix();
    public float[] matrixValues = new float[9];
    public boolean scaleMode = false;
    public float startScale;
    public float[] translationDelta = new float[2];

    public abstract void applyMatrix(Matrix matrix);

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!this.scaleMode) {
            float progress = ((Float) animation.getAnimatedValue()).floatValue();
            Logger2.trace("Preview--WindowsKeyboard VideoScaleEndAnimator::onAnimationUpdate, value=" + progress);
            // The matrix keeps its value between frames, so only the progress gained since the
            // last frame is added, and the steps sum to the full delta. Example: a delta of 100 px
            // with progress 0.3 then 0.5 adds 30 px, then 20 px.
            this.matrix.postTranslate(this.translationDelta[0] * (progress - this.lastProgress), this.translationDelta[1] * (progress - this.lastProgress));
            applyMatrix(this.matrix);
            this.lastProgress = progress;
        } else {
            applyScale(animation);
        }
    }

    public final void applyScale(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        this.matrix.getValues(this.matrixValues);
        // Index 0 is the matrix's X scale, which is used as the current uniform scale.
        float curScale = this.matrixValues[0];
        float scale = this.startScale + ((this.endScale - this.startScale) * value);
        // postScale multiplies the existing scale, so the ratio of target to current is applied.
        // Example: start 2, end 1, value 0.5 gives a target of 1.5; with a current scale of 2,
        // newScale is 0.75.
        float newScale = scale / curScale;
        Logger2.trace("Preview--WindowsKeyboard VideoScaleEndAnimator::onAnimationUpdate, value=" + value + " curScale=" + curScale + " newScale=" + newScale + " scale=" + scale + " mZoomStart=" + this.startScale);
        RectF originRectF = new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight);
        RectF mappedRectF = new RectF();
        this.matrix.mapRect(mappedRectF, originRectF);
        // Each frame shifts by value times the gap between the view centre and the mapped content
        // centre. The centre uses integer division, so odd sizes are truncated.
        float translationX = value * ((float) ((this.viewWidth / 2) - mappedRectF.centerX()));
        float translationY = value * ((float) ((this.viewHeight / 2) - mappedRectF.centerY()));
        this.matrix.postTranslate(translationX, translationY);
        this.matrix.postScale(newScale, newScale, (float) (this.viewWidth / 2), (float) (this.viewHeight / 2));
        applyMatrix(this.matrix);
    }

    /**
     * Scale mode needs the view size for its centre. With the other constructor, viewWidth and
     * viewHeight stay 0 unless set later.
     */
    public ScaleEndAnimator(Matrix startMatrix, Matrix endMatrix, int viewWidth, int viewHeight, boolean scaleMode) {
        this(startMatrix, endMatrix, 300L, scaleMode);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public ScaleEndAnimator(Matrix startMatrix, Matrix endMatrix, long duration, boolean scaleMode) {
        setFloatValues(new float[]{0.0f, 1.0f});
        setDuration(duration);
        addUpdateListener(this);
        this.scaleMode = scaleMode;
        // The animator works on its own copy of the start values; later changes to startMatrix
        // don't affect it.
        this.matrix.set(startMatrix);
        if (scaleMode) {
            this.matrix.getValues(this.matrixValues);
            this.startScale = this.matrixValues[0];
            this.endScale = 1.0f;
            Logger2.trace("Preview--WindowsKeyboard VideoScaleEndAnimator:: ==================== mZoomStart=" + this.startScale + " mZoomEnd=" + this.endScale);
            return;
        }
        float[] startMatrixValues = new float[9];
        float[] endMatrixValues = new float[9];
        startMatrix.getValues(startMatrixValues);
        endMatrix.getValues(endMatrixValues);
        // Indices 2 and 5 are the X and Y translation entries of the 3x3 matrix.
        this.translationDelta[0] = endMatrixValues[2] - startMatrixValues[2];
        this.translationDelta[1] = endMatrixValues[5] - startMatrixValues[5];
    }
}
