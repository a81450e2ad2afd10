/*
 * Holds the per-player input state that the stream screen and KeyEventSender share: the device and
 * player index that commands go to, the device screen size and rotation, the rect where the video
 * is drawn, and the local mouse and keyboard flags. Most methods are plain setters, several of
 * them under two names that store the same field. Touches reach the device through onTouch, which
 * passes the session itself to KeyEventSender.sendTouch so the command goes to deviceId.
 * resetControl clears the pressed-button flags and sends a release of all keys. setScreen should
 * come before touches, or view pixels are sent instead of device pixels.
 */
package app.input;

import android.app.Activity;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.control.keyboard.CursorFloatMouseView;
import com.prinono.cloud.core.control.keyboard.DragFloatMouseView;
import com.prinono.cloud.core.control.keyboard.InputSession;
import com.prinono.cloud.core.control.keyboard.KeyboardController;
import com.prinono.cloud.core.control.keyboard.WinFloatMouseView;

import app.stream.StreamObject;
import state.PreviewState;

/**
 * Input session of one streamed player: play mode, enabled state and the touch mapping that
 * KeyEventSender uses to reach the device. The video rect is where the device screen is shown.
 */
public class GameControlSession extends InputSession {
    public final String roomId;
    public final String streamId;
    /**
     * The target of every command sent for this session, including touches and the release in
     * resetControl.
     */
    public final String deviceId;
    /**
     * Sent as the --index of every command this session causes.
     */
    public final int playerIndex;
    public Activity activity;
    public boolean started;
    /**
     * When false, onTouch drops every touch before anything is sent.
     */
    public boolean enabled = true;
    /**
     * Read back by isKeyMappingEnabled; on by default.
     */
    public boolean keyMouseEnabled = true;
    public boolean keyboardShowing;
    /**
     * True while the device draws the cursor, set by showPcCursor or updateGameWindow; isMouseMode
     * returns it.
     */
    public boolean pcCursor;
    public boolean adaptRegionVersion;
    public boolean adaptTouchMode;
    public boolean rightButtonMode;
    public boolean leftPressed;
    public boolean rightPressed;
    public boolean dragging;
    public int playMode;
    public int renderMode;
    /**
     * Device screen size in device pixels; 0 until setScreen, and while 0 onTouch sends view
     * pixels and mapToVideo returns the point unchanged.
     */
    public int hwWidth;
    public int hwHeight;
    /**
     * An odd value makes sendTouch swap width and height when it scales a touch.
     */
    public int rotation;
    public int bottomOffset;
    public float cursorX;
    public float cursorY;
    /**
     * Final and only changed through set, so the RectF returned by getScaleRect stays the live
     * rect and shows later layout updates.
     */
    public final RectF videoRect = new RectF();
    public KeyboardController.KeyboardListener keyboardListener;
    public CursorFloatMouseView cursorView;
    public WinFloatMouseView mouseView;
    public DragFloatMouseView dragMouseView;
    public PreviewState previewState;
    public LdMessage.WindowInfoNotify windowInfo;

