// Stand-in for DslTabLayout (angcyo DslTabLayout, not served): a horizontal row whose children are the tabs; tapping one selects it, and the
// selected tab is marked selected and, with the indicator on, underlined.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DslTabLayout extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawIndicator = true;
    private int currentIndex = -1;
    private OnTabSelectedListener listener;

    /**
     * Only LinearLayout reads attrs here, not DslTabLayout's own attributes. The indicator has a
     * fixed color and is 6 px high.
     */
    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFF4D70FF);
    }

    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        if (index == currentIndex || index < 0 || index >= getChildCount()) return;
        currentIndex = index;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
        invalidate();
        if (listener != null) listener.onTabSelected(index);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v)));
        if (currentIndex < 0) setCurrentItem(0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = currentIndex >= 0 && currentIndex < getChildCount() ? getChildAt(currentIndex) : null;
        if (drawIndicator && tab != null) canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
    }
}
