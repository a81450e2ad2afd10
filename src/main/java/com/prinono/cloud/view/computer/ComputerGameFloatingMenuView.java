/*
 * Provides a draggable floating button that docks at a side edge: a tap opens the game list
 * dialog, and a drag moves the view and then animates it to the nearer side on release.
 * handleTouch tells taps from drags using raw screen coordinates and a squared touch slop, then
 * calls either openGameList or snapToEdge. snapToEdge picks a side with isOnLeftHalf,
 * animateToEdge clamps the vertical position, and animateTo runs a 200 ms move whose end action
 * swaps the drag icon and records dockState. Each snap posts hideRunnable to fire 3200 ms later,
 * and a new press cancels it.
 */
package com.prinono.cloud.view.computer;

import app.util.DensityUtils2;
import app.util.ScreenUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.GameMenuFloatingViewBinding;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.game.DialogGameListView;

import analytics.Analytics;

public class ComputerGameFloatingMenuView extends FrameLayout{
    /**
     * Values of dockState; a drag sets DRAGGING_STATE, and it becomes a docked value only when the
     * snap animation ends.
     */
    public static final int DRAGGING_STATE = 1;
    public static final int DOCKED_RIGHT_STATE = 2;
    public static final int DOCKED_LEFT_STATE = 3;

    public GameMenuFloatingViewBinding binding;
    public Context context;

    public int screenWidth;
    public int columnWidth;
    public int screenHeight;
    public boolean isAnimating;

    public int dockState = DOCKED_LEFT_STATE;
    public FloatingMenuListener listener;

    public Size screenSize;
    /**
     * Raw screen coordinates, which do not change as the view moves under the finger: lastRaw*
     * holds the previous event for per-step drag deltas, and downRaw* holds the press point for
     * the tap-or-drag distance.
     */
    public float lastRawX;
    public float lastRawY;
    public float downRawX;
    public float downRawY;
    /**
     * Stored already squared so the move test can compare dx*dx+dy*dy without a square root; a
     * slop of 8 px gives 64.
     */
    public int touchSlopSquared;
    public boolean isTapCandidate;

    public ComputerGameFloatingMenuView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ComputerGameFloatingMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void setLeftDragIcon() {
        dockState=DOCKED_LEFT_STATE;
        binding.dragIcon.setBackgroundResource(R.drawable.ic_game_list_drag_left);
    }

    private void setRightDragIcon() {
        dockState=DOCKED_RIGHT_STATE;
        binding.dragIcon.setBackgroundResource(R.drawable.ic_game_list_drag_right);
    }

    // Scales the view from the given scale back towards 1 as the animation progresses
    private void applyScale(float scale,ValueAnimator animation) {

        // Goes linearly from scale at fraction 0 to exactly 1 at fraction 1; a start of 1.2 at
        // fraction 0.5 gives 1.2 - 0.2*0.5 = 1.1.
        float scaleX = scale - (scale - 1F) * animation.getAnimatedFraction();
        setScaleX(scaleX);
        setScaleY(scaleX);

    }

