/*
 * Shows a centered notice popup for one of two cases and acts on the user's tap. createNoticePopup
 * configures the popup so outside taps and the back key do not close it, then wraps a new dialog
 * of the given type. When the popup is created, onCreate binds the layout, sets the notice and
 * button text by type and attaches the click handler. A tap opens either the tutorial screen or
 * the system accessibility settings, then dismisses the popup.
 */
package com.prinono.cloud.view.aircontrol.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.ld.playstream.R;
import com.ld.playstream.databinding.DialogAirControlNoticeViewBinding;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.safedk.android.utils.Logger;

import app.util.DensityUtils2;

import app.config3.PopupBuilder;

/**
 * 空中操控开启通知
 */
public class AirControlNoticeDialog extends CenterPopupView {

    /**
     * Any type other than TYPE_ACCESSIBILITY_FAILED, not only TYPE_TALKBACK_ENABLED, takes the
     * second branch in both handlers.
     */
    public static final int TYPE_ACCESSIBILITY_FAILED = 0;
    public static final int TYPE_TALKBACK_ENABLED = 1;

    public DialogAirControlNoticeViewBinding binding;
    public final int type;

    public AirControlNoticeDialog(@NonNull Context context, int t) {
        super(context);
        type = t;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before updateTexts and setListeners, which both dereference binding; calling
        // either earlier throws NullPointerException.
        binding = DialogAirControlNoticeViewBinding.bind(getPopupImplView());
        updateTexts();
        setListeners();
    }

    public final void setListeners() {
        binding.tvAction.setOnClickListener(this::onActionClicked);
    }

    private void onActionClicked(View v) {
        if (type == TYPE_ACCESSIBILITY_FAILED) {
            // 打开使用教程
            ActivityUtils.startActivity(AutoDevLessonVideoActivity.class);
        } else {
            // 打开系统中无障碍设置
            startActivityWithLog(getContext(), new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
        // Runs after either branch, so the popup closes whichever screen was opened.
        dismiss();
    }

    public final void updateTexts() {
        if (type == TYPE_ACCESSIBILITY_FAILED) {
            binding.tvNotice.setText("无障碍服务开启失败");
            binding.tvAction.setText("重新开启");
        } else {
            binding.tvNotice.setText(" 检测到开启了Talkback，请关闭该服务");
            binding.tvAction.setText("确定");
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_control_notice_view;
    }

    public static BasePopupView createNoticePopup(Context context, int type) {
        return new PopupBuilder.Builder(context)
                .dismissOnTouchOutside(false)
                .borderRadius(DensityUtils2.dp2px(8.0F))
                .dismissOnBackPressed(false)
                .asCustom(new AirControlNoticeDialog(context, type));
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
