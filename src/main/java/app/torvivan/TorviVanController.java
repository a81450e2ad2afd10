/*
 * Drives a floating microphone widget. attach registers this object as the shared audio
 * controller's view callback, so it must be called before any path that touches audioController.
 * When the mic state turns on, openMic asks for confirmation if the mic is closed, then requests
 * RECORD_AUDIO. Once the permission is held, applyAudioState shows or creates the EasyFloat window
 * and enables audio. isAudioEnable is the shared flag that picks which icon is shown and whether
 * audio is pushed to the controller. A single tap on the window toggles both.
 */
package app.torvivan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audio.AudioViewCallback;

import com.ld.playstream.R;
import com.ld.projectcore.view.wave.WaveView;
import com.prinono.cloud.core.control.audio.PlayerAudioController;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.lzf.easyfloat.enums.ShowPattern;

import app.cloud.holder.LinkCoreManager;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import com.lzf.easyfloat.EasyFloat;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;

import permission.PermissionExecutor;
import permission.PermissionRequester;

import app.util.AppStateManager;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;

import wave.WaveConfigBuilder;
import wave.WaveGradient;

/**
 * 麦克风悬浮窗控制。
 */
public class TorviVanController implements AudioViewCallback {
    /**
     * Set by attach; showView uses it to create the floating window the first time.
     */
    public Activity activity;

    // 最外层 view
    public View parentView;
    /**
     * Visible means audio is off; llToOpenAudio is its opposite, and exactly one of the two is
     * shown.
     */
    public ImageView ivSwitch;
    public View llToOpenAudio;
    /**
     * Built in createFloatView and fed raw touches from the float callback; only single taps act.
     */
    public GestureDetector gd;
    public boolean isAudioEnable = false;
    public WaveView waveView;

    public GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (parentView == null) {
                return false;
            }

            // Taps are ignored while the app reports itself busy.
            if (AppStateManager.getInstance().isBusy()) {
                return false;
            }

