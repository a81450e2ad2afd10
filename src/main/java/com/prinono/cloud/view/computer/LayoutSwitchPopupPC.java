/*
 * Shows a bottom popup offering two grid layouts and reports the chosen span count at once through
 * the supplied callback. The pair depends on the screen: wide screens choose between 2 and 3,
 * others between 1 and 2. onCreate reads the stored count from AppPrefs to highlight the current
 * choice, and each accepted click re-highlights and reports the new count; nothing here writes the
 * preference.
 */
package com.prinono.cloud.view.computer;

import app.util.AppPrefs;
import app.util.DensityUtils2;
import app.util.ScreenHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.prinono.cloud.view.home.view.ListPopWindow;
import com.lxj.xpopup.core.BottomPopupView;

import app.config2.UrlConfig;

public class LayoutSwitchPopupPC extends BottomPopupView {

    public ListPopWindow.ItemSelectCallback selectListener;
    public ImageView span2Icon;
    public ImageView span3Icon;

    /**
     * Decided once in the constructor; it selects both the span pair and whether the icon images
     * are replaced.
     */
    public boolean isWideScreen;
    /**
     * Starts at -1 so the first click is never throttled.
     */
    public long lastClickTime = -1;
    public LayoutSwitchPopupPC(@NonNull Context context,ListPopWindow.ItemSelectCallback selectListener) {
        super(context);
        this.selectListener=selectListener;
        isWideScreen= ScreenHelper.isTablet(context);
    }

    /**
     * Highlights the icon whose span matches currentSpan; a value outside this screen type's pair
     * leaves both backgrounds unchanged.
     */
    private void setupView(int currentSpan) {
        if (isWideScreen){
            // Only wide screens swap the icon images; other screens keep the images set in the
            // layout.
            span2Icon.setImageResource(R.drawable.layout_span2_pc);
            span3Icon.setImageResource(R.drawable.layout_span3_pc);
            if (currentSpan==2){
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);

            }else if (currentSpan==3){
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
            }
        }else {
            if (currentSpan==1){
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
            }else if (currentSpan==2){
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
            }

        }
    }




    @Override
    public void onCreate() {
        super.onCreate();
        span2Icon= (ImageView) findViewById(R.id.ic_layout3);
        span3Icon= (ImageView) findViewById(R.id.ic_layout8);

        // The defaults, 1 for phones and 2 for wide screens, are the first option of each pair.
        int phoneCount= AppPrefs.getInstance().getInt(UrlConfig.getMainPageItemCountPcPhoneKey(),1);
        int itemCount=isWideScreen?AppPrefs.getInstance().getInt(UrlConfig.getPcTabletItemCountKey(),2):phoneCount;
        setupView(itemCount);
        bindClickListeners();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    // Ignores clicks arriving within 200 ms of the previous one
    public final boolean isClickThrottled() {
        long now = System.currentTimeMillis();
        // Measured from the last accepted click, so clicks at 0, 150 and 250 ms keep the first and
        // the third.
        if (now - lastClickTime < 200) return true;
        lastClickTime = now;
        return false;
    }

    public final void bindClickListeners() {
        span2Icon.setOnClickListener(this::onSpan2Clicked);
        span3Icon.setOnClickListener(this::onSpan3Clicked);
    }

    private void onSpan2Clicked(View view) {
        if (isClickThrottled()) return;
        // The first icon maps to the smaller span of the pair; the callback receives null in place
        // of an item, and the popup stays open.
        int spanCount = isWideScreen ?  2 : 1;
        setupView(spanCount);
        selectListener.callback(null,spanCount);
    }

    private void onSpan3Clicked(View view) {
        if (isClickThrottled()) return;
        int spanCount = isWideScreen ? 3 : 2;
        setupView(spanCount);
        selectListener.callback(null,spanCount);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.device_menu_switch_layout_pop_pc;
    }

    @Override
    public int getPopupHeight() {
        // Fixed height of 218 dp, converted to pixels.
        return (int) DensityUtils2.dp2px(getContext(),218f);
    }
}
