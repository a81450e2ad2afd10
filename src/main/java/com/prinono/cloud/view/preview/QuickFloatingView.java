/*
 * A floating button view that turns touches into drags, taps and short flings. It inflates an
 * image child and passes every touch, whether on the image or on the frame, first to a gesture
 * detector and then to a FloatTouchHelper. Taps and qualifying flings go to the registered
 * FloatCallback. When a drag ends, the side and position are saved under a preference key chosen
 * by mouse mode and orientation, and initPosition reads that same key back, fills in defaults and
 * clamps the result to the screen. show makes the button fully opaque and schedules hideRunnable,
 * which dims it after 5 seconds.
 */
package com.prinono.cloud.view.preview;

import app.player.util.FloatTouchHelper;
import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

import app.log.Logger2;

import com.ld.playstream.R;

import prefs.PrefsUtils;

public class QuickFloatingView extends FrameLayout {
    /**
     * Log标识
     */
    public static final String TAG = "Floating--QuickFloatingView:";

    /**
     * The inflated child that receives touches; its background and alpha switch between the mouse
     * icon and the normal icon.
     */
    public ImageView imageView;
    /**
     * Created with zero sizes in initViews; only updateMode in non-mouse mode sets its float width
     * and height. Its isLandscape result picks the preference key.
     */
    public FloatTouchHelper dragHelper;
    public GestureDetectorCompat gestureDetector;
    /**
     * onFling reports a fling only when the faster axis exceeds 1.2 times this value.
     */
    public int minFlingVelocity;   // 判定为快速滑动的速度阈值（像素/s）
    /**
     * Read once in initViews and used only for the fling distance limit; initPosition measures the
     * screen again into a local of the same name.
     */
    public int screenWidth;   // 屏幕宽度

    /**
     * Selects the icon, the "windows" preference key and the default x position.
     */
    public boolean mouseMode = false;

    public QuickFloatingView(Context context) {
        super(context);
        initViews();
    }

    public QuickFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuickFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // Because attachToRoot is true, the layout's views are added as children of this view
        // before the image is looked up.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.view_float_drag_item, this, true);

        imageView = root.findViewById(R.id.image);

        screenWidth = ScreenUtils.getScreenWidth(getContext());
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();

        // 创建快速滑动追踪器
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // The initial value only matters for a fling that arrives without an onDown; each
            // press overwrites it.
            private long downTime = System.currentTimeMillis(); // 按下的时间戳（用于判断时长）
            private float downX;    // 按下时浮球的位置
            private float downY;