    // A tap opens the game list; a drag beyond the touch slop moves the view and snaps it to an edge on release
    private boolean handleTouch(View v, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = downRawX = ev.getRawX();
                lastRawY = downRawY = ev.getRawY();
                // A new press cancels any pending auto-hide so it cannot fire mid-gesture.
                removeCallbacks(hideRunnable);
                isTapCandidate=true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured from the press point, not the last event, so slow creeping still adds
                // up; with a squared slop of 64, dx=5 and dy=6 give 61 and the gesture stays a
                // tap.
                int dx = (int) (ev.getRawX() - downRawX);
                int dy = (int) (ev.getRawY() - downRawY);
                int distanceSquare=dx*dx+dy*dy;
                // The move that first crosses the slop only ends tap mode and does not move the
                // view; later moves shift it by the raw delta since the previous event.
                if (distanceSquare>touchSlopSquared&&isTapCandidate){
                    isTapCandidate=false;
                }else if (!isTapCandidate){
                    dockState=DRAGGING_STATE;
                    int picDx = (int) (ev.getRawX() - lastRawX);
                    int picDy = (int) (ev.getRawY() - lastRawY);
                    float x = getX() + picDx;
                    float y = getY() + picDy;
                    setX(x);
                    setY(y);
                }
                // Updated on every move, including tap-mode ones, so the first drag step is
                // measured from the previous event rather than from the press.
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release, so an interrupted tap still opens the list.
                if (isTapCandidate){
                    openGameList();
                }else {
                    snapToEdge();
                }
                return true;

            default:
                return true;
        }
    }

    /**
     * Posted by snapToEdge and removed on a press or a new snap; when it runs it calls onHidden,
     * whose body here is empty.
     */
    public final Runnable hideRunnable = this::onAutoHideTimeout;

    private void onAutoHideTimeout() {
        onHidden();
    }

    public final void snapToEdge() {
        removeCallbacks(hideRunnable);
        if (isOnLeftHalf()) {
            animateToEdge(true,0f, 1f, this::setLeftDragIcon);
        } else {
            // A right-side offset equal to the measured width gives a target x of screenWidth
            // minus the view width, so the view ends flush with the right edge; the left target is
            // x = 0.
            animateToEdge(false,getMeasuredWidth(), 1f, this::setRightDragIcon);
        }
        postDelayed(hideRunnable, 3200);
    }


    /**
     * 动画贴到边缘
     */
    public final void animateToEdge(boolean isLeftSide, float extraOffset, float alphaValue, Runnable runnable) {
        // Before layout the width is 0, so nothing is animated and the end action that sets
        // dockState never runs.
        if (screenWidth <= 0 || getMeasuredWidth() <= 0) {
            return;
        }
        float correctY;
        // Clamps y into 0..screenHeight-height; with screenHeight 2000, height 100 and y 1950, the
        // view ends at 1900.
        if (getY() < 0) {
            correctY = 0;
        } else if (getY() > screenHeight - getHeight()) {
            correctY = screenHeight - getHeight();
        } else {
            correctY = getY();
        }
        if (isLeftSide) {
            float dstX = 0 - extraOffset;
            animateTo(isLeftSide, dstX, correctY, alphaValue, runnable);
        } else {
            float dstX =  screenWidth - extraOffset - 0;
            animateTo(isLeftSide, dstX, correctY, alphaValue, runnable);
        }
    }

    public final void animateTo(boolean isLeftSide, float dstX, float dstY, float alphaValue, Runnable endAction) {
        // Read once before starting, so every update interpolates from the same start value down
        // to 1.
        float startScale = getScaleX();
        // withEndAction runs only if the animation ends normally, so a cancelled snap leaves
        // dockState at DRAGGING_STATE.
        animate().setInterpolator(new LinearInterpolator()).setDuration(200L).x(dstX).y(dstY).alpha(alphaValue)
                .setUpdateListener(animation -> applyScale(startScale, animation)).withEndAction(endAction).start();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public final void init(Context context) {
        this.context=context;
        touchSlopSquared= ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlopSquared*=touchSlopSquared;

        binding = GameMenuFloatingViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        screenSize =  ScreenUtils.getScreenSize(getContext());

        screenWidth = screenSize.getWidth();
        columnWidth = screenSize.getWidth() / 6;
        screenHeight = screenSize.getHeight();

        // The view is not measured yet, so a fixed 32 dp size places it at the right edge, centred
        // vertically.
        int viewWidth= (int) DensityUtils2.dp2px(context,32f);
        int viewHeight = (int) DensityUtils2.dp2px(context,32f);
        setX(screenWidth-viewWidth);
        setY((screenHeight-viewHeight)/2);

        setOnTouchListener(this::handleTouch);
    }

    public final boolean isOnLeftHalf() {
        boolean isLeft;
        // Compares the view's horizontal centre with half the screen; with screenWidth 1080, x 500
        // and width 96, the centre is 548, which counts as right.
        isLeft = getX() + getMeasuredWidth() / 2 <= screenWidth / 2;
        return isLeft;
    }

    /**
     * Only updates stored values; the view keeps its position until the next snap.
     */
    public final void updateScreenSize(int width, int height) {
        screenWidth = width;
        columnWidth = screenWidth / 6;
        screenHeight = height;
    }

    public void openGameList(){
        Analytics.getInstance().logEvent("click_game_float_menu", null);
        // Dismissing the dialog shows this view again, pairing with the hide call below.
        DialogFactory.showGameListDialog(getContext(),new DialogGameListView.OnGameListListener() {
            @Override
            public void onDismiss(){
                show();
            }

            @Override
            public void onItemAction(String cloudId, int action) {

            }
        });
        hide();

        // The listener is optional; it receives the side from isOnLeftHalf and whatever dockState
        // the last snap or drag left.
        if (listener!=null){
            listener.onMenuClicked(this,isOnLeftHalf(),dockState);
        }
    }

    public void onHidden() {

    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void setOnFloatingMenuListening(FloatingMenuListener listener) {
        this.listener = listener;
    }

    public interface FloatingMenuListener {
        void onMenuClicked(ComputerGameFloatingMenuView menu, boolean dockLeft, int state);

        void onDragStateChanged(boolean dragging);
    }
}
