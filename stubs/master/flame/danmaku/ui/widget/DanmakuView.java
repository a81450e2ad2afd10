// Stand-in for DanmakuFlameMaster's DanmakuView (DanmakuFlameMaster 0.9.25, not served): scrolls each added comment from right to left across the
// view, starting at its time on the view's clock, on a plain View redrawn every frame while comments are on screen.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuView extends View {
    private static final long DURATION = 3800;
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(master.flame.danmaku.danmaku.parser.BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        synchronized (items) {
            items.addAll(parser.getDanmakus());
        }
        post(() -> {
            if (callback != null) callback.prepared();
        });
    }

    /**
     * Does nothing here, while DanmakuFlameMaster can draw a frame-rate readout.
     */
    public void showFPS(boolean show) {
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        postInvalidate();
    }

    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (items) {
            items.add(item);
        }
        postInvalidate();
    }

    public void release() {
        synchronized (items) {
            items.clear();
        }
        startTime = -1;
        callback = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startTime < 0 || config == null) return;
        long now = getCurrentTime();
        float speed = (getWidth() * config.scrollSpeedFactor) / DURATION;
        boolean pending = false;
        float top = 0;
        synchronized (items) {
            // Every comment scrolls right to left whatever its type, while DanmakuFlameMaster also
            // shows fixed top and bottom comments in place.
            for (Iterator<BaseDanmaku> it = items.iterator(); it.hasNext(); ) {
                BaseDanmaku item = it.next();
                long elapsed = now - item.getTime();
                if (elapsed < 0) {
                    pending = true;
                    continue;
                }
                paint.setTextSize(item.textSize * config.scaleTextSize);
                paint.setColor(item.textColor);
                String text = String.valueOf(item.text);
                float x = getWidth() - elapsed * speed;
                if (x + paint.measureText(text) < 0) {
                    it.remove();
                    continue;
                }
                if (config.mCacheStuffer != null) config.mCacheStuffer.drawText(item, text, canvas, x + item.padding, top + item.padding, paint, false);
                top = (top + paint.getFontSpacing() + 2 * item.padding + config.margin) % Math.max(getHeight() / 2f, 1f);
                pending = true;
            }
        }
        if (pending) postInvalidateDelayed(config.frameUpdateRate);
        else if (callback != null) callback.drawingFinished();
    }
}
