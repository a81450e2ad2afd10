/*
 * Draws layered, animated waves on an Android canvas. The waves can be clipped by a background
 * shape and composited through a source bitmap. The constructor reads XML attributes, builds the
 * paint and two repeating linear animators. setConfig replaces those settings, rebuilds one Path
 * per wave and picks the object in waveRenderer according to whether src is set. onLayout records
 * the size and gives the animators their ranges. The shift animator sweeps waveOffset across one
 * width and requests redraws, while the rise animator moves waterLevel from the bottom to the top.
 * onDraw starts each wave path at the water level, lets waveRenderer append segments and prepare
 * the paint, then draws each path shifted by its phase.
 */
package com.ld.projectcore.view.wave;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ld.projectcore.R;

import wave.RequestClient;
import wave.RoomListener;
import wave.Room;
import wave.StringCallback;
import wave.WaveGradient;
import wave.WaveConfigBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WaveView extends View {
    /**
     * Wave definitions, sorted in resetWaves. applyConfig replaces the whole list, so mWavePaths
     * must be rebuilt through resetWaves before the next draw, because onDraw looks each wave's
     * path up in that map.
     */
    public List<WaveGradient> mWaves = new ArrayList<>();
    /**
     * Scratch path for the background clip, reset on every frame before backgroundDrawer fills it.
     */
    public Path mWavePath;
    public HashMap<WaveGradient, Path> mWavePaths = new HashMap<>();

    /**
     * the view's width
     */
    public int viewWidth;

    /**
     * the view's height
     */
    public int viewHeight;

    /**
     * the water level
     */
    public int waterLevel;

    /**
     * the wave's shift offset value
     */
    public int waveOffset;

    /**
     * 动画一次的时间
     */
    public int animationDuration = 1000;
    /**
     * Milliseconds for one rise from the bottom to the top, used only while autoRise is set.
     */
    public int riseDuration = 2000;
    public ValueAnimator shiftAnimator;
    public ValueAnimator riseAnimator;

    /**
     * 水球的抖动程度
     */
    public float waveHeightMultiple = 1;

    //画笔
    public Paint paint;
    /**
     * True gives the paint the STROKE style in onLayout; false gives FILL_AND_STROKE. The XML
     * default is true.
     */
    public boolean stroke;
    //是否自动上下抖动
    public boolean autoRise;
    //背景色
    public int backgroundColor;

    /**
     * When non-null, onDraw has it build the clip path, and the returned colour fills the clipped
     * area unless it is 0.
     */
    public Room backgroundDrawer;//背景图片
    /**
     * Set only by setConfig; until then onDraw skips the layer, append and paint-preparation
     * calls.
     */
    public StringCallback waveRenderer;

    /**
     * Restarts the shift from 0 to the current width; posting it means getWidth is read when the
     * queued message runs rather than at the call site.
     */
    public Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            shiftAnimator.cancel();
            shiftAnimator.setIntValues(0, getWidth());
            shiftAnimator.start();
        }
    };
    public Bitmap src;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes are recycled only after initAttributes has finished reading them.
     */
    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        initAttributes(array);
        array.recycle();
    }

    /**
     * Order matters: the paint must exist before readAttributes, and initAnimators reads the
     * duration fields as they stand at this point.
     */
    public final void initAttributes(TypedArray attrs) {
        initPaint();
        readAttributes(attrs);
        initAnimators();
        mWavePath = new Path();
    }

    /**
     * Both durations start from the field values at construction time; applyConfig updates them.
     */
    public final void initAnimators() {
        shiftAnimator = new ValueAnimator();
        shiftAnimator.setDuration(animationDuration);
        shiftAnimator.setInterpolator(new LinearInterpolator());
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is cast to int because the range is always set through setIntValues;
                // each step also triggers a redraw.
                waveOffset = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });

        riseAnimator = new ValueAnimator();
        riseAnimator.setDuration(riseDuration);
        riseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        riseAnimator.setInterpolator(new LinearInterpolator());
        riseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // No invalidate here; the new level appears on the next redraw requested by the
                // shift animator.
                waterLevel = (int) animation.getAnimatedValue();
            }
        });
    }

    public final void readAttributes(TypedArray attrs) {
        stroke = attrs.getBoolean(R.styleable.WaveView_is_stroke, true);
        autoRise = attrs.getBoolean(R.styleable.WaveView_auto_rise, false);
        src = BitmapFactory.decodeResource(getResources(), attrs.getResourceId(R.styleable.WaveView_transform_src, 0));
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
    }

    /**
     * A zero duration keeps the current one: with 0 for animation and 3000 for rise, the shift
     * stays at 1000 ms and the rise becomes 3000 ms. Every other field is overwritten as given,
     * including src and mWaves.
     */
    public final void applyConfig(WaveConfigBuilder config) {
        if (config.getAnimationDuration() != 0) animationDuration = config.getAnimationDuration();
        if (config.getRiseDuration() != 0) riseDuration = config.getRiseDuration();
        shiftAnimator.setDuration(animationDuration);
        riseAnimator.setDuration(riseDuration);
        backgroundColor = config.getBackgroundColor();
        stroke = config.isStroke();
        autoRise = config.isAutoRise();
        backgroundDrawer = config.getBackgroundDrawer();
        src = config.getSrc();
        mWaves = config.getWaves();
    }

    /**
     * Paths are created before sorting, and the map is keyed by the wave objects, so order does
     * not affect lookup. Removing the runnable before posting keeps only one restart queued.
     */
    public final void resetWaves() {
        mWavePaths.clear();
        for (WaveGradient wave : mWaves) mWavePaths.put(wave, new Path());
        Collections.sort(mWaves);
        postInvalidate();
        removeCallbacks(startRunnable);
        post(startRunnable);
    }

    /**
     * applyConfig must run first because resetWaves reads the new mWaves and the renderer choice
     * reads the new src. requestLayout reruns onLayout, which applies stroke and the animator
     * ranges.
     */
    public void setConfig(WaveConfigBuilder config) {
        applyConfig(config);
        resetWaves();
        if (src == null)
            waveRenderer = new RequestClient();
        else
            waveRenderer = new RoomListener();
        requestLayout();
    }

    /* ******************* LifeCycle ****************/

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animators are started only once onLayout has given them values, so attaching before
        // the first layout starts nothing.
        if (shiftAnimator != null) {
            PropertyValuesHolder[] values = shiftAnimator.getValues();
            if (values != null && values.length != 0) shiftAnimator.start();
        }
        if (autoRise && riseAnimator != null) {
            PropertyValuesHolder[] riseValues = riseAnimator.getValues();
            if (riseValues != null && riseValues.length != 0) riseAnimator.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the update listeners from posting redraws for a view that is
        // off screen.
        if (shiftAnimator != null) shiftAnimator.cancel();
        if (riseAnimator != null) riseAnimator.cancel();
    }
    /* ************* Draw **************/

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour of 0 means no background fill.
        if (backgroundColor != 0) canvas.drawColor(backgroundColor);
        // Paired with the final restore, so the background clip does not outlive this frame.
        canvas.save();

        if (backgroundDrawer != null) {
            mWavePath.reset();
            int color = backgroundDrawer.buildClipPath(canvas, mWavePath, viewWidth, viewHeight);
            canvas.clipPath(mWavePath);
            if (color != 0) canvas.drawColor(color);
        }
        int waveLayer = 0;

        // beginLayer returns a save count; 0 means no layer was opened, and the final
        // restoreToCount is skipped in that case.
        if (waveRenderer != null)
            waveLayer = waveRenderer.beginLayer(canvas, src, paint, viewWidth, viewHeight);

        // 画波浪
        for (WaveGradient wave : mWaves) {
            Path path = mWavePaths.get(wave);
            path.reset();
            // The multiplication binds before %. With viewWidth 300, waveOffset 120 and speed 2,
            // 240 % 300 = 240, so px = -300 + 240 = -60, and the path starts up to one width left
            // of the view.
            int px = -viewWidth + waveOffset * wave.speed % viewWidth;
            path.moveTo(px, waterLevel);
        }

        // Runs three times (px = -width, 0, width), appending one segment per wave on each pass.
        // appendWave gets the width, not px, so each segment continues from the path's current
        // point; this matches the 3 × width passed to preparePaint.
        for (int px = -viewWidth; px <= viewWidth; px += viewWidth) {
            for (WaveGradient wave : mWaves) {
                Path path = mWavePaths.get(wave);
                if (waveRenderer != null)
                    waveRenderer.appendWave(path, wave, viewWidth, waveHeightMultiple);
            }
        }

        for (WaveGradient wave : mWaves) {
            canvas.save();
            Path path = mWavePaths.get(wave);
            if (waveRenderer != null)
                waveRenderer.preparePaint(paint, path, wave, viewWidth * 3, viewHeight, viewWidth, viewHeight);
            // Shifts each wave left by its phase in widths; a phase of 1 moves it by one full view
            // width.
            canvas.translate(-viewWidth * wave.phase, 0);
            canvas.drawPath(mWavePaths.get(wave), paint);
            canvas.restore();
        }

        // The xfermode is cleared before the layer is restored, so later draws with this shared
        // paint use normal blending.
        if (src != null) {
            paint.setXfermode(null);
            if (waveLayer != 0) canvas.restoreToCount(waveLayer);
        }
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        viewWidth = getWidth();
        viewHeight = getHeight();
        //重置参数
        riseAnimator.setIntValues(viewHeight, 0);
        shiftAnimator.setIntValues(0, viewWidth);
        // Restarted on every layout pass while autoRise is set.
        if (autoRise) riseAnimator.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getMode(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content (AT_MOST) yields 300 px on that axis; EXACTLY and UNSPECIFIED use the spec
        // size as given.
        setMeasuredDimension(w == MeasureSpec.AT_MOST ? 300 : width, h == MeasureSpec.AT_MOST ? 300 : height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /* ************** Public API ***************/

    public void setHeightPercent(float p) {
        // Ignored while autoRise is set, because the rise animator overwrites waterLevel. Only p
        // strictly between 0 and 1 is used: viewHeight 400 and p 0.25 give a level of 300.
        if (autoRise) return;
        if (p > 0 && p < 1) waterLevel = (int) (viewHeight * (1 - p));
    }

    /**
     * Read on every draw and passed to appendWave; nothing is redrawn here.
     */
    public void setWaveHeightMultiple(float waveHeightMultiple) {
        this.waveHeightMultiple = waveHeightMultiple;
    }
}
