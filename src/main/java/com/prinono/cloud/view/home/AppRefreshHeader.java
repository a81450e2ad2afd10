/*
 * Pull-to-refresh header that the refresh layout drives through its callbacks. Every constructor
 * inflates the header layout into this LinearLayout and caches its three child views. While the
 * user drags, onMoving rotates the arrow image. onStateChanged swaps the title text and toggles
 * between the arrow and the progress bar. onFinish shows the success or failure text and asks for
 * a 500 ms pause before the header closes. The other callbacks are left empty.
 */
package com.prinono.cloud.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class AppRefreshHeader extends LinearLayout implements RefreshHeader {
    public ImageView progressImg;
    public ProgressBar progressBar;
    public TextView titleView;

    public AppRefreshHeader(Context context) {
        super(context);
        initViews();
    }

    public AppRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public AppRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this header, so
     * findViewById can only find them after the inflate call. All constructors call this method,
     * so the three fields are set before any refresh callback arrives.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_app_refresh_header, this, true);
        progressImg = findViewById(R.id.progress_img);
        progressBar = findViewById(R.id.progress_bar);
        titleView = findViewById(R.id.title);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout that this header does not take part in horizontal
        // dragging.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The text set here stays visible during the delay returned below.
        if (success) {
            titleView.setText(R.string.refresh_finish);
        } else {
            titleView.setText(R.string.refresh_fail);
        }
        // This is the number of milliseconds the layout keeps the header showing the finish text
        // before it closes.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh share one reset. The arrow comes back, the spinner hides,
            // and the rotation returns to 0, so the next pull starts from upright.
            case None:
            case PullDownToRefresh:
                titleView.setText(R.string.pull_start_refresh);
                progressBar.setVisibility(INVISIBLE);
                progressImg.setVisibility(VISIBLE);
                progressImg.setRotation(0);
                break;
            // While refreshing, the spinner replaces the arrow. It stays until a later state
            // resets the views.
            case Refreshing:
                titleView.setText(R.string.refreshing);
                progressBar.setVisibility(VISIBLE);
                progressImg.setVisibility(INVISIBLE);
                break;
            // Only the text changes here. The arrow keeps whatever rotation onMoving last gave it.
            case ReleaseToRefresh:
                titleView.setText(R.string.release_refresh);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in front of the content.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the layout adds this LinearLayout directly.
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The drag fraction maps to degrees. A percent of 0.5 gives 180 degrees, and a pull past
        // the header height, such as 1.25, keeps turning to 450 degrees.
        progressImg.setRotation(percent * 360);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }
}
