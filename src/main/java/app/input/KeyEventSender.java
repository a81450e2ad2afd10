/*
 * Turns a player's input into one-line text commands and sends each one as a request on the app's
 * channel, addressed by device id, with the player index both in the message body and as --index.
 * Every public helper builds its command string and ends in send, which drops the command when the
 * device id is null. sendTouch scales view coordinates to device pixels one pointer at a time, and
 * text and scripts are URL-encoded so that spaces do not split the argument.
 */
package app.input;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.device.PCGameVideoInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;

/**
 * Sends a player's input (keys, touches, text, commands) to its device over the app's channel, as
 * text commands in an LdMessage CommandReq ("key --index 2 --keys 9,91 ..."). An empty key list
 * releases every key.
 */
public final class KeyEventSender {
    public static final String TAG = "Input--KeyEventSender:";

    private KeyEventSender() {
    }

    public static void sendKeys(String deviceId, int playerIndex, List<LdMessage.KeyEvent> keys, int action, float x, float y) {
        List<String> codes = new ArrayList<>();
        if (keys != null) {
            for (LdMessage.KeyEvent key : keys) codes.add(String.valueOf(key.getNumber()));
        }
        // Locale.US keeps %d to plain digits, and a null or empty key list becomes "-". Example:
        // playerIndex 2, keys 9 and 91, action 1, x 0.5, y 0 gives "key --index 2 --keys 9,91
        // --action 1 --x 0.5 --y 0.0".
        send(deviceId, playerIndex, String.format(Locale.US, "key --index %d --keys %s --action %d --x %s --y %s",
                playerIndex, codes.isEmpty() ? "-" : TextUtils.join(",", codes), action, x, y));
    }

    public static void sendKeyCode(String deviceId, int playerIndex, int keyCode) {
        send(deviceId, playerIndex, "keycode --index " + playerIndex + " --code " + keyCode);
    }

    public static void sendCommand(String deviceId, int playerIndex, int command) {
        send(deviceId, playerIndex, "command --index " + playerIndex + " --code " + command);
    }

    public static void sendText(String deviceId, int playerIndex, String text) {
        send(deviceId, playerIndex, "text --index " + playerIndex + " --text " + encode(text));
    }

    public static void sendScript(String deviceId, int playerIndex, String script) {
        send(deviceId, playerIndex, "script --index " + playerIndex + " --script " + encode(script));
    }

    public static void sendTouchAction(String deviceId, int playerIndex, int action) {
        send(deviceId, playerIndex, "touch --index " + playerIndex + " --action " + action);
    }

    public static void sendTouchMove(String deviceId, int playerIndex, int x, int y) {
        send(deviceId, playerIndex, "touch --index " + playerIndex + " --action " + MotionEvent.ACTION_MOVE + " --x " + x + " --y " + y);
    }

    public static void sendRelease(String deviceId, int playerIndex) {
        // No keys, action 0 and position 0, 0; the "-" key list is what releases every key.
        sendKeys(deviceId, playerIndex, null, 0, 0, 0);
    }

    /**
     * A touch on the video view, mapped to the device screen (hwWidth x hwHeight); each pointer is
     * sent as "touch --index N --action A --id P --x X --y Y" in device pixels.
     */
    public static void sendTouch(MotionEvent event, int playerIndex, int rotation, int hwWidth, int hwHeight, int videoWidth, int videoHeight,
                                 View videoView, PCGameVideoInfo videoInfo, boolean clip, GameControlSession session) {
        // The session is required because the target device id is taken from it, not from a
        // parameter.
        if (session == null || event == null) return;
        // An explicit size wins, the view's measured size is the fallback, and with neither the
        // touch is dropped.
        int w = videoWidth > 0 ? videoWidth : videoView != null ? videoView.getWidth() : 0;
        int h = videoHeight > 0 ? videoHeight : videoView != null ? videoView.getHeight() : 0;
        if (w <= 0 || h <= 0) return;
        int action = event.getActionMasked();
        for (int i = 0; i < event.getPointerCount(); i++) {
            // For a second finger going down or up, only that finger is sent; for DOWN, MOVE and
            // UP every pointer is sent, each with the same masked action.
            if ((action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) && i != event.getActionIndex()) continue;
            float fx = event.getX(i) / w;
            float fy = event.getY(i) / h;
            // With clip, a pointer outside the view (a fraction below 0 or above 1) is skipped,
            // not clamped to the edge.
            if (clip && (fx < 0 || fx > 1 || fy < 0 || fy > 1)) continue;
            // Odd rotations swap the target axes. Example: fractions 0.25 and 0.5 on 1920x1080
            // with rotation 1 give x 270 and y 960.
            boolean swap = rotation % 2 == 1;
            int x = Math.round(fx * (swap ? hwHeight : hwWidth));
            int y = Math.round(fy * (swap ? hwWidth : hwHeight));
            send(session.deviceId, playerIndex, "touch --index " + playerIndex + " --action " + action + " --id " + event.getPointerId(i) + " --x " + x + " --y " + y);
        }
    }

    private static String encode(String text) {
        try {
            // Form encoding: "a b&c" becomes "a+b%26c", and null becomes an empty argument.
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (Exception e) {
            // An encoding failure also yields an empty argument rather than an exception.
            return "";
        }
    }

    public static void send(String deviceId, int playerIndex, String cmd) {
        // A null device id drops the command without logging it.
        if (deviceId == null) return;
        MsgRequest request = new MsgRequest();
        // Each command gets the next sequence number from MessageUtils, and the device id also
        // serves as the channel id.
        request.reqId = MessageUtils.getNextSeq();
        request.channelId = deviceId;
        request.msgBody = MessageUtils.getCommand(playerIndex, cmd);
        request.sendOnly = true;
        // Logged before the send, so the log lists each command that got this far.
        Logger2.formatAndLog(TAG, "%s -> %s", deviceId, cmd);
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }
}
