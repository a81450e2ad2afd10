package com.prinono.cloud.core.aircontrol;

import com.prinono.cloud.core.channel.IChannel;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.channel.OnChannelListener;

import logging.AppLogger;

/**
 * This phone as a controlled device ("air control"): keeps the screen orientation and the state of
 * the connection the permission screens set up. Streaming the screen to the controlling side is
 * not part of this build: the calls are recorded and logged.
 */
public class PhoneController implements OnChannelListener {
    public static final String TAG = "AirControl--PhoneController:";
    public static final String SP_KEY_ONE_KEY = "air_control_one_key";
    public static final String HAS_UNUSUAL_PUSH_PERMISSIONS_TAG = "has_unusual_push_permissions";
    private static volatile int orientation;
    private static volatile boolean portrait = true;

    public final IChannel channel;
    public volatile Object connectInfo;
    public volatile long streamDeviceId = -1;
    public volatile String serialPcDeviceId;

    public PhoneController(IChannel channel) {
        this.channel = channel;
    }

    public static void updateOrientation(int value) {
        orientation = value;
        portrait = value == 0 || value == 2;
    }

    public static int getOrientation() {
        return orientation;
    }

    public static boolean isPortrait() {
        return portrait;
    }

    public static void setPortrait(boolean value) {
        portrait = value;
    }

    /** The permission screen finished for a connect request (ConnectPhoneInfo). */
    public void connectPhone(Object info) {
        connectInfo = info;
        AppLogger.log(TAG, "connectPhone %s", info);
    }

    public void startStream(long deviceId, boolean professional) {
        streamDeviceId = deviceId;
        AppLogger.log(TAG, "startStream deviceId=%s professional=%s", deviceId, professional);
    }

    public void notifyPermissionChanged(long deviceId) {
        AppLogger.log(TAG, "notifyPermissionChanged deviceId=%s", deviceId);
    }

    /** The user refused the connect request of deviceId. */
    public void rejectConnect(long deviceId) {
        connectInfo = null;
        AppLogger.log(TAG, "rejectConnect deviceId=%s", deviceId);
    }

    public void onSerialNoReported(String pcDeviceId) {
        serialPcDeviceId = pcDeviceId;
        AppLogger.log(TAG, "onSerialNoReported pc=%s", pcDeviceId);
    }

    public void release() {
        connectInfo = null;
        streamDeviceId = -1;
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onDisConnect(int code) {
        release();
    }

    @Override
    public void onReceive(MsgWrapper msgWrapper) {
    }
}
