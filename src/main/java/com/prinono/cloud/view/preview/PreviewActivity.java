/*
 * Full-screen activity that hosts a device's live preview and passes nearly all of its lifecycle,
 * configuration and input events to a PreviewPageView. While resumed, every key, touch or generic
 * motion event reschedules an idle-timeout check. Pausing clears the pending check. Key handling
 * keeps system keys, the soft keyboard and the back key on fixed paths before the page view sees
 * any other key. start2 is the entry point: it packs the launch extras that pageView.onCreate
 * reads, starts the activity without a transition, and logs an analytics event by player kind and
 * origin.
 */
package com.prinono.cloud.view.preview;

import app.util.ScreenHelper;
import app.util.KeyboardUtils2;
import app.util.InputMethodUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.player.util.NavBarState;
import app.player.util.IdleTimeoutHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.ld.playstream.R;
import com.ld.playstream.databinding.ActivityPreviewViewBinding;
import com.ld.projectcore.base.LDActivity;
import com.prinono.cloud.core.device.Player;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import gamepad.GameControllerManager;

import app.log.Logger2;

import analytics.Analytics;

/**
 * Also registered as a generic motion listener; both callback forms end in pageView.
 */
public class PreviewActivity extends LDActivity<ActivityPreviewViewBinding> implements View.OnGenericMotionListener {
    /**
     * Origin codes passed as "from" in start2; they choose the analytics label for Windows
     * players.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_ROOM = 2;
    public static final int FROM_PC_TAB = 3;
    /**
     * Created with the activity, so it exists before onCreate passes it the layout and intent.
     */
    public PreviewPageView pageView = new PreviewPageView();
    public FrameLayout previewLayout;

    public AudioManager audioManager;
    /**
     * True only between onResume and onPause; it gates every idle-check reschedule.
     */
    public boolean resumed;

    /**
     * Static accessor used by the delayed pointer-capture task.
     */
    public static FrameLayout getPreviewLayout(PreviewActivity activity) {
        return activity.previewLayout;
    }

