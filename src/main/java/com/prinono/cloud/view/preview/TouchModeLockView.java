/*
 * A small floating bar that the user can drag anywhere, with an icon that toggles a lock flag.
 * Every touch on the view goes to a FloatTouchHelper for dragging. A tap on the icon flips locked,
 * redraws the lock visuals through refreshLockView and reports the new state to the
 * LockStateListener. show places the bar only the first time it appears, and hide clears the lock
 * before hiding.
 */
package com.prinono.cloud.view.preview;

import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.player.util.FloatTouchHelper;

import com.ld.playstream.R;
import com.ruffian.library.widget.RFrameLayout;

public class TouchModeLockView extends FrameLayout {
    public View layoutView;
    public View titleView;
    public ImageView iconView;
    public FloatTouchHelper dragHelper;
    public int topMargin;
    public int screenWidth;
    public boolean positioned;
    public int padding;

    public View unlockLineView;
    public RFrameLayout unlockLayoutView;
    public boolean locked;
    public LockStateListener lockListener;

    public TouchModeLockView(Context context) {
        super(context);
        initViews();
    }

    public void show() {
        setVisibility(VISIBLE);
        // centered horizontally near the top the first time it is shown
        if (!positioned) {
            positioned = true;
            int x = screenWidth / 2 - getWidth() / 2;
            setX(x);
            setY(topMargin);
        }
    }

    public void hide() {
        // Resetting the flag here means the next show starts unlocked; the listener is not called
        // for this reset.
        locked = false;
        refreshLockView();
        setVisibility(INVISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.onTouchEvent(this, event);
        // Returning true claims the gesture from ACTION_DOWN onward, so the helper also receives
        // the move and up events that follow.
        return true;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_float_drag_touch_mode_lock_item, this, true);
        layoutView = findViewById(R.id.layout);
        titleView = findViewById(R.id.titleLayout);
        iconView = findViewById(R.id.iconView);
        topMargin = (int) DensityUtils2.dpToPx(getContext(), 12);
        // Screen width is read once here, so the centring in show uses the width at creation time.
        screenWidth= ScreenUtils.getScreenWidth(getContext());
        dragHelper = new FloatTouchHelper(getContext(), 0, 0);
        dragHelper.setUseCallback(true);
        dragHelper.setListener(new FloatTouchHelper.FloatActionListener() {
            @Override
            public void onAction(View through, int type) {

            }
        });

        unlockLineView = findViewById(R.id.unlockLineView);
        unlockLayoutView = findViewById(R.id.unlockLayoutView);
        iconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first so that refreshLockView and the listener both see the
                // new value.
                locked = !locked;
                refreshLockView();
                if (lockListener != null) {
                    lockListener.onStateChanged(locked);
                }
            }
        });
    }

    public final void refreshLockView() {
        // Locked hides the unlock line and sets the lock icon and a tinted background; unlocked
        // restores the line, the other background colour and the unlock icon.
        if (locked) {
            unlockLineView.setVisibility(INVISIBLE);
            unlockLayoutView.getHelper().setBackgroundColorNormal(Color.parseColor("#7F333237"));
            iconView.setImageResource(R.mipmap.ic_touch_mode_lock);
        } else {
            unlockLineView.setVisibility(VISIBLE);
            unlockLayoutView.getHelper().setBackgroundColorNormal(Color.parseColor("#00000000"));
            iconView.setImageResource(R.mipmap.ic_touch_mode_unlock);
        }
    }


    public void setOnTouchModeLockListener(LockStateListener lockListener) {
        this.lockListener = lockListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public TouchModeLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TouchModeLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public interface LockStateListener {
        void onStateChanged(boolean lock);
    }
}
