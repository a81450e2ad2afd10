package app.stream;

import com.ld.cloud.core.LdMessage;

import app.log.Logger2;

/** Keeps the last video speed-test notify from a device. */
public class SpeedTestManager {
    public LdMessage.Msg lastResult;

    public void onSpeedTestNotify(LdMessage.Msg msg) {
        lastResult = msg;
        Logger2.formatAndLog("Stream--SpeedTest:", "speed test notify from %s", msg.getDeviceID());
    }
}
