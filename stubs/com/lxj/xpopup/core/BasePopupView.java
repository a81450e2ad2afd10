// Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served): a full-window overlay added to the activity's
// content view by show(), with a dimmed background, the popup's content in a container, back and outside-touch
// dismissal, the onCreate/onShow/beforeDismiss/onDismiss hooks, and a lifecycle (resumed while shown, stopped or
// destroyed on dismiss).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected PopupAnimator popupContentAnimator, shadowBgAnimator, blurAnimator;
    protected boolean isCreated;
    protected final FrameLayout contentContainer;
    protected final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setFocusableInTouchMode(true);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    private void lifecycle(Lifecycle.Event event) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) lifecycleRegistry.handleLifecycleEvent(event);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates getImplLayoutId() into the popup's container, once. */
    protected void addInnerContent() {
        if (contentContainer.getChildCount() == 0 && getImplLayoutId() != 0)
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
    }

    protected void initPopupContent() {
        addInnerContent();
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected boolean onBackPressed() {
        return false;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    public View getPopupImplView() {
        return contentContainer.getChildAt(0);
    }

    public Window getHostWindow() {
        Activity activity = activity();
        return activity == null ? null : activity.getWindow();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Where and how big the content container sits inside the window-sized overlay. */
    protected void layoutContent(LayoutParams lp) {
        lp.gravity = Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = activity();
        if (activity == null || activity.isFinishing() || popupStatus != PopupStatus.Dismiss) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!isCreated) {
            initPopupContent();
            isCreated = true;
            lifecycle(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        LayoutParams lp = (LayoutParams) contentContainer.getLayoutParams();
        if (getPopupWidth() > 0) lp.width = getPopupWidth();
        if (getPopupHeight() > 0) lp.height = getPopupHeight();
        layoutContent(lp);
        contentContainer.setLayoutParams(lp);
        setBackgroundColor(popupInfo.hasShadowBg ? Color.parseColor("#9F000000") : Color.TRANSPARENT);
        popupContentAnimator = popupInfo.customAnimator != null ? popupInfo.customAnimator : getPopupAnimator();
        if (popupContentAnimator != null && popupContentAnimator.targetView == null) popupContentAnimator.targetView = contentContainer;
        // With no animator given, a plain fade is used, while the library builds an animator
        // chosen by popupAnimation.
        if (popupContentAnimator == null) popupContentAnimator = new PopupAnimator(contentContainer, popupInfo.animationDuration > 0 ? popupInfo.animationDuration : XPopup.getAnimationDuration(), popupInfo.popupAnimation);
        popupContentAnimator.initAnimator();
        doShowAnimation();
        requestFocus();
        popupStatus = PopupStatus.Show;
        lifecycle(Lifecycle.Event.ON_RESUME);
        // onShow runs on the next frame here, while the library calls it once the show animation
        // has finished.
        post(() -> {
            if (popupStatus != PopupStatus.Show) return;
            onShow();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        });
        return this;
    }

    protected void doShowAnimation() {
        if (popupInfo == null) return;
        // shadowBgAnimator and blurAnimator are never assigned here, so the shadow appears without
        // a fade and no blur is drawn, unlike the library, which animates both.
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg && shadowBgAnimator != null) shadowBgAnimator.animateShow();
        else if (popupInfo.hasBlurBg && blurAnimator != null) blurAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }

    protected void doDismissAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg && shadowBgAnimator != null) shadowBgAnimator.animateDismiss();
        else if (popupInfo.hasBlurBg && blurAnimator != null) blurAnimator.animateDismiss();
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    /** Called after a dismiss when the popup is destroyed on dismiss. */
    public void onDestroy() {
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        doDismissAnimation();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        // The view is removed at once, so the dismiss animation just started is never seen, while
        // the library removes it and calls onDismiss only after the animation duration.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            onDestroy();
            lifecycle(Lifecycle.Event.ON_DESTROY);
        } else {
            lifecycle(Lifecycle.Event.ON_STOP);
        }
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        if ((maxW > 0 && contentContainer.getMeasuredWidth() > maxW) || (maxH > 0 && contentContainer.getMeasuredHeight() > maxH)) {
            int w = maxW > 0 ? Math.min(maxW, contentContainer.getMeasuredWidth()) : contentContainer.getMeasuredWidth();
            int h = maxH > 0 ? Math.min(maxH, contentContainer.getMeasuredHeight()) : contentContainer.getMeasuredHeight();
            contentContainer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo != null && (popupInfo.isTouchThrough || popupInfo.isClickThrough)) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            contentContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY()) && popupInfo != null && popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && popupInfo != null) {
            if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed() && popupInfo.isDismissOnBackPressed
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