    public GameControlSession(String roomId, String streamId, String deviceId, int playerIndex) {
        this.roomId = roomId;
        this.streamId = streamId;
        this.deviceId = deviceId;
        this.playerIndex = playerIndex;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        started = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    /**
     * Same effect as setPlayMode; both names store playMode.
     */
    public void setPlayModeIndex(int playMode) {
        setPlayMode(playMode);
    }

    /**
     * Another name for setPlayMode; nothing else reacts to the change here.
     */
    public void onPlayModeChanged(int playMode) {
        setPlayMode(playMode);
    }

    public void setScreen(int hwWidth, int hwHeight, int rotation) {
        this.hwWidth = hwWidth;
        this.hwHeight = hwHeight;
        this.rotation = rotation;
    }

    /** A touch on a view of width x height showing the whole device screen. */
    public void onTouch(MotionEvent event, int width, int height) {
        if (!enabled) return;
        // Each axis falls back to the view size when the device size is unknown. Example: view
        // 1000x500, setScreen(1920, 1080, 0), a touch at (500, 250) gives fractions 0.5 and 0.5
        // and is sent as x 960, y 540; with rotation 1 it is sent as x 540, y 960. Clip is on, so
        // touches outside the view are skipped.
        KeyEventSender.sendTouch(event, playerIndex, rotation, hwWidth > 0 ? hwWidth : width, hwHeight > 0 ? hwHeight : height,
                width, height, null, null, true, this);
    }

    public void init(Activity activity, PreviewState state, int renderMode, int width, int height, RectF rect, int screenWidth, int screenHeight) {
        // renderMode is only stored here; the rest goes through attachVideo with no video view.
        this.renderMode = renderMode;
        attachVideo(activity, state, null, width, height, rect, screenWidth, screenHeight);
    }

    /** The video view (width x height) now sits at rect on a screenWidth x screenHeight screen. */
    public void attachVideo(Activity activity, PreviewState state, View videoView, int width, int height, RectF rect, int screenWidth, int screenHeight) {
        this.activity = activity;
        previewState = state;
        // Copies the values into videoRect, so later changes to the caller's rect do not move it;
        // a null rect keeps the previous one.
        if (rect != null) videoRect.set(rect);
    }

    public void onViewSizeChange(Activity activity, PreviewState state, View videoView, int width, int height, RectF rect, int screenWidth, int screenHeight) {
        // Same as attachVideo: only the activity, the state and a copy of rect are kept.
        attachVideo(activity, state, videoView, width, height, rect, screenWidth, screenHeight);
    }

    public void updateLayout(Activity activity, PreviewState state, View videoView, int width, int height, RectF rect, int screenWidth, int screenHeight) {
        // Same as attachVideo, under the name used by layout callers.
        attachVideo(activity, state, videoView, width, height, rect, screenWidth, screenHeight);
    }

    public void setVideoRect(RectF rect) {
        videoRect.set(rect);
    }

    public RectF getScaleRect() {
        // The live rect, not a copy: changing the returned object changes the session's rect.
        return videoRect;
    }

    public boolean isScaled() {
        return false;
    }

    /** A point on the video rect (width x height) as a point on the device screen. */
    public float[] mapToVideo(float[] point, int width, int height) {
        // Returns the same array when the sizes are not usable, so callers must not count on
        // getting a new one.
        if (width <= 0 || height <= 0 || hwWidth <= 0) return point;
        // Scales each axis by device size over view size. Example: (100, 50) on a 1000x500 rect
        // with a 1920x1080 screen gives (192, 108).
        return new float[]{point[0] * hwWidth / width, point[1] * hwHeight / height};
    }

    public void onVideoReady(StreamObject stream) {
        // Marks the session started just as start() does; the stream itself is not kept.
        started = true;
    }

    public void resetControl() {
        leftPressed = false;
        rightPressed = false;
        dragging = false;
        // Local button and drag flags are cleared first, then a key command with no keys is sent,
        // which releases everything held on the device.
        KeyEventSender.sendRelease(deviceId, playerIndex);
    }

    public void setKeyboardShowing(boolean showing) {
        keyboardShowing = showing;
    }

    public void setBottomOffset(int offset) {
        bottomOffset = offset;
    }

    public void showPcCursor() {
        pcCursor = true;
    }

    public void showLocalCursor() {
        pcCursor = false;
    }

    public boolean isMouseMode() {
        return pcCursor;
    }

    public boolean isDragging() {
        return dragging;
    }

    public float getCursorX() {
        return cursorX;
    }

    public float getCursorY() {
        return cursorY;
    }

    public void onFloatingViewMoved(Activity activity, float x, float y) {
        // Only stores the position that getCursorX and getCursorY return; nothing is sent to the
        // device.
        cursorX = x;
        cursorY = y;
    }

    public void setAdaptRegionVersion(boolean adapt) {
        adaptRegionVersion = adapt;
    }

    public void setAdaptTouchMode(boolean adapt) {
        adaptTouchMode = adapt;
    }

    public void setKeyboardListener(KeyboardController.KeyboardListener listener) {
        keyboardListener = listener;
    }

    public void setCursorView(CursorFloatMouseView view) {
        cursorView = view;
    }

    public void setCursorMouseView(CursorFloatMouseView view) {
        cursorView = view;
    }

    public void setMouseView(WinFloatMouseView view) {
        mouseView = view;
    }

    public void setWinMouseView(WinFloatMouseView view) {
        mouseView = view;
    }

    public void setDragMouseView(DragFloatMouseView view, boolean show, boolean drag) {
        dragMouseView = view;
    }

    public void setLeftButtonPressed(boolean pressed) {
        leftPressed = pressed;
    }

    public void setRightButtonPressed(boolean pressed) {
        rightPressed = pressed;
    }

    public void setRightButtonMode(boolean on) {
        rightButtonMode = on;
    }

    public boolean isKeyMappingEnabled() {
        return keyMouseEnabled;
    }

    public void setKeyMouseEnabled(boolean enabled) {
        keyMouseEnabled = enabled;
    }

    public void updateWindowInfo(LdMessage.WindowInfoNotify info) {
        windowInfo = info;
    }

    /** The game window's place: target is where it shows on the phone, src its area on the PC. */
    public void updateGameWindow(LdMessage.WindowInfoNotify info, boolean pcCursor, RectF target, RectF src) {
        // Replaces windowInfo as updateWindowInfo does and sets the cursor mode that isMouseMode
        // reports; a null target keeps the previous videoRect.
        windowInfo = info;
        this.pcCursor = pcCursor;
        if (target != null) videoRect.set(target);
    }
}
