/*
 * Specializes ScrollMenuGesture so that touch drags open and steer the up, mid and down menus.
 * getScrollType accepts a drag only when TouchEvent.detectScrollType reports a direction with
 * threshold 60. It then measures distance and speed against an earlier point in mTouchSamples, and
 * resolveMenuType turns that into a menu code or stores the point for a later comparison. onScroll
 * positions the vertical scroll menu according to mScrollStatus, showMenu reveals the view chosen
 * by mScrollMenu (11, 12 or 13) with tip animations, and onMenuPressed flashes pressed artwork.
 * The mScrollStatus, mScrollMenu, mTouchSamples and mMenuViews state belongs to the base class.
 */
package app.window;

import app.gesture.TouchEvent;
import app.gesture.TouchSample;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ld.playstream.R;
import com.prinono.cloud.core.control.keyboard.gesture.ScrollMenuGesture;

public class EditMenuScrollGesture extends ScrollMenuGesture {

    @Override
    public void onScroll(TouchEvent event) {
        Log.d("ScrollMenuGesture", "mTouchGesture::onScroll::showVerticalMenuView mScrollStatus:" + mScrollStatus);
        // Status 1 is the first vertical scroll event. hideHorizontalMenuView resets mScrollStatus
        // to 1, so the assignment to 2 must come after that call. The view is centered on the
        // finger: with width 200 and finger x 500, setX gets 400. The listener receives the down
        // event so it starts from the gesture origin.
        if (mScrollStatus == 1) {
            hideHorizontalMenuView(false);
            mMenuViews.scrollMenuView.setVisibility(View.VISIBLE);
            mMenuViews.scrollMenuView.setX(event.currentEvent.getX() - mMenuViews.scrollMenuView.getWidth() / 2);
            mScrollStatus = 2;
            if (mScrollListener != null) {
                mScrollListener.onVerticalScroll(event.downEvent);
            }
        } else if (mScrollStatus == 2) {
            // Status 2 keeps the menu under the finger and reports each current event.
            mMenuViews.scrollMenuView.setX(event.currentEvent.getX() - mMenuViews.scrollMenuView.getWidth() / 2);
            if (mScrollListener != null) {
                mScrollListener.onVerticalScroll(event.currentEvent);
            }
        } else if (mScrollStatus == 3) {//隐藏竖向菜单
            // The final position is reported only while the menu is still visible, so later status
            // 3 events, which find it already hidden, do not notify again.
            if (mMenuViews.scrollMenuView.getVisibility() == View.VISIBLE) {
                if (mScrollListener != null) {
                    mScrollListener.onVerticalScroll(event.currentEvent);
                }
            }
            mMenuViews.scrollMenuView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Menu getMenuAt(float x, float y) {
        // Only touches inside the horizontal menu's height hit a menu. The width is split into
        // quarters, with left mapped to DOWN and right to UP. For width 400, x below 100 gives
        // DOWN, x above 300 gives UP, and x from 100 to 300 gives MID. A null horizontal view
        // gives NONE.
        if (mMenuViews.horizontalMenuView != null && y < mMenuViews.horizontalMenuView.getHeight()) {
            float width = mMenuViews.horizontalMenuView.getWidth();
            float quarter = width / 4;
            if (x < quarter) {
                return Menu.DOWN;
            } else if (x > width - quarter) {
                return Menu.UP;
            } else {
                return Menu.MID;
            }
        } else {
            return Menu.NONE;
        }
    }

    @Override
    public int getScrollType(TouchEvent event) {
        // No detected direction returns 0 at once, and the current point is not recorded as a
        // sample.
        int detectType = TouchEvent.detectScrollType(event.direction, 60);
        if (detectType == 0) {
            return 0;
        }
        // Uses wall-clock milliseconds, so timeDiff compares against times stored by earlier
        // calls.
        TouchSample sample = new TouchSample();
        sample.time = System.currentTimeMillis();
        sample.x = event.currentEvent.getX();
        sample.y = event.currentEvent.getY();
        boolean isHorizontalGesture = false;
        boolean isVerticalGesture = false;
        // Walks from newest to oldest and skips samples taken within 100 ms, unless it reaches the
        // oldest (index 0). The first sample that qualifies decides both flags, then the loop
        // stops. An empty list leaves both flags false. If the oldest sample has the same
        // timestamp, the float division gives Infinity, or NaN when the distance is 0, so only the
        // 30 px distance test still filters.
        for (int i = mTouchSamples.size() - 1; i >= 0; i--) {
            TouchSample lastSample = mTouchSamples.get(i);
            long timeDiff = sample.time - lastSample.time;
            if (timeDiff <= 100 && i != 0) {
                continue;
            }
            float xDiff = Math.abs(sample.x - lastSample.x);
            float yDiff = Math.abs(sample.y - lastSample.y);
            float xSpeed = xDiff / timeDiff;
            float ySpeed = yDiff / timeDiff;
            Log.d("ScrollMenuGesture", "mTouchGesture::getScrollType, 时间:" + timeDiff + ""
                    + xDiff + "" + yDiff + "" + xSpeed + "" + ySpeed + " size:"
                    + mTouchSamples.size() + "" + i);
            // Horizontal needs more than 30 px at more than 0.1 px/ms: 40 px over 200 ms (0.2
            // px/ms) passes. Vertical needs more than 2 px/ms: 40 px over 200 ms fails, while 300
            // px over 120 ms (2.5 px/ms) passes.
            if (xDiff > 30.0F && xSpeed > 0.1) {
                Log.d("ScrollMenuGesture", "mTouchGesture::getScrollType 判断向右:");
                isHorizontalGesture = true;
            }
            if (yDiff > 30.0F && ySpeed > 2) {
                Log.d("ScrollMenuGesture", "mTouchGesture::getScrollType 判断向上下:");
                isVerticalGesture = true;
            }
            break;
        }
        return resolveMenuType(detectType, isHorizontalGesture,
                isVerticalGesture, sample, event);
    }

    // Vertical menu codes: 11 up, 12 mid, 13 down.
    @Override
    public int resolveMenuType(int detectType, boolean isHorizontalGesture,
            boolean isVerticalGesture, TouchSample touchSample,
            TouchEvent touchEvent) {
        // Detect type 3 with horizontal movement yields 1, and type 1 yields 3. Otherwise the
        // point is stored so the next call can measure against it and 0 is returned. Detect types
        // other than 1, 3 and 4 return 0 without storing anything.
        if (detectType == 3) {
            if (isHorizontalGesture) {
                return 1;
            } else {
                mTouchSamples.add(touchSample);
            }
        } else if (detectType == 1) {
            if (isHorizontalGesture) {
                return 3;
            } else {
                mTouchSamples.add(touchSample);
            }
        } else if (detectType == 4) {
            if (isVerticalGesture) {
                // The vertical menu is picked from where the drag started, using the same mirrored
                // quarters as getMenuAt. For a parent width of 800, a down x of 150 gives 13, 700
                // gives 11 and 400 gives 12.
                float width = mMenuViews.parentView.getWidth();
                float x = touchEvent.downEvent.getX();
                float quarter = width / 4;
                if (x < quarter) {
                    return 13;
                } else if (x > width - quarter) {
                    return 11;
                } else {
                    return 12;
                }
            } else {
                mTouchSamples.add(touchSample);
            }
        }
        return 0;
    }

    @Override
    public void hideHorizontalMenuView(boolean enable) {
        // Resetting mScrollStatus to 1 makes the next onScroll treat the vertical menu as newly
        // shown.
        this.mHorizontalMenuShowing = false;
        mScrollStatus = 1;
        Log.d("ScrollMenuGesture", "mTouchGesture::hideHorizontalMenuView mScrollMenu:" + mScrollMenu + " mScrollStatus:"
                + mScrollStatus + "" + mMenuViews.horizontalMenuView.getX());
        // Tips are hidden at once. Each visible menu view slides up by its own height over 50 ms
        // and is then marked INVISIBLE by a post delayed by the same 50 ms, so the view disappears
        // when the slide ends. The listener is told once for each view that was visible.
        mMenuViews.upMenuTipView.setVisibility(View.INVISIBLE);
        if (mMenuViews.upMenuView.getVisibility() == View.VISIBLE) {
            final View view = mMenuViews.upMenuView;
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getHeight());
            animator.setDuration(50);
            animator.start();
            mMenuViews.upMenuView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMenuViews.upMenuView.setVisibility(View.INVISIBLE);
                    mMenuViews.menuStateListener.onMenuVisibilityChanged(View.INVISIBLE);
                }
            }, 50);
        }
        mMenuViews.midMenuTipView.setVisibility(View.INVISIBLE);
        if (mMenuViews.midMenuView.getVisibility() == View.VISIBLE) {
            final View view = mMenuViews.midMenuView;
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getHeight());
            animator.setDuration(50);
            animator.start();
            mMenuViews.midMenuView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMenuViews.midMenuView.setVisibility(View.INVISIBLE);
                    mMenuViews.menuStateListener.onMenuVisibilityChanged(View.INVISIBLE);
                }
            }, 50);
        }
        mMenuViews.downMenuTipView.setVisibility(View.INVISIBLE);
        if (mMenuViews.downMenuView.getVisibility() == View.VISIBLE) {
            final View view = mMenuViews.downMenuView;
            ValueAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.getHeight());
            animator.setDuration(50);
            animator.start();
            mMenuViews.downMenuView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMenuViews.downMenuView.setVisibility(View.INVISIBLE);
                    mMenuViews.menuStateListener.onMenuVisibilityChanged(View.INVISIBLE);
                }
            }, 50);
        }
    }

    @Override
    public void showMenu(boolean enableAnimation) {
        View menuView = null;
        int menuTypeRes = 0;
        int tipTypeRes = 0;
        ImageView imageView = null;
        boolean needSkipShowMenu = false;
        // Each branch first hides the tip of the chosen menu and hides the other two menus at
        // once. Only the chosen menu is animated further down.
        if (mScrollMenu == 11) {
            menuView = mMenuViews.upMenuView;
            imageView = mMenuViews.upMenuTipView;
            imageView.setVisibility(View.INVISIBLE);
            if (mMenuViews.midMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.midMenuTipView.setVisibility(View.INVISIBLE);
                mMenuViews.midMenuView.setVisibility(View.INVISIBLE);
            }
            if (mMenuViews.downMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.downMenuTipView.setVisibility(View.INVISIBLE);
                mMenuViews.downMenuView.setVisibility(View.INVISIBLE);
            }
            tipTypeRes = R.mipmap.ic_menu_up_tip_port;
            menuTypeRes = R.mipmap.ic_menu_up_press_down_port;
        } else if (mScrollMenu == 12) {
            menuView = mMenuViews.midMenuView;
            imageView = mMenuViews.midMenuTipView;
            imageView.setVisibility(View.INVISIBLE);
            if (mMenuViews.upMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.upMenuView.setVisibility(View.INVISIBLE);
                mMenuViews.upMenuTipView.setVisibility(View.INVISIBLE);
            }
            if (mMenuViews.downMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.downMenuTipView.setVisibility(View.INVISIBLE);
                mMenuViews.downMenuView.setVisibility(View.INVISIBLE);
            }
            tipTypeRes = R.mipmap.ic_menu_mid_tip_port;
            menuTypeRes = R.mipmap.ic_menu_mid_press_down_port;
        } else if (mScrollMenu == 13) {
            menuView = mMenuViews.downMenuView;
            imageView = mMenuViews.downMenuTipView;
            // Unlike codes 11 and 12, the down tip is made visible here. The slide-in check below
            // therefore sees it as already visible and leaves hasShow false.
            imageView.setVisibility(View.VISIBLE);
            if (mMenuViews.upMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.upMenuView.setVisibility(View.INVISIBLE);
                mMenuViews.upMenuTipView.setVisibility(View.INVISIBLE);
            }
            if (mMenuViews.midMenuView.getVisibility() == View.VISIBLE) {
                mMenuViews.midMenuTipView.setVisibility(View.INVISIBLE);
                mMenuViews.midMenuView.setVisibility(View.INVISIBLE);
            }
            tipTypeRes = R.mipmap.ic_menu_up_tip_port;
            menuTypeRes = R.mipmap.ic_menu_down_press_down_port;
        }
        boolean hasShow = false;
        // A tip that was not yet visible slides down from above its own height over 200 ms, and
        // hasShow records that this call started it.
        if (!(imageView == null || imageView.getVisibility() == View.VISIBLE)) {
            hasShow = true;
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(tipTypeRes);
            ValueAnimator animator = ObjectAnimator.ofFloat(imageView, "translationY",
                    -imageView.getHeight(), 0f);
            animator.setDuration(200);
            animator.start();
        }
        // needSkipShowMenu is always false at this point, so the condition reduces to
        // enableAnimation or no tip slide-in during this call. With enableAnimation false, the
        // first call only slides the tip in. A later call shows the menu, and setting
        // needSkipShowMenu then blocks the tip fade below. With enableAnimation true, all three
        // steps run in one call.
        if ((enableAnimation || !(needSkipShowMenu || hasShow)) && menuView != null
                && menuView.getVisibility() != View.VISIBLE) {
            needSkipShowMenu = true;
            menuView.setVisibility(View.VISIBLE);
            mMenuViews.menuStateListener.onMenuVisibilityChanged(View.VISIBLE);
            ValueAnimator animator = ObjectAnimator.ofFloat(menuView, "translationY",
                    -menuView.getHeight(), 0f);
            animator.setDuration(100);
            animator.start();
        }
        // Fades the tip from opaque to clear over 200 ms. On the animation's end it swaps in the
        // pressed-down artwork at alpha 0.82.
        if ((enableAnimation || !(needSkipShowMenu || hasShow)) && imageView != null && imageView.getVisibility() == View.VISIBLE) {
            final ImageView view = imageView;
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            animator.setDuration(200);
            // Copied into final locals so the anonymous listener can capture them.
            final int tempRes = menuTypeRes;
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setImageResource(tempRes);
                    view.setAlpha(0.82f);
                }
            });
            animator.start();
        }
    }

    @Override
    public void onMenuPressed(Menu menu) {
        // Starts with the up artwork. The MID and DOWN branches replace both images.
        int menuTypeRes = R.mipmap.ic_menu_up_press_down_port;
        int pressTypeRes = R.mipmap.ic_menu_up_press_port;
        ImageView imageView = null;
        if (menu == Menu.UP && mMenuViews.upMenuPressView != null) {
            imageView = mMenuViews.upMenuPressView;
            imageView.setVisibility(View.VISIBLE);
        } else if (menu == Menu.MID && mMenuViews.midMenuPressView != null) {
            imageView = mMenuViews.midMenuPressView;
            imageView.setVisibility(View.VISIBLE);
            menuTypeRes = R.mipmap.ic_menu_mid_press_down_port;
            pressTypeRes = R.mipmap.ic_menu_mid_press_port;
        } else if (menu == Menu.DOWN && mMenuViews.downMenuPressView != null) {
            imageView = mMenuViews.downMenuPressView;
            imageView.setVisibility(View.VISIBLE);
            menuTypeRes = R.mipmap.ic_menu_down_press_down_port;
            pressTypeRes = R.mipmap.ic_menu_down_press_port;
        }
        // The background and mPressedMenu are updated even when no press view matched, for example
        // with Menu.NONE or a null view. That case skips the vibration and flash.
        mMenuViews.menuBackgroundLayout.setBackgroundResource(R.mipmap.ic_menu_normal_press);
        mPressedMenu = menu;
        if (imageView != null) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(
                    Context.VIBRATOR_SERVICE);
            // A 1 ms vibration gives tactile feedback for the press.
            vibrator.vibrate(1);
            final ImageView tmpView = imageView;
            final int menuTypeTmp = menuTypeRes;
            // Shows the pressed image for 40 ms, then switches to the pressed-down image for the
            // same menu.
            imageView.setImageResource(pressTypeRes);
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tmpView.setImageResource(menuTypeTmp);
                }
            }, 40);
        }
    }
}
