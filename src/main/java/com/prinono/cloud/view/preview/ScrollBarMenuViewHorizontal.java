/*
 * Gives the scroll-bar menu a horizontal thumb, reusing the vertical version's fields and
 * listener. When the scroll bar is shown, the thumb is centered across the width. A horizontal
 * drag beyond the touch slop is taken from child views and replayed, starting from its stored down
 * event. During the drag the thumb follows the finger's x position with a pressed image, and on
 * release it is re-centered or hidden. Every event that reaches onTouchEvent is also passed to
 * scrollBarTouchListener.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;

import app.log.Logger2;

public class ScrollBarMenuViewHorizontal extends ScrollBarMenuViewVertical {

  public static final String TAG = "ScrollBar--ScrollBarMenuViewHorizontal:";

  public ScrollBarMenuViewHorizontal(@NonNull Context context) {
    super(context);
  }

  public ScrollBarMenuViewHorizontal(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollBarMenuViewHorizontal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public ScrollBarMenuViewHorizontal(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * While dragging, only the flag is recorded and the thumb is left alone; resetView applies the
   * flag when the drag ends.
   */
  @Override
  public void onScrollBarChange(boolean isShowingScrollBar) {
    if (this.thumbView == null) {
      return;
    }

    Logger2.formatAndLog(TAG, "onScrollBarChange ==> isShowingScrollBar: %s", isShowingScrollBar);
    this.showingScrollBar = isShowingScrollBar;
    if (isShowingScrollBar) {
      if (!dragging) {
        this.thumbView.setImageResource(R.mipmap.scroll_bar_dragging_thumb_h);
        this.thumbView.setVisibility(View.VISIBLE);
        // Centering uses integer division: width 401 and thumb 60 give x = 170.
        this.thumbView.setX((getWidth() - this.thumbView.getWidth()) / 2);
      }
    } else {
      this.thumbView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void resetView() {
    Logger2.formatAndLog(TAG, "resetView ==> isShowingScrollBar: %s", this.showingScrollBar);
    if (this.showingScrollBar) {
      this.thumbView.setImageResource(R.mipmap.scroll_bar_dragging_thumb_h);
      this.thumbView.setVisibility(View.VISIBLE);
      // Centering is posted to a later main-thread message, so it reads the widths at that time.
      this.thumbView.post(this::centerThumb);
    } else {
      this.thumbView.setVisibility(View.INVISIBLE);
    }
  }

  private void centerThumb() {
    this.thumbView.setX((getWidth() - this.thumbView.getWidth()) / 2);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (this.thumbView == null) {
      return false;
    }

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.downX = ev.getX();
        this.downY = ev.getY();
        this.intercepted = false;
        if (this.downEvent != null) {
          this.downEvent.recycle();
        }
        // Keeps a copy of the down event so that it can be replayed when interception starts; the
        // previous copy is recycled first.
        this.downEvent = MotionEvent.obtain(ev);
        break;
      case MotionEvent.ACTION_MOVE:
        float xDiff = Math.abs(ev.getX() - this.downX);
        float yDiff = Math.abs(ev.getY() - this.downY);
        // Needs more than touchSlop on x and more x than y: with slop 8, a move of 12 by 5 is
        // taken, while a move of 12 by 15 is left to the children.
        if (xDiff > this.touchSlop && xDiff > yDiff) {
          // Replays the stored down event so that the listener sees the gesture from its start;
          // onTouchEvent does not move the thumb for a down event.
          this.onTouchEvent(this.downEvent);
          this.intercepted = true;
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        this.intercepted = false;
        break;
      default:
        break;
    }

    // Once this returns true, the rest of the gesture goes to onTouchEvent and not to the
    // children.
    return intercepted;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.thumbView == null) {
      return super.onTouchEvent(event);
    }

    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        if (!dragging) {
          dragging = true;
          this.thumbView.setVisibility(View.VISIBLE);
          this.thumbView.setImageResource(R.mipmap.scroll_bar_dragging_thumb_h_press);
        }
        // Centers the thumb under the finger: a finger at x 200 with a thumb of width 60 places
        // the thumb at 170.
        this.thumbView.setX(event.getX() - this.thumbView.getWidth() / 2);
      } else if (event.getAction() == MotionEvent.ACTION_UP
              || event.getAction() == MotionEvent.ACTION_CANCEL) {
        // Restores the normal image and then centers or hides the thumb according to
        // showingScrollBar.
        this.resetView();
        dragging = false;
      }
    }

    if (scrollBarTouchListener != null) {
      scrollBarTouchListener.onTouchEvent(event);
    }

    // Returns the intercept flag, so events are claimed here only after a horizontal drag has been
    // detected.
    return this.intercepted;
  }

}
