/*
 * A bottom popup for picking one of three emulator options (android9Button, button32, button64)
 * and then either creating it or opening a setup page. initViews reads the current device's
 * playerVersions once and records whether codes 5, 0 and 1 are present. Those flags are captured
 * in the click lambdas. Picking an option swaps the outlined backgrounds, records selectedView and
 * restyles the create button as an action or as an install prompt. A create click maps
 * selectedView to code 1, 0 or 5, then either calls the callback or starts EmulatorWinEnvFragment,
 * and dismisses one second later.
 */
package com.prinono.cloud.view.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.util.DensityUtils2;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.view.home.EmulatorWinEnvFragment;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.drawable.DrawableCreator;
import com.ruffian.library.widget.RTextView;

public class CreateEmulatorPopup extends BottomPopupView {
    public ListPopWindow.ItemSelectCallback callback;
    /**
     * Starting at -1 lets the first click pass, since currentTime + 1 is far above 500.
     */
    public long lastClickTime = -1;
    public View android9Button;
    public View button32;
    public View button64;
    public RTextView createButton;
    /**
     * onCreateClick compares this field by reference with the three button fields to decide the
     * code.
     */
    public View selectedView;

    public CreateEmulatorPopup(@NonNull Context context, ListPopWindow.ItemSelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void selectAndroid9Option(boolean enableCreate, View view) {
        button32.setBackground(createNormalBackground());
        button64.setBackground(createNormalBackground());
        android9Button.setBackground(createSelectedBackground());
        selectedView = android9Button;

        if (enableCreate) {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
            createButton.setTextColor(Color.parseColor("#FFFFFF"));
            createButton.setText(R.string.create);
            createButton.setTextSize(16);
        } else {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#EBEEFA"));
            createButton.setTextColor(Color.parseColor("#4C70FF"));
            createButton.setText(R.string.pc_need_install_android9);
        }
        // This runs last, so the final size depends on the text just set. It also overrides the
        // 16sp set above in the enable branch.
        updateCreateButtonTextSize();
    }

    private void selectAndroid732Option(boolean enableCreate, View view) {
        button32.setBackground(createSelectedBackground());
        button64.setBackground(createNormalBackground());
        android9Button.setBackground(createNormalBackground());
        selectedView = button32;

        if (enableCreate) {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
            createButton.setTextColor(Color.parseColor("#FFFFFF"));
            createButton.setText(R.string.create);
        } else {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#EBEEFA"));
            createButton.setTextColor(Color.parseColor("#4C70FF"));
            createButton.setText(R.string.pc_need_install_android7_32);
        }
        updateCreateButtonTextSize();
    }

    private void selectAndroid764Option(boolean enableCreate, View view) {
        button32.setBackground(createNormalBackground());
        button64.setBackground(createSelectedBackground());
        android9Button.setBackground(createNormalBackground());
        selectedView = button64;

        if (enableCreate) {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
            createButton.setTextColor(Color.parseColor("#FFFFFF"));
            createButton.setText(R.string.create);
        } else {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#EBEEFA"));
            createButton.setTextColor(Color.parseColor("#4C70FF"));
            createButton.setText(R.string.pc_need_install_android7_64);
        }
        updateCreateButtonTextSize();
    }

    private void dismissPopup() {
        dismiss();
    }

    /**
     * The three flags were computed when initViews ran and are not re-read on click.
     */
    private void onCreateClick(boolean enableCreate64, boolean enableCreate32, boolean enableCreate9, View v) {
        if (isRapidClick()) {
            return;
        }
        // When callback is null the click does nothing at all, not even dismissing.
        if (callback != null) {
            if (selectedView == button64) {
                if (enableCreate64) {
                    // The codes passed here (1, 0, 5) are the same values initViews looks for in
                    // playerVersions.
                    this.callback.callback("", 1);
                } else {
                    // The bundle carries the same code as "type" and the option's label as "title"
                    // for the setup fragment.
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("title", getContext().getString(R.string.android7_64));
                    ((LDActivity) getContext()).start(EmulatorWinEnvFragment.class, bundle);
                }
            } else if (selectedView == button32) {
                if (enableCreate32) {
                    this.callback.callback("", 0);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("title", getContext().getString(R.string.android7_32));
                    ((LDActivity) getContext()).start(EmulatorWinEnvFragment.class, bundle);
                }
            } else if (selectedView == android9Button) {
                if (enableCreate9) {
                    this.callback.callback("", 5);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 5);
                    bundle.putString("title", getContext().getString(R.string.android9));
                    ((LDActivity) getContext()).start(EmulatorWinEnvFragment.class, bundle);
                }
            }
            // Dismissal is posted 1000 ms later on createButton in both the create path and the
            // setup-page path.
            createButton.postDelayed(() -> dismissPopup(), 1000);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initViews must run first because it binds the views and listeners; onLayoutReady has an
        // empty body.
        initViews();
        onLayoutReady();
    }

    /**
     * A click within 500 ms of the last accepted click is rejected, and lastClickTime is left
     * unchanged. For clicks at 1000, 1300 and 1600 ms, 1300 is rejected (300 < 500) and 1600 is
     * accepted (600 ≥ 500).
     */
    public final boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * A new drawable is built on every call: a 1dp grey outline with 8dp corners and no fill.
     */
    public final Drawable createNormalBackground() {
        return new DrawableCreator.Builder()
                .setStrokeWidth(DensityUtils2.dp2px(getContext(), 1))
                .setStrokeColor(Color.parseColor("#FFb4b6bf"))
                .setCornersRadius(DensityUtils2.dp2px(getContext(), 8))
                .build();
    }

    /**
     * The selected style uses a 2dp blue outline, the same 8dp corners and a light fill.
     */
    public final Drawable createSelectedBackground() {
        return new DrawableCreator.Builder()
                .setStrokeWidth(DensityUtils2.dp2px(getContext(), 2))
                .setStrokeColor(Color.parseColor("#FF4D70FF"))
                .setCornersRadius(DensityUtils2.dp2px(getContext(), 8))
                .setSolidColor(Color.parseColor("#fff0f1f5"))
                .build();
    }

    public final void onLayoutReady() {
    }

    /**
     * With no current device, initViews returns before any view lookup, so the view fields stay
     * null and no listeners are attached.
     */
    public final void initViews() {
        LinkCoreManager core = LinkCoreManager.getInstance();
        Device device = core.getDeviceController().getCurrentDevice();
        if (device == null) {
            return;
        }
        android9Button = findViewById(R.id.button_android9);
        button32 = findViewById(R.id.button32);
        button64 = findViewById(R.id.button64);
        createButton = findViewById(R.id.create);

        // playerVersions holds integer codes. The int argument is autoboxed, so contains compares
        // Integer values.
        boolean enableCreate64 = device.linkInfo.playerVersions.contains(1);
        boolean enableCreate32 = device.linkInfo.playerVersions.contains(0);
        boolean enableCreate9 = device.linkInfo.playerVersions.contains(5);

        button32.setBackground(createNormalBackground());
        button64.setBackground(createNormalBackground());
        android9Button.setBackground(createNormalBackground());
        button32.setBackground(createNormalBackground());
        button64.setBackground(createNormalBackground());
        // After these assignments android9Button alone has the selected style, the same state that
        // selectAndroid9Option produces.
        android9Button.setBackground(createSelectedBackground());

        // Android 9 is the default selection, so a create click with no other tap uses code 5.
        selectedView = android9Button;

        if (enableCreate9) {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#4D70FF"));
            createButton.setTextColor(Color.parseColor("#FFFFFF"));
            createButton.setText(R.string.create);
        } else {
            createButton.getHelper().setBackgroundColorNormal(Color.parseColor("#EBEEFA"));
            createButton.setTextColor(Color.parseColor("#4C70FF"));
            createButton.setText(R.string.pc_need_install_android9);
        }
        updateCreateButtonTextSize();

        // Each lambda captures its own enable flag, so re-selecting an option restores the
        // matching button style.
        android9Button.setOnClickListener(v -> this.selectAndroid9Option(enableCreate9, v));
        button32.setOnClickListener(v -> this.selectAndroid732Option(enableCreate32, v));
        button64.setOnClickListener(v -> this.selectAndroid764Option(enableCreate64, v));
        createButton.setOnClickListener(v -> this.onCreateClick(enableCreate64, enableCreate32, enableCreate9, v));
    }

    public final void updateCreateButtonTextSize() {
        // More than 24 characters switches to 12sp, otherwise 16sp. A 30-character install prompt
        // gets 12sp, while a short "create" label gets 16sp.
        if (createButton.getText().toString().length() > 24) {
            createButton.setTextSize(12);
        } else {
            createButton.setTextSize(16);
        }
    }

    @Override
    public int getPopupHeight() {
        // The popup height is fixed at 248dp converted to pixels.
        return (int) DensityUtils2.dp2px(getContext(), 248);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.create_emulator_layout_pop;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