    @Override
    public ActivityPreviewViewBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityPreviewViewBinding.inflate(layoutInflater);
    }

    public void initViews(){}

    /**
     * Each input dispatch resets the idle timer while resumed, then proceeds normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KeyboardUtils2.hideSoftInput(this);
        pageView.onConfigurationChanged(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and window flags are set before super.onCreate, since window features must be
        // requested before content is set.
        if (ScreenUtils.isLandscape()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setTheme(R.style.AppTheme_FullScreen_NoTitle);
        } else {
            setTheme(R.style.Preview);
        }
        super.onCreate(savedInstanceState);
        Logger2.info("Preview---PreviewPageView:", "PreviewActivity.onCreate savedInstanceState: %s", savedInstanceState);
        // The on-screen back button is shown only on tablets; otherwise it keeps its layout
        // default until setControlsHidden changes it.
        if (ScreenHelper.isTablet(this)) {
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(this::onBackClick);
        }

        // 旋转屏幕时使用跳切动画
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
        getWindow().setAttributes(params);
        KeyboardUtils2.hideSoftInput(this);
        // 初始化导航栏状态
        NavBarState.init();
        previewLayout = findViewById(R.id.previewLayout);
        // The page view reads the launch extras written by start2 from this intent.
        pageView.onCreate(this, previewLayout, getIntent());
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        initViews();
    }


    /**
     * Stops playback in the page view before finishing the activity.
     */
    private void onBackClick(View view) {
        pageView.exitPlayVideo();
        finish();
    }

    /**
     * Tears down the page view, then abandons audio focus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pageView.onDestroy();
        releaseAudioFocus();
    }

    @Override
    public boolean onGenericMotion(View v, MotionEvent event) {
        return pageView.onGenericMotion(v, event);
    }

    /**
     * The page view gets first claim on the event; unclaimed events go to the default handling.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        if (pageView.onGenericMotionEvent(event)) {
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        // While the soft keyboard is showing, every key goes to the default handling so typing is
        // unaffected.
        if (InputMethodUtils.isSoftInputVisible(this)) {
            return super.onKeyDown(keyCode, event);
        }
        // Volume and home keys skip the page view so the system handles them.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        }
        // Back always closes the right-side mode first, even when the back press itself is then
        // dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageView.showRightMode(false);
            // Back from a gamepad or joystick is not treated as leaving the preview and returns
            // unhandled.
            if (GameControllerManager.isFromGamepad(event) || GameControllerManager.isFromJoystick(event)) {
                return false;
            }
            // Any other back press leaves only when the page view allows it; otherwise it is
            // swallowed.
            if (pageView.canPressBack()) {
                Logger2.info("Preview--", "preview page view back");
                return super.onKeyDown(keyCode, event);
            }
            return false;
        }
        // Other keys go to the page view first and fall back to the default handling.
        if (pageView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors onKeyDown, so the down and up events of a key take the same path.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (resumed) {
            IdleTimeoutHelper.scheduleIdleCheck(this);
        }
        if (InputMethodUtils.isSoftInputVisible(this)) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return super.onKeyUp(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageView.showRightMode(false);
            if (GameControllerManager.isFromGamepad(event) || GameControllerManager.isFromJoystick(event)) {
                return false;
            }
            if (pageView.canPressBack()) {
                return super.onKeyUp(keyCode, event);
            }
            return false;
        }
        if (pageView.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pageView.onPause();
        // Drops any pending idle check so none fires while the activity is not in the foreground.
        IdleTimeoutHelper.clearCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        pageView.onResume();
        // Starts a fresh idle countdown on each resume.
        IdleTimeoutHelper.scheduleIdleCheck(this);
    }

    /**
     * Runs on both gaining and losing focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        KeyboardUtils2.hideSoftInput(this);
        // After 500 ms, pointer capture is requested on the preview layout; failures are logged
        // and ignored.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pointer capture needs API 26 (O) or later, so older devices skip it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        return;
                    }
                    getPreviewLayout(PreviewActivity.this).requestPointerCapture();
                } catch (Exception e) {
                    Logger2.error("Preview---PreviewPageView:","requestPointerCapture error.");
                }
            }
        }, 500);
    }

    /**
     * The extras keys must match what the page view reads; the analytics event is logged right
     * after the start call.
     */
    public static void start2(Activity activity, String deviceId, int playerIndex, int from, int gameId, boolean isPCStudyGuide){
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("playerIndex", playerIndex);
        intent.putExtra("from", from);
        intent.putExtra("gameId", gameId);
        intent.putExtra("isPCStudyGuide", isPCStudyGuide);
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
        // Passing 0 for both animations shows the preview without a transition.
        activity.overridePendingTransition(0, 0);
        // Windows players log the origin as a label (home, PC tab, room, other); other players log
        // a separate event with no parameters.
        if (Player.isWindows(playerIndex)) {
            String type;
            if (from == FROM_HOME) {
                type = "首页";
            } else if (from == FROM_PC_TAB) {
                type = "电脑TAB";
            } else if (from == FROM_ROOM) {
                type = "房间";
            } else {
                type = "其他";
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("from", type);
            Analytics.getInstance().logEvent("preview_type_windows", paramMap);
        } else {
            Analytics.getInstance().logEvent("preview_type_phone", null);
        }

    }

    /**
     * Hides or shows the back button, whichever layout it runs on.
     */
    public void setControlsHidden(boolean hide) {
        binding.backButton.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Logs a line, then starts the activity, but does nothing when the intent is null.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }

    /**
     * Left empty, so the base class's status bar setup does not run here.
     */
    @Override
    public void initStatusBar() {}

    /**
     * Abandons audio focus using audioFocusListener as the focus listener.
     */
    public void releaseAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusListener);
    }

    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
}
