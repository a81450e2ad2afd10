/*
 * Draws a ripple bitmap that fades out while it grows about the view's centre, and several ripples
 * can overlap. startRipple reuses a pooled RippleInfo or builds one with its own ValueAnimator,
 * adds it to rippleInfos and starts it. Every animator frame writes alpha and scale into that
 * RippleInfo, and onDraw paints each listed entry with those values. A finished ripple leaves the
 * list and returns to the pool. setBtnWidth and setScaleValue affect only ripples built after the
 * call, because a pooled ripple keeps the scale range its listener captured.
 */
package com.prinono.cloud.view.game.keywidget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ld.playstream.R
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.abs

class GameButtonRippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val rippleBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.game_ripple)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val matrix = Matrix()

    private val rippleInfos = ArrayList<RippleInfo>()

    // finished ripples kept for reuse
    private val recycledPool = ConcurrentLinkedQueue<RippleInfo>()

    private val poolSize = 6

    private var btnWidth: Int = 0

    private var scaleValue = 1.3f

    fun setBtnWidth(btnWidth: Int) {
        this.btnWidth = btnWidth
    }

    fun setScaleValue(scaleValue: Float) {
        this.scaleValue = scaleValue
    }

    fun startRipple() {
        var rippleInfo = recycledPool.poll()
        if (rippleInfo == null) {
            rippleInfo = RippleInfo()
            val maxValue = 255
            // For btnWidth 100 and a 50 px bitmap, scaleStart is 2, so the bitmap starts exactly
            // btnWidth wide. At the default scaleValue 1.3, scaleEnd is 2.6.
            val scaleStart = btnWidth * 1f / rippleBitmap.width
            val scaleEnd = scaleStart * scaleValue
            val valueAnimator = ValueAnimator.ofInt(0, maxValue).apply {
                interpolator = DecelerateInterpolator()
                duration = 260
                addUpdateListener { animation ->
                    onRippleAnimationUpdate(
                        maxValue,
                        rippleInfo,
                        scaleStart,
                        scaleEnd,
                        this@GameButtonRippleView,
                        animation
                    )
                }
            }
            rippleInfo.valueAnimator = valueAnimator
        }
        rippleInfos.add(rippleInfo)
        rippleInfo.valueAnimator?.start()
    }

    private fun onRippleAnimationUpdate(
        maxValue: Int,
        rippleInfo: RippleInfo,
        scaleStart: Float,
        scaleEnd: Float,
        view: GameButtonRippleView,
        animation: ValueAnimator
    ) {
        val value = animation.animatedValue as Int
        rippleInfo.alpha = maxValue - value
        // At value 128 in that case, alpha is 127 and scale is 2 + 0.6 / 255 * 128, about 2.30.
        rippleInfo.scale = scaleStart + abs(scaleEnd - scaleStart) / maxValue * value
        // Only the newest ripple's frames request a redraw, and that one onDraw repaints all
        // overlapping ripples.
        if (view.rippleInfos.last() == rippleInfo) {
            invalidate()
        }
        // The final frame carries exactly maxValue. The ripple is then pooled with its animator
        // still attached, or dropped once six are already pooled.
        if (value == maxValue) {
            view.rippleInfos.remove(rippleInfo)
            if (view.recycledPool.size < poolSize) {
                view.recycledPool.offer(rippleInfo)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rippleInfos.forEachIndexed { index, rippleInfo ->
            val w = measuredWidth
            val trX = (w - rippleBitmap.width) / 2
            matrix.reset()
            paint.reset()
            paint.alpha = rippleInfo.alpha
            matrix.postTranslate(trX.toFloat(), trX.toFloat())
            // Scaling about (w/2, w/2) after centring keeps the ripple centred. For w 200 and a 50
            // px bitmap, the bitmap sits at 75..125 and at scale 2 covers 50..150. The vertical
            // offset and pivot are also taken from the width.
            matrix.postScale(rippleInfo.scale, rippleInfo.scale, (w shr 1).toFloat(), (w shr 1).toFloat())
            canvas.drawBitmap(rippleBitmap, matrix, paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycledPool.clear()
        rippleInfos.forEach { it.valueAnimator?.cancel() }
        rippleInfos.clear()
    }

    data class RippleInfo(var alpha: Int = 0, var scale: Float = 0f, var valueAnimator: ValueAnimator? = null)
}
