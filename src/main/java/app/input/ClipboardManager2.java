package app.input;

import com.ld.cloud.core.LdMessage;

import app.log.Logger2;

/** Keeps the last clipboard notify a device sent (the message carries no text field yet). */
public class ClipboardManager2 {
    public LdMessage.Msg lastNotify;

    public void onClipboardNotify(LdMessage.Msg msg) {
        lastNotify = msg;
        Logger2.formatAndLog("Input--Clipboard:", "clipboard notify from %s", msg.getDeviceID());
    }
}