            // The visible icon decides the toggle direction: switch icon shown means off, so the
            // tap turns audio on, and the reverse.
            if (ivSwitch.getVisibility() == View.VISIBLE) {
                showOpenIcon();
                isAudioEnable = true;
                audioController.setAudioEnable(true);
            } else {
                showSwitchIcon();
                isAudioEnable = false;
                audioController.setAudioEnable(false);
            }

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * Rationale step of the permission request: confirm lets the request continue, cancel aborts
     * it.
     */
    private void showPermissionDialog(Context context, Context context1, List<String> list, PermissionExecutor executor) {
        String tip = ResourceUtils.getString(R.string.microphone_permissions_are_required);

        DialogFactory.showConfirmDialog(context, tip, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.sure),
                new DialogFactory.DialogListener() {

                    @Override
                    public void onConfirm() {
                        executor.execute();
                    }

                    @Override
                    public void onCancel() {
                        executor.cancel();
                    }
                });
    }

    /**
     * With the permission granted, the window is shown and audio is enabled if the flag is set.
     */
    private void onPermissionGranted(List<String> permissions) {
        applyAudioState();
    }

    // 被拒绝执行
    public static void onPermissionDenied(List<String> permissions) {
    }

    /**
     * 显示麦克风开关图标，隐藏开启状态布局。
     */
    public final void showSwitchIcon() {
        // Child views exist only after bindView, so nothing happens before the window is created.
        if (parentView != null) {
            ivSwitch.setVisibility(View.VISIBLE);
            llToOpenAudio.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 音频开启状态：隐藏开关图标，显示开启状态布局。
     */
    public final void showOpenIcon() {
        if (parentView != null) {
            ivSwitch.setVisibility(View.INVISIBLE);
            llToOpenAudio.setVisibility(View.VISIBLE);
        }
    }

    public PlayerAudioController audioController;

    /**
     * Only detaches the callback; the floating window is left as it is.
     */
    public void release() {
        audioController.setAudioViewCallback(null);
    }

    @Override
    public void onVolumeChanged(float size) {
        if (waveView != null) {
            waveView.setHeightPercent(size);
        }
    }

    @Override
    public void onMicStateChanged(boolean isEnableAudio) {
        if (isEnableAudio) {
            openMic(activity);
        } else {
            hideView();
        }
        if (isAudioEnable) {
            audioController.setAudioEnable(isEnableAudio);
        }
    }

    /**
     * GONE keeps the created views, so showView can reuse them instead of creating a new window.
     */
    public void hideView() {
        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }
        Logger2.debugTagged("PlayerAudioController:", "hide");
    }

    /**
     * Must run before taps, openMic or release, since those use audioController, which is only set
     * here.
     */
    public void attach(Activity activity) {
        this.activity = activity;

        audioController = LinkCoreManager.getInstance().getUserManager()
                .getAudioController();
        audioController.setAudioViewCallback(this);
    }

    /**
     * The window is 56x112 dp. In portrait it sits at the right edge with x = screen width - 56 dp
     * and y = 112 dp; otherwise at x = 112 dp, y = 56 dp. E.g. 1080 px wide at density 3 gives x =
     * 912, y = 336. CURRENT_ACTIVITY shows it only over the current activity.
     */
    public final void createFloatView(final Context context) {
        gd = new GestureDetector(context, onGestureListener);

        int width = (int) DensityUtils2.dpToPx(56f);
        int height = (int) DensityUtils2.dpToPx(112f);
        int phoneWidth = ScreenUtils.getScreenWidth(context);
        int phoneHeight = ScreenUtils.getScreenHeight(context);
        int x = height;
        int y = width;
        if (phoneWidth <= phoneHeight) {
            x = phoneWidth - width;
            y = height;
        }
        EasyFloat.with(context).setLayout(R.layout.preview_float_mic)
                .setLocation(x, y).setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setAnimator(null).registerCallback(new OnFloatCallbacks() {

                    @Override
                    public void show(@NonNull View v) {
                    }

                    @Override
                    public void hide(@NonNull View view) {
                    }

                    @Override
                    public void createdResult(boolean isCreated, @Nullable String message, @Nullable View view) {
                        // View binding happens here, once EasyFloat has inflated the layout; a
                        // null view is ignored by bindView.
                        bindView(view);
                    }

                    @Override
                    public void touchEvent(@NonNull View view, @NonNull MotionEvent event) {
                        // Touches reach the gesture detector here, which turns them into the tap
                        // toggle.
                        gd.onTouchEvent(event);
                    }

                    @Override
                    public void drag(@NonNull View view, @NonNull MotionEvent event) {

                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void dragEnd(@NonNull View view) {

                    }
                }).show();
    }

    /**
     * Looks up the child views, sets the two-color gradient wave, and restores the icon that
     * matches isAudioEnable, since the window may be created after the flag changed.
     */
    public final void bindView(View view) {
        if (view != null) {
            parentView = view;
            ivSwitch = parentView.findViewById(R.id.room_mic_switch);
            llToOpenAudio = parentView.findViewById(R.id.mic_open_container);

            waveView = parentView.findViewById(R.id.wave);
            // 声纹属性设置
            List<Integer> colorList = new ArrayList<>();
            // 起始颜色
            colorList.add(Color.parseColor("#31E9A7"));
            // 终止颜色
            colorList.add(Color.parseColor("#06F9A1"));

            List<WaveGradient> gradients =
                    new ArrayList<>();
            gradients.add(new WaveGradient(0f, 5, 1,
                    colorList, 3));
            gradients.add(new WaveGradient(0.25f, 5, 2,
                    colorList, 3));

            waveView.setConfig(WaveConfigBuilder.create()
                    .gradients(gradients)
                    .autoRise(false)
                    .drawBorder(false)
                    .pathProvider(TorviVanController::drawRoundRect));
            // Posted so it runs after the view is laid out, starting the wave at 10% height.
            waveView.post(this::adjustWaveHeight);

            if (isAudioEnable) {
                showOpenIcon();
            } else {
                showSwitchIcon();
            }
        }
    }


    private void adjustWaveHeight() {
        waveView.setHeightPercent(0.1f);
    }

    /**
     * Sets the icons first for an existing window; a new window gets them from bindView.
     */
    public final void showView() {
        if (isAudioEnable) {
            showOpenIcon();
        } else {
            showSwitchIcon();
        }
        if (parentView != null) {
            parentView.setVisibility(View.VISIBLE);
        } else {
            createFloatView(activity);
        }
        Logger2.debugTagged("PlayerAudioController:", "show, IsEnableAudio:" + isAudioEnable);
    }

    //权限询问
    public final void openMic(Context context) {
        if (!audioController.isMicOpen()) {
            String message = ResourceUtils.getString(R.string.sure_to_open_mic);

            DialogFactory.showBaseConfirmDialog(context,
                    "", message
                    , ""
                    , ResourceUtils.getString(R.string.cancel),
                    ResourceUtils.getString(R.string.sure),
                    true,
                    false,
                    false,
                    false,
                    new DialogFactory.DialogListener() {
                        @Override
                        public void onConfirm() {
                            audioController.setMicOpen(true);
                            isAudioEnable = true;

                            requestRecordPermission(context);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            isAudioEnable = true;
            requestRecordPermission(context);
        }
    }

    /**
     * Entry point once RECORD_AUDIO is held; audio is enabled only if the user chose it.
     */
    public final void applyAudioState() {
        showView();
        if (isAudioEnable) {
            audioController.setAudioEnable(true);
        }
    }


    /**
     * Applies the state at once when the permission is already held. Otherwise it starts a runtime
     * request whose grant calls applyAudioState and whose denial does nothing.
     */
    public final void requestRecordPermission(Context context) {
        boolean ok = PermissionRequester.hasPermission(context, "android.permission.RECORD_AUDIO");
        if (!ok) {
            // 在需要申请相应权限的地方开启申请流程
            PermissionRequester.with(context)
                    .runtime()
                    .permission("android.permission.RECORD_AUDIO")
                    // 作用: 传入用于显示拒绝提示框的 Context
                    .rationale((context1, list, executor) -> showPermissionDialog(context, context1, list, executor))
                    .onGranted(permissions -> onPermissionGranted(permissions))
                    .onDenied(TorviVanController::onPermissionDenied)
                    .start();
        } else {
            applyAudioState();
        }
    }

    /***
     * 绘制一个圆角矩形
     * @param canvas 画布
     * @param path 路径
     * @param width  宽度
     * @param height  高度
     */
    public static int drawRoundRect(Canvas canvas, Path path, int width, int height) {
        final int R = 10;
        float r = (float) (width / 2);
        path.addRoundRect(0, 0, width, height, r, r, Path.Direction.CCW);
        return R;
    }


}
