/*
 * Shows a bottom sheet with three layout icons and highlights the current layout type by swapping
 * icon backgrounds. onCreate reads the saved type from preferences, using a phone key with default
 * 1 or a tablet key with default 2, and highlights it. A tap maps its icon to a type that depends
 * on phone versus tablet, rehighlights, and reports the type through the callback's position
 * argument with a null item. This class only reads the saved value and never writes it. A 200 ms
 * debounce shared by all three icons drops rapid repeat taps.
 */
package com.prinono.cloud.view.home.view;

import app.config2.UrlConfig;
import app.util.AppPrefs;
import app.util.DensityUtils2;
import app.util.ScreenHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.lxj.xpopup.core.BottomPopupView;

public class LayoutSwitchPopup extends BottomPopupView {

    public boolean isTablet;
    public ImageView span2Icon, span4Icon, span3Icon;
    public ListPopWindow.ItemSelectCallback selectListener;
    /**
     * Starting at -1 makes the first tap's time difference large, so it always passes the
     * debounce.
     */
    public long lastClickTime = -1L;

    public LayoutSwitchPopup(@NonNull Context context, ListPopWindow.ItemSelectCallback listener) {
        super(context);
        this.selectListener = listener;
        isTablet = ScreenHelper.isTablet(context);
    }

    /**
     * The type for this icon is 2 on a tablet and 1 on a phone, matching the first highlight
     * branch on each device kind. selectListener must be non-null.
     */
    private void onSpan2Click(View v) {
        if (isRapidClick()) return;
        int type = 2;
        if (!isTablet) {
            type = 1;
        }
        setupView(type);
        selectListener.callback(null, type);
    }

    /**
     * The type is 4 on a tablet and 2 on a phone; on a phone, 2 highlights this middle icon.
     */
    private void onSpan4Click(View v) {
        if (isRapidClick()) return;
        int type = 4;
        if (!isTablet) {
            type = 2;
        }

        setupView(type);
        selectListener.callback(null, type);
    }

    /**
     * Type 3 on both device kinds.
     */
    private void onSpan3Click(View v) {
        if (isRapidClick()) return;

        int type = 3;
        setupView(type);
        selectListener.callback(null, type);
    }

    /**
     * Exactly one icon gets the selected background when the type matches a branch. A type
     * matching no branch leaves the backgrounds unchanged; for example, 4 on a phone. Only the
     * tablet path resets the icon images.
     */
    private void setupView(int type) {
        if (isTablet) {
            span2Icon.setImageResource(R.drawable.layout_span2);
            span4Icon.setImageResource(R.drawable.layout_span4);
            span3Icon.setImageResource(R.drawable.layout_span3);

            if (type == 2) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
            } else if (type == 4) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
            } else if (type == 3) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
            }
        } else {
            if (type == 1) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
            } else if (type == 2) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
            } else if (type == 3) {
                span2Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span4Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg);
                span3Icon.setBackgroundResource(R.drawable.shape_switch_layout_item_bg_selected);
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_menu_switch_layout_pop;
    }

    @Override
    public int getPopupHeight() {
        // Fixed at 218 dp, converted to pixels for the screen density.
        int height = (int) DensityUtils2.dp2px(getContext(), 218.0F);
        return height;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The icons are looked up here, so setupView and the listeners can't run before onCreate;
        // click binding comes after the initial highlight.
        span2Icon = findViewById(R.id.ic_layout3);
        span4Icon = findViewById(R.id.ic_layout4);
        span3Icon = findViewById(R.id.ic_layout9);

        int type = AppPrefs.getInstance().getInt(UrlConfig.getMainPageItemCountKey(), 1);
        if (isTablet) {
            type = AppPrefs.getInstance().getInt(UrlConfig.getTabletItemCountKey(), 2);
        }
        setupView(type);
        bindClickListeners();
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    /**
     * The timestamp is stored only for accepted taps. Example: taps at 1000, 1150 and 1300 ms:
     * 1000 is accepted, 1150 is rejected (150 < 200), and 1300 is accepted (300 ≥ 200 from 1000).
     */
    public final boolean isRapidClick() {
        long timestamp = System.currentTimeMillis();
        if (timestamp - lastClickTime < 200) {
            return true;
        }
        lastClickTime = timestamp;
        return false;
    }

    public final void bindClickListeners() {
        span2Icon.setOnClickListener(this::onSpan2Click);
        span4Icon.setOnClickListener(this::onSpan4Click);
        span3Icon.setOnClickListener(this::onSpan3Click);
    }

    @Override
    public void onDismiss() {

    }
}
