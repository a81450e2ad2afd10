/*
 * Attached popup that shows stream debug text, in a short or full form, plus an optional link into
 * settings. Callers store data with setDebugInfo, and onCreate looks up the views and renders it;
 * if nothing was supplied, it renders an empty DebugInfoData. showDebugInfo can be called again
 * later to refresh the text. onShow and onDismiss keep the visible flag in step with the popup's
 * display state.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.projectcore.base.LDActivity;
import com.lxj.xpopup.core.AttachPopupView;

import app.stream.DebugInfoData;

import session.UserSession;

public class DebugInfoPop extends AttachPopupView {
    public TextView contentText;
    public TextView mobileLowPicMod;
    public TextView testSpeedText;
    public DebugInfoPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Supplied through setDebugInfo; replaced with a default instance in onCreate when still null.
     */
    public DebugInfoData debugInfo;
    /**
     * Selects getShortInfo over getFullInfo and hides the low-picture setting link in short mode.
     */
    public boolean useShortInfo;
    public boolean visible;
    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_debug_info;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These views exist only once the popup's layout is created, which is why showDebugInfo
        // checks contentText first.
        contentText = findViewById(R.id.content);
        mobileLowPicMod = findViewById(R.id.mobileLowPicMod);
        testSpeedText = findViewById(R.id.testSpeed);
        if (testSpeedText != null) {
            testSpeedText.setOnClickListener(noopClickListener);//现在它什么也没有干，只是消耗了事件，避免继续传递
        }
        if (debugInfo == null) {
            debugInfo = new DebugInfoData();
        }
        // Renders whatever was passed to setDebugInfo before the popup was created.
        showDebugInfo(debugInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onShow() {
        super.onShow();
        visible = true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        visible = false;
    }

    /**
     * Reflects the show and dismiss callbacks.
     */
    public boolean isPopupVisible() {
        return visible;
    }

    /**
     * Does not redraw; call showDebugInfo afterwards if the popup is already created.
     */
    public void setDebugInfo(boolean isShortInfo, DebugInfoData debugInfo) {
        this.debugInfo = debugInfo;
        this.useShortInfo = isShortInfo;
    }

    /**
     * Returns without drawing until onCreate has bound contentText.
     */
    public void showDebugInfo(DebugInfoData info) {
        if (info == null || contentText == null) {
            return;
        }
        if (useShortInfo) {
            contentText.setText(info.getShortInfo());
            mobileLowPicMod.setVisibility(GONE);
        } else {
            contentText.setText(info.getFullInfo());
            // The settings shortcut appears only in full mode, and only when the session's
            // saveflowswitch equals 1.
            if (UserSession.get().saveflowswitch == 1) {
                mobileLowPicMod.setVisibility(VISIBLE);
                mobileLowPicMod.setOnClickListener(this::openSettings);
            }else {
                mobileLowPicMod.setVisibility(GONE);
            }
        }
    }

    /**
     * Works only when the popup's context is an LDActivity; from any other context the click does
     * nothing.
     */
    private void openSettings(View v) {
        if (getContext() instanceof LDActivity){
            ((LDActivity<?>) getContext()).start("com.ld.mine.fragment.SettingFragment",null , this::onSettingResult);
        }
    }

    /**
     * Closes the popup when the settings screen returns, whatever the result code.
     */
    private void onSettingResult(Integer code, Intent data) {
        this.dismiss();
    }

    public View.OnClickListener noopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
}
