/*
 * Shows a floating, draggable control bar for one record or execute session on a device channel,
 * and drives its timer, pause and stop buttons from the channel's record status. update() binds
 * the view to a device and window index, registers it as the channel's status listener and passes
 * the channel the other active windows to merge. Status callbacks go through setOperateStatus,
 * which starts or stops a one-second Timer and shows or hides the bar. Each timer tick calls
 * refreshView, which posts to the UI thread and repaints from operateState. Drag positions are
 * kept per window index and orientation in a static cache shared by every instance.
 */
package com.prinono.cloud.view.preview.record;

import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import channel.ChannelInfo;
import channel.MergeCallback;
import channel.RecordStatus;
import channel.RecordStatusListener;

import app.player.util.FloatTouchHelper;
import app.player.util.PlayerGroupUtils;

import com.ld.playstream.R;
import com.prinono.cloud.core.control.record.RecordInfo;
import com.prinono.cloud.core.device.Player;
import com.ruffian.library.widget.RTextView;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.listener.ConfirmListener;
import app.popup.ConfirmCallback;
import app.player.label.RoomUtils;
import app.config3.PopupBuilder;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OperateRecordView extends FrameLayout implements RecordStatusListener {

    public Activity activity;

    public String deviceId;

    public int index;
    //暂停和报错更新
    public RecordStatus operateState = new RecordStatus();

    public View dragView;

    public RTextView stopView;

    public RTextView pauseView;

    public TextView titleView;

    public FloatTouchHelper dragHelper;

    public boolean positionSaved = false;

    public int previewScene;

    public ChannelInfo controller;

    public ConfirmListener confirmListener;

    //时间
    public Timer timer;

    public ImageView redView;
    public float x;
    public float y;

    /**
     * Static, so positions survive across instances; keyed by window index, with a separate point
     * for portrait and landscape.
     */
    public static Map<Integer, OrientationPositions> positionCache = new HashMap<>();

    public OperateRecordView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OperateRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OperateRecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void release() {
        stopTimer();
        if (controller != null) {
            controller.removeRecordStatusListener(this);
        }
    }

    public static class OrientationPositions {
        public PointF portraitPosition;
        public PointF landscapePosition;
    }

    /**
     * Returns the cached point for the current orientation, creating and caching a default on
     * first use. Orientation is taken as landscape when screen width exceeds height. The default
     * centres the view horizontally, 5 dp below the top, using integer division: a 1080 px screen
     * and a 400 px view give x = 540 - 200 = 340. If the view has not been laid out yet,
     * getWidth() is 0 and x is just half the screen width.
     */
    private PointF getPointF() {
        Context context = getContext();
        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);

        boolean isLandscape = width > height;
        OrientationPositions positions;
        PointF position = null;
        // This branch is also what creates the cache entry that savePosition later requires.
        if (positionCache.containsKey(index)) {
            positions = positionCache.get(index);
            if (isLandscape) {
                position = positions.landscapePosition;
            } else {
                position = positions.portraitPosition;
            }
        } else {
            positions = new OrientationPositions();
            positionCache.put(index, positions);
        }

        if (position == null) {
            // 放置在顶部正中间
            float space = DensityUtils2.dp2px(context, 5);
            position = new PointF();
            position.x = width / 2 - getWidth() / 2;
            position.y = space;

            //保存数据缓存
            if (isLandscape) {
                positions.landscapePosition = position;
            } else {
                positions.portraitPosition = position;
            }
        }
        return position;
    }

    /**
     * States 2, 4, 12 and 14 start the timer and show the bar; 3 and 13 stop it but keep the bar
     * visible; 0, 1, 11 and 15 stop it and hide the bar. Any other value changes nothing.
     */
    private void setOperateStatus(int state) {
        switch (state) {
            case 2:
            case 4:
            case 12:
            case 14: {
                startTimer();
                show();
                break;
            }
            case 3:
            case 13: {
                stopTimer();
                show();
                break;
            }
            case 0:
            case 1:
            case 11:
            case 15: {
                stopTimer();
                hide();
                break;
            }
        }
    }


    /**
     * Binds the view to a device and window index. It must run before the buttons do anything,
     * because both click handlers return early while controller or operateState is null.
     */
    public void update(Activity activity, String deviceId, int index) {

        Log.d("OperateRecordView", "update deviceId=" + deviceId + " index=" + index);
        // Switching to another window drops the old status. stopTimer's final refresh then sees
        // null and paints nothing.
        if (this.index != index) {
            //切换对象，隐藏并停止时间轴
            operateState = null;
            hide();
            stopTimer();
        }

        this.activity = activity;
        this.deviceId = deviceId;
        this.index = index;

        // Unregisters from the previous channel first, so repeated update() calls leave only one
        // live registration.
        if (this.controller != null) {
            this.controller.removeRecordStatusListener(this);
        }
        this.controller = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceId);
        if (this.controller != null) {
            this.controller.addRecordStatusListener(this);
            this.controller.setIndex(index);

            //设置多窗口合并数组
            List<Player> players = LinkCoreManager.getInstance().getDeviceController().getActivePlayers();
            List<Integer> mergeIndexes = new ArrayList<>();
            for (Player player : players) {
                if (player.deviceId.equals(deviceId) && player.playerIndex != index && !player.isWindows()) {
                    if (player.playerStatus == 1) {
                        mergeIndexes.add(player.playerIndex);
                    }
                }
            }
            this.controller.setMergeIndexes(mergeIndexes);
        }
        refreshView();
    }

    @Override
    public void onRecordStatusChanged(int index, RecordStatus recordStatus) {
        if (index != this.index || recordStatus == null) {
            return;
        }
        if (this.operateState != recordStatus) {
            Log.d("OperateRecordView", "onOperateStatusChange index=" + index + " operate=" + recordStatus.state);
        }
        this.operateState = recordStatus;
        setOperateStatus(recordStatus.state);
    }

    /**
     * Posted with post() because the Timer calls this from its own background thread, while the
     * views must be touched on the UI thread. A null operateState paints nothing.
     */
    public final void refreshView() {
        post(new Runnable() {
            @Override
            public void run() {

                if (operateState != null) {
                    switch (operateState.state) {
                        case 1: {
                            titleView.setText(R.string.stop_record_with_elli);
                            ToastUtils3.show(getContext().getString(R.string.record_finish));
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                            break;

                        }
                        // 录制
                        case 2:
                        case 4: {
                            setPauseView(true);
                            // Makes the red dot blink with the count's parity. For example,
                            // duration 4 hides it and duration 5 shows it.
                            if (operateState.duration % 2 == 0) {
                                redView.setVisibility(INVISIBLE);
                            } else {
                                redView.setVisibility(VISIBLE);
                            }
                            // The current value is shown, then the count advances by one. Every
                            // repaint in states 2 and 4 moves it forward.
                            RecordInfo.TimeSpan span = RecordInfo.TimeSpan.of(operateState.duration++);
                            String content = ResourceUtils.formatString(R.string.recording_with_args, span.hours, span.minutes, span.seconds);
                            titleView.setText(content);
                            break;

                        }
                        //暂停
                        case 3: {
                            setPauseView(false);
                            redView.setVisibility(VISIBLE);
                            RecordInfo.TimeSpan span = RecordInfo.TimeSpan.of(operateState.duration);
                            String content = ResourceUtils.formatString(R.string.recording_with_args, span.hours, span.minutes, span.seconds);
                            titleView.setText(content);
                            break;

                        }
                        case 11:
                        case 15: {
                            titleView.setText(R.string.stop_exe_with_elli);
                            ToastUtils3.show(getContext().getString(R.string.has_stop_exe));
                            break;
                        }
                        case 12:
                        case 14: {
                            setPauseView(true);
                            redView.setVisibility(VISIBLE);
                            // The displayed execution number is executeTimes + 1, so a count of 0
                            // reads as the first run.
                            titleView.setText(getContext().getString(R.string.executing_times, operateState.executeTimes + 1));
                            break;
                        }
                        case 13: {
                            setPauseView(false);
                            redView.setVisibility(VISIBLE);
                            titleView.setText(getContext().getString(R.string.executing_times, operateState.executeTimes + 1));
                            break;

                        }
                    }
                }
            }
        });

    }

    /**
     * true sets the pause icons and false sets the resume icons, for both the pressed and normal
     * backgrounds.
     */
    private void setPauseView(boolean isStart) {
        Drawable pressedDrawable;
        Drawable startDrawable;
        if (isStart) {
            pressedDrawable = getResources().getDrawable(R.mipmap.record_pause_press);
            startDrawable = getResources().getDrawable(R.mipmap.record_pause);
        } else {
            pressedDrawable = getResources().getDrawable(R.mipmap.record_resume_press);
            startDrawable = getResources().getDrawable(R.mipmap.record_resume);
        }
        pauseView.getHelper().setBackgroundDrawablePressed(pressedDrawable);
        pauseView.getHelper().setBackgroundDrawableNormal(startDrawable);
    }

    /**
     * Returns true to consume the event, so the rest of the gesture keeps arriving and the helper
     * can track the whole drag.
     */
    private boolean onDragTouch(View v, MotionEvent event) {
        dragHelper.onTouchEvent(this, event);
        return true;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Saves the view's final coordinates after a drag, both into x/y for later show() calls and
     * into the static cache.
     */
    private void onDragEnd(View view, int side) {
        Logger2.info("ToolFloatingView", "onDragEnd: side: %s ", side);
        x = getX();
        y = getY();
        savePosition(x, y);
    }

    /**
     * Writes only when a cache entry already exists for this index, which getPointF creates on the
     * first show(). A drag before that is therefore not cached. The cached PointF is updated in
     * place.
     */
    public final void savePosition(float x, float y) {
        if (positionCache.containsKey(index)) {
            Context context = getContext();
            int h = ScreenUtils.getScreenWidth(context);
            int v = ScreenUtils.getScreenHeight(context);

            boolean isLandscape = h > v;
            OrientationPositions positions = positionCache.get(index);
            PointF pointF;
            if (isLandscape) {
                pointF = positions.landscapePosition;
            } else {
                pointF = positions.portraitPosition;
            }
            if (pointF == null) {
                pointF = new PointF();
                if (isLandscape) {
                    positions.landscapePosition = pointF;
                } else {
                    positions.portraitPosition = pointF;
                }
            }
            pointF.x = x;
            pointF.y = y;
        }
    }

    /**
     * The cache is read only on the first show(). After that, the bar reappears at the last x/y,
     * which onDragEnd keeps current, even if the orientation has changed since.
     */
    public void show() {
        setVisibility(VISIBLE);

        if (!positionSaved) {
            positionSaved = true;

            PointF pointF = getPointF();
            x = pointF.x;
            y = pointF.y;

        }
        setX(x);
        setY(y);
        Logger2.info("OperateRecordView", "show");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Places the bar at explicit coordinates without changing x/y or the cache.
     */
    public void showAt(float startX, float startY) {
        setVisibility(VISIBLE);
        setX(startX);
        setY(startY);
        Logger2.info("OperateRecordView", "show");
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space.
     */
    public void hide() {
        setVisibility(View.INVISIBLE);
        Logger2.info("OperateRecordView", "hide");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public final void initView() {
        // Inflates with attachToRoot true, so the layout's children become children of this
        // FrameLayout and findViewById can reach them.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_float_drag_record_item, this, true);
        dragView = findViewById(R.id.dragView);
        pauseView = findViewById(R.id.pauseView);
        stopView = findViewById(R.id.stopView);
        titleView = findViewById(R.id.titleView);
        redView = findViewById(R.id.redView);

        dragHelper = new FloatTouchHelper(getContext(), 0, 0);
        dragView.setOnTouchListener(this::onDragTouch);
        dragHelper.setListener(this::onDragEnd);
        // Pause toggles between states: 3 goes to 4, 2 or 4 goes to 3, 13 goes to 14, and 12 or 14
        // goes to 13. Any other state leaves newState at 0, and nothing is sent.
        pauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller == null || operateState == null) {
                    return;
                }
                int newState = 0;
                if (operateState.state == 3) {
                    newState = 4;
                } else if (operateState.state == 2 || operateState.state == 4) {
                    newState = 3;
                } else if (operateState.state == 13) {
                    newState = 14;
                } else if (operateState.state == 12 || operateState.state == 14) {
                    newState = 13;
                }
                if (newState != 0) {
                    // Updates local state and the timer before the command is sent. The command's
                    // result is ignored, so the bar does not roll back if it fails.
                    operateState.state = newState;
                    setOperateStatus(newState);
                    controller.sendRecordCommand(newState, index, operateState.code, new MergeCallback() {
                        @Override
                        public void onResult(boolean result) {
                        }
                    });
                }
            }
        });
        stopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller == null || operateState == null) {
                    return;
                }
                int newState = 0;
                // States 2, 3 and 4 finish recording (1). States 12, 13 and 14 stop execution (11),
                // which may span several windows, so it goes through a confirmation.
                if (operateState.state == 2 || operateState.state == 3 || operateState.state == 4) {
                    newState = 1;
                } else if (operateState.state == 12 || operateState.state == 13 || operateState.state == 14) {
                    //结束并确认是否多窗口分发
                    newState = 11;
                }
                if (newState != 0) {
                    if (newState == 11) {
                        showStopConfirm(activity, deviceId, index, ResourceUtils.getString(R.string.select_stop_phone), operateState.code);
                    } else {
                        operateState.state = newState;
                        setOperateStatus(newState);
                        controller.sendRecordCommand(newState, index, operateState.code, new MergeCallback() {
                            @Override
                            public void onResult(boolean result) {
                                ToastUtils3.show(ResourceUtils.getString(result ? R.string.stop_success : R.string.stop_fail));
                            }
                        });

                    }
                }
            }
        });
        // Starts with the resume icons until a status arrives.
        setPauseView(false);
    }

    /**
     * When the session code maps to one window or none, state 11 is sent straight away. Otherwise
     * a dialog lists the windows so the user can choose which to stop.
     */
    public void showStopConfirm(Activity activity, String deviceId, int selectedIndex, String title, String code) {
        List<Integer> indices = controller.getIndexes(code);
        if (indices.size() <= 1) {
            //直接结束窗口
            controller.sendRecordCommand(11, selectedIndex, code, new MergeCallback() {
                @Override
                public void onResult(boolean result) {
                    String alert = ResourceUtils.getString(result ? R.string.stop_success : R.string.stop_fail);
                    ToastUtils3.show(alert);
                }
            });
        } else {
            List<DialogRecordStopView.StopRecordItem> items = new ArrayList<>();
            Device device = LinkCoreManager.getInstance().getDeviceController().getSelectedDevice();
            for (Integer i : indices) {
                Player player = LinkCoreManager.getInstance().getDeviceController().getPlayer(deviceId, i);
                DialogRecordStopView.StopRecordItem item = new DialogRecordStopView.StopRecordItem();
                item.name = getPlayerName(player);
                // The selected window is marked both as the current one and as preselected.
                item.current = player.playerIndex == selectedIndex;
                item.index = player.playerIndex;
                item.selected = player.playerIndex == selectedIndex;
                // Outside mode one, only windows that the selected device itself holds are listed.
                if (device.isModeOne()) {
                    items.add(item);
                } else {
                    //只添加当前应用的窗口
                    if (device.hasPlayer(player.deviceId, player.playerIndex)) {
                        items.add(item);
                    }
                }
            }
            // The dialog is capped at 280 x 300 dp, with 8 dp corners, and closes on back or on an
            // outside tap.
            int width = (int) DensityUtils2.dp2px(activity, 280);
            int height = (int) DensityUtils2.dp2px(activity, 300);

            DialogRecordStopView view = (DialogRecordStopView) new PopupBuilder.Builder(activity).setDestroyOnDismiss(true)
                    .setMaxWidth(width).setMaxHeight(height)
                    .setCornerRadius(DensityUtils2.dp2px(activity, 8))
                    .setDismissOnBack(true).setDismissOnOutside(true).setViewMode(true)
                    .create(new DialogRecordStopView(activity, title, deviceId, code, items));
            view.setConfirmListener(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // After confirmation, the timer and visibility are reapplied for whatever
                    // state operateState holds at that moment.
                    setOperateStatus(operateState.state);
                }
            });
            view.show();
        }
    }

    public final String getPlayerName(Player player) {
        // Scene 2 uses the room label; every other scene uses the player name together with its
        // device.
        if (previewScene == 2) {
            return RoomUtils.getPlayerLabel(player);
        }
        return PlayerGroupUtils.getPlayerNameWithDevice(player);
    }

    public void setPreviewScene(int previewScene) {
        this.previewScene = previewScene;
    }

    /**
     * Replaces any running timer, so ticks never double up. The first tick comes after 100 ms and
     * then one every 1000 ms, and each tick repaints through refreshView.
     */
    public final void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshView();
            }
        }, 100, 1000);
    }

    /**
     * Does one last refresh so the final state is painted. For state 1, this is where the finish
     * text, toast and confirm listener run.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        refreshView();
    }
}