            @Override
            public boolean onDown(MotionEvent e) {
                downTime = System.currentTimeMillis();
                // Stores the view's own position, not the touch point, so the callback receives
                // where the button was when the press began.
                downX = getX();
                downY = getY();
                return super.onDown(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                long touchTime = System.currentTimeMillis() - downTime;

                float distanceX = e2.getRawX() - e1.getRawX();
                float distanceY = e2.getRawY() - e1.getRawY();
                int edgeDis = screenWidth / 3;
                // The logged distance is the larger signed offset, while the check below compares
                // absolute offsets.
                Logger2.debugTagged("QuickFloatingView", "onFling: velocityX: %s velocityY: %s deltaTime: %s mMinimumFlingVelocity: %s distance: %s minDistance: %s",
                        velocityX, velocityY, touchTime, minFlingVelocity, Math.max(distanceX, distanceY), edgeDis);
                // A fling is reported only when it is fast (over 1.2 times the system minimum
                // fling velocity), short (under 200 ms since the press) and short in distance
                // (larger absolute offset under a third of the screen width). For a 1080 px wide
                // screen, the distance limit is 360 px.
                if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) > minFlingVelocity*1.2 &&
                        touchTime < 200 && Math.max(Math.abs(distanceX), Math.abs(distanceY)) < edgeDis) {
                    if (callback != null) {
                        callback.onFloatFling(QuickFloatingView.this, downX, downY);
                    }
                }
                // Returns true whether or not the fling met the thresholds.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (callback != null) {
                    callback.onFloatTap(QuickFloatingView.this);
                }
                // A tap is reported on every single tap-up, and false is returned to the detector.
                return false;
            }
        });

        dragHelper = new FloatTouchHelper(getContext(), 0, 0);

        // Touches on the image go to handleTouch, which consumes them, so they never reach the
        // frame's own onTouchEvent.
        imageView.setOnTouchListener((v, event) -> handleTouch(v, event));

        dragHelper.setListener((v, side) -> onDragEnd(v, side));

    }

    /**
     * The detector sees each event before the drag helper, so onDown reads getX and getY before
     * the helper handles the same event.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        // 尝试判定为快速滑动事件
        gestureDetector.onTouchEvent(event);
        // 处理拖动
        dragHelper.onTouchEvent(this, event);
        // Returning true claims the whole gesture, so the later move and up events also reach the
        // detector and the helper.
        return true;
    }

    private void onDragEnd(View v, int side) {
        Logger2.debugTagged("QuickFloatingView", "onDragEnd: side: %s ", side);
        // Kept only until the next initPosition, which replaces it with the saved side.
        this.side = side;
        // 拖动完触发
        if (mouseMode) {
            // Three preference keys are used: "windows" in mouse mode, otherwise "emulator_land"
            // or "emulator_port". initPosition reads them back with the same mode and orientation
            // rules.
            PrefsUtils.put("windows", new Point(side, (int) v.getX(), (int) v.getY()));
        } else {
            if (dragHelper.isLandscape()) {
                PrefsUtils.put("emulator_land", new Point(side, (int) v.getX(), (int) v.getY()));
            } else {
                PrefsUtils.put("emulator_port", new Point(side, (int) v.getX(), (int) v.getY()));
            }
        }
    }

    /**
     * Side values stored in side and in Point.side.
     */
    public static final int SIDE_LEFT = 0;          //吸到左边
    public static final int SIDE_TOP = 1;           //吸到顶部
    public static final int SIDE_RIGHT = 2;         //吸到右边
    public static final int SIDE_BOTTOM = 3;        //吸到底部
    public int side = SIDE_TOP;
    /**
     * Saved position record. The x and y value -1 means nothing was saved, and a default Point
     * makes initPosition use the default side SIDE_TOP and default coordinates.
     */
    public static class Point implements Parcelable {
        public int side = SIDE_TOP;
        public int x = -1;
        public int y = -1;

        public Point() {
        }

        public Point(int side, int x, int y) {
            this.side = side;
            this.x = x;
            this.y = y;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (side, x, y) must match the read order in Point(Parcel).
            dest.writeInt(side);
            dest.writeInt(x);
            dest.writeInt(y);
        }

        public Point(Parcel in) {
            side = in.readInt();
            x = in.readInt();
            y = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Point> CREATOR = new Creator<Point>() {
            @Override
            public Point createFromParcel(Parcel in) {
                return new Point(in);
            }

            @Override
            public Point[] newArray(int size) {
                return new Point[size];
            }
        };
    }

    /**
     * Chooses the saved point, fills missing coordinates with defaults, then clamps them so the
     * whole button stays on screen.
     */
    public void initPosition(int sw, int sh) {
        Point point = new Point();
        if (mouseMode) {
            point = PrefsUtils.get("windows", Point.class, point);
        } else {
            if (dragHelper.isLandscape()) {
                point = PrefsUtils.get("emulator_land", Point.class, point);
            } else {
                point = PrefsUtils.get("emulator_port", Point.class, point);
            }
        }

        // 根据保存的数据，或默认值 设定悬浮按钮位置
        final Size size = ScreenUtils.getScreenSize(getContext());
        int screenWidth = size.getWidth();
        int screenHeight = size.getHeight();
        // Swaps width and height when they disagree with the helper's orientation; for example, a
        // 1080x2400 size in landscape becomes width 2400 and height 1080.
        if (dragHelper.isLandscape()? screenWidth < screenHeight : screenHeight < screenWidth) {
            screenWidth = size.getHeight();
            screenHeight = size.getWidth();
        }

        // 默认横向偏移与悬浮按钮尺寸
        final int radius = (int) DensityUtils2.dpToPx(getContext(), 24);
        final int radius2 = (int) DensityUtils2.dpToPx(getContext(), 32);
        // 坐标
        side = point.side;
        int x = point.x;
        int y = point.y;
        if (x == -1) {
            if (dragHelper.isLandscape()) {
                if (mouseMode) {
                    // For example, with width 2400, sh 100 and radius2 96 px (3x density), the
                    // default x is 2400 - 196 = 2204.
                    x = screenWidth - (sh + radius2);
                } else {
                    x = radius;
                }
            } else {
                if (mouseMode) {
                    x = screenWidth - radius2;
                } else {
                    x = 0;
                }
            }
        }
        if (y == -1) {
            // Default y is a fifth of the screen height, so 216 for a height of 1080.
            y = screenHeight / 5;
        }

        // 左边越界
        if (x < 0) {
            x = 0;
        }
        // 右边越界
        else if (x + radius2 > screenWidth) {
            x = screenWidth - radius2;
        }

        // 上边越界
        if (y < 0) {
            y = 0;
        }
        // 下边越界
        else if (y + radius2 > screenHeight) {
            y = screenHeight - radius2;
        }
        setX(x);
        setY(y);

        Logger2.formatAndLog(TAG, "initPosition: (%s, %s) isLandscape: %s side: %s size: %s sw:%s sh:%s", x, y, dragHelper.isLandscape(), side, size, screenWidth, screenHeight);
    }

    /**
     * Sets the mode before initPosition so the matching preference key and defaults are used.
     * Mouse mode only switches the helper to callback use, while normal mode sizes the helper to
     * sw by 40dp.
     */
    public void updateMode(boolean isMouseMode, int sw, int sh) {
        mouseMode = isMouseMode;
        if (mouseMode) {
            imageView.setBackgroundResource(R.mipmap.ic_float_mouse_view);
            if (dragHelper != null) {
                dragHelper.setUseCallback(true);
            }
        } else  {
            dragHelper.setFloatWidth(sw);
            float height = DensityUtils2.dpToPx(getContext(), 40);
            dragHelper.setFloatHeight(height);

            imageView.setAlpha(1f);
            imageView.setBackgroundResource(R.mipmap.ic_float_view);
        }
        initPosition(sw, sh);
    }

    /**
     * Runs showFloatIcon, which makes the view visible and, in non-mouse mode, dims the icon to
     * 0.6 alpha. This is the delayed step scheduled by scheduleAutoHide.
     */
    public Runnable hideRunnable = () -> showFloatIcon();

    private void showFloatIcon() {
        setVisibility(VISIBLE);
        if (mouseMode) {
            imageView.setBackgroundResource(R.mipmap.ic_float_mouse_view);
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_float_view);
            imageView.setAlpha(0.6f);
        }
        Logger2.formatAndLog(TAG, "dim: (%s, %s) isLandscape: %s side: %s size: %s", this.getX(),
                this.getY(), dragHelper.isLandscape(), side, ScreenUtils.getScreenSize(getContext()));
    }

    /**
     * 安排5秒后调暗浮球
     */
    public void scheduleAutoHide() {
        // 移除可能存在的旧任务
        removeCallbacks(hideRunnable);
        // 5秒后执行调暗
        postDelayed(hideRunnable, 5000);
    }

    public int getSide() {
        return side;
    }

    /**
     * 隐藏浮球
     */
    public void hide() {
        // 移除可能存在的旧任务
        removeCallbacks(hideRunnable);
        setVisibility(View.INVISIBLE);
        Logger2.formatAndLog(TAG, "hide: (%s, %s) isLandscape: %s side: %s size: %s", this.getX(),
                this.getY(), dragHelper.isLandscape(), side, ScreenUtils.getScreenSize(getContext()));
    }

    public void show() {
        if (mouseMode) {
            imageView.setBackgroundResource(R.mipmap.ic_float_mouse_view);
        } else {
            imageView.setAlpha(1f);
            imageView.setBackgroundResource(R.mipmap.ic_float_view);
        }
        setVisibility(View.VISIBLE);
        // show resets alpha to 1, so the dim happens 5 seconds after each show.
        scheduleAutoHide();
        Logger2.formatAndLog(TAG, "show: (%s, %s) isLandscape: %s side: %s size: %s", this.getX(),
                this.getY(), dragHelper.isLandscape(), side, ScreenUtils.getScreenSize(getContext()));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Logger2.debugTagged("QuickFloatingView", "setVisibility: "+visibility);
    }

    /**
     * Handles touches on the frame outside the image in the same order as handleTouch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 尝试判定为快速滑动事件
        gestureDetector.onTouchEvent(event);

        // 处理拖动
        dragHelper.onTouchEvent(this, event);
        return true;
    }


    /**
     * 回调，用于处理触摸事件
     */
    public interface FloatCallback {
        /**
         * 浮动按钮快速滑动回调
         */
        void onFloatFling(QuickFloatingView view, float x, float y);

        /**
         * 浮动按钮点击回调
         */
        void onFloatTap(QuickFloatingView view);
    }

    /**
     * May be null; each call site checks it before use.
     */
    public FloatCallback callback;

    public void setOnFloatCallback(FloatCallback callback) {
        this.callback = callback;
    }
}
