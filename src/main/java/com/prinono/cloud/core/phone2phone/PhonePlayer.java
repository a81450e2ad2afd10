package com.prinono.cloud.core.phone2phone;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.device.Player;

/**
 * A phone of the account that another phone controls; its device id is the phone's channel.
 */
public class PhonePlayer extends Player {
    public String devicesType;

    public String getPhoneId() {
        return deviceId;
    }

    public void setDevicesType(String devicesType) {
        this.devicesType = devicesType;
    }

    /** The server's devicetype: the LdMessage.DevicesType number as text. */
    public String getDevicesType() {
        return devicesType;
    }

    public boolean isAndroid() {
        return String.valueOf(LdMessage.DevicesType.TYPE_ANDROID_VALUE).equals(devicesType);
    }

    public boolean isIos() {
        return String.valueOf(LdMessage.DevicesType.TYPE_IOS_VALUE).equals(devicesType);
    }
}
