/*
 * Picks the current device from a user device list and a group device list, restoring the choice
 * saved in preferences under keys built from a per-instance prefix. init must run first, because
 * it builds those keys and loads the saved id, type and first-run flag. selectUserDevice and
 * selectGroupDevice each try the saved id, then fall back to autoSelectDevice, which acts only
 * once both lists are set and no type is saved (-1). onDeviceOnline counts user devices found
 * offline and retries the automatic choice once all have been reported. setSelectDevice is the
 * only method that saves the chosen device.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;
import prefs.PrefsUtils;

public class DeviceSelector {

    public static final String TAG = "Device--DeviceSelector:";

    public static final String KEY_LAST_DEVICE_ID = "last_select_device_id";
    public static final String KEY_LAST_DEVICE_TYPE = "last_select_device_type";
    public static final String KEY_LAST_DEVICE_INIT = "last_select_device_init";

    /**
     * Keys are the prefix, an underscore and a constant; for prefix "cloud" the id key is
     * "cloud_last_select_device_id".
     */
    public String prefix;
    public String deviceIdKey;
    public String deviceTypeKey;
    
    public Device selectDevice;
    /**
     * Saved id and mode of the last chosen device; a type of -1 means nothing is saved and enables
     * automatic selection.
     */
    public String selectDeviceId;
    public int selectDeviceType;
    /**
     * False on the first init for a prefix and true on every later one, because the flag is read
     * before it is set to true.
     */
    public boolean initialized;

    /**
     * Both lists stay null until selectGroupDevice and selectUserDevice store them, and
     * autoSelectDevice does nothing until both are set.
     */
    public List<Device> groupDeviceList;
    public List<Device> userDeviceList;
    /**
     * Holds devices that onDeviceOnline reported as not online; its size is compared with the user
     * list size.
     */
    public List<Device> checkedOnlineDevices = new ArrayList<>();

    /**
     * Matches the saved id against the given list and sets the selection without saving it again;
     * with no match it returns null and keeps the previous selection.
     */
    public Device restoreLastSelected(List<Device> deviceList) {
        Logger2.formatAndLog(TAG, "getLastSelectedDevice mSelectDeviceId ==> " + selectDeviceId);
        for (Device d : deviceList) {
            if (d.deviceId.equals(selectDeviceId)) {
                selectDevice = d;
                Logger2.formatAndLog(TAG, "getLastSelectedDevice mSelectDeviceId ==> " + selectDevice.describe());
                return selectDevice;
            }
        }
        return null;
    }

    public Device getSelectDevice() {
        return selectDevice;
    }

    public void init(String prefix) {
        this.prefix = prefix;
        deviceIdKey = this.prefix + "_" + KEY_LAST_DEVICE_ID;
        deviceTypeKey = this.prefix + "_" + KEY_LAST_DEVICE_TYPE;
        String deviceInitKey = this.prefix + "_" + KEY_LAST_DEVICE_INIT;
        selectDeviceId = PrefsUtils.getString(deviceIdKey, "");
        selectDeviceType = PrefsUtils.getInt(deviceTypeKey, -1);
        initialized = PrefsUtils.getBoolean(deviceInitKey, false);
        // Stored only after the old value has been read, so the next init under this prefix
        // reports true.
        PrefsUtils.putBoolean(deviceInitKey, true);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean hasSelectDevice() {
        return selectDevice != null;
    }

    /**
     * Only with no saved type: an empty user list takes the first group device (saved) and returns
     * true even if the group list is also empty; otherwise the first user device is taken,
     * unsaved, once every user device has been checked. Example: 3 user devices and 2 checked
     * returns false; the third check selects the first user device.
     */
    public final boolean autoSelectDevice() {
        if (userDeviceList != null && groupDeviceList != null) {
            Logger2.formatAndLog(TAG, "selectDevice mCheckOnlineDeviceList:%s mUserDeviceList:%s",
                    checkedOnlineDevices.size(), userDeviceList.size());
            if (selectDeviceType == -1) {
                if (userDeviceList.isEmpty()) {
                    if (!groupDeviceList.isEmpty()) {
                        selectDevice = groupDeviceList.get(0);
                        setSelectDevice(selectDevice);
                    }
                    return true;
                } else if (checkedOnlineDevices.size() == userDeviceList.size()) {
                    selectDevice = userDeviceList.get(0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false at once if a device is already selected, so an earlier choice is never
     * replaced.
     */
    public boolean selectGroupDevice(List<Device> groupDeviceList) {
        if (selectDevice != null) {
            Logger2.formatAndLog(TAG, "selectGroupDevice 1 ==> " + selectDevice);
            return false;
        }
        this.groupDeviceList = groupDeviceList;
        // Type 3 is the mode saved for a group device; a miss clears the saved id and type so that
        // autoSelectDevice can choose.
        if (selectDeviceType == 3) {
            for (Device d : groupDeviceList) {
                if (d.deviceId.equals(selectDeviceId)) {
                    selectDevice = d;
                    Logger2.formatAndLog(TAG, "selectGroupDevice 2 ==> " + selectDevice);
                    return true;
                }
            }
            if (selectDevice == null) {
                selectDeviceType = -1;
                selectDeviceId = "";
            }
        }
        boolean b = autoSelectDevice();
        Logger2.formatAndLog(TAG, "selectGroupDevice 3 ==> ret: %s", b);
        return b;
    }

    /**
     * Keeps the current device if it is in mode three, or in mode one and online; otherwise looks
     * for the saved id in the list.
     */
    public Device selectOnlineDevice(List<Device> deviceList) {
        Logger2.formatAndLog(TAG, "selectOnlineDevice mSelectDeviceId ==> " + (selectDevice == null ? "" : selectDevice.describe()));
        if (selectDevice != null) {
            Logger2.formatAndLog(TAG, "selectOnlineDevice1 mSelectDevice ==> " + selectDevice.describe());
            if (selectDevice.isModeThree()) {
                return selectDevice;
            } else if (selectDevice.isModeOne() && selectDevice.isOnline) {
                return selectDevice;
            }
        }
        boolean online = false;
        // While searching for the saved id, also records whether any other device in the list is
        // online in mode one.
        for (Device d : deviceList) {
            if (d.deviceId.equals(selectDeviceId)) {
                Logger2.formatAndLog(TAG, "selectOnlineDevice2 mSelectDevice ==> " + (selectDevice == null ? "" : selectDevice.describe()));
                if (d.isModeThree()) {
                    setSelectDevice(d);
                    return d;
                } else if (d.isModeOne() && d.isOnline) {
                    setSelectDevice(d);
                    return d;
                }
            } else if (d.isModeOne() && d.isOnline) {
                online = true;
            }
        }
        // With no other device online in mode one, the saved device is returned whatever its
        // state.
        if (!online) {
            for (Device d : deviceList) {
                if (d.deviceId.equals(selectDeviceId)) {
                    Logger2.formatAndLog(TAG, "selectOnlineDevice3 mSelectDevice ==> " + (selectDevice == null ? "" : selectDevice.describe()));
                    setSelectDevice(d);
                    return d;
                }
            }
        }
        // Falls back to the first device, whatever its state; on an empty list get throws, the
        // error is logged, and the previous selection (possibly null) is returned.
        try {
            setSelectDevice(deviceList.get(0));
        } catch (Throwable e) {
            Logger2.formatAndLog(TAG, "selectOnlineDevice mSelectDevice: %s e: %s", selectDeviceId, e);
        }
        return selectDevice;
    }

    /**
     * Needs userDeviceList to be set by selectUserDevice first. With no selection and no saved
     * type, an online device is selected at once, unsaved; an offline one is counted toward the
     * check.
     */
    public boolean onDeviceOnline(Device device) {
        if (selectDevice != null) {
            return false;
        }
        if (selectDeviceType == -1) {
            if (device.isOnline) {
                selectDevice = device;
                return true;
            } else {
                checkedOnlineDevices.add(device);
                Logger2.formatAndLog(TAG, "selectOnlineDevice mCheckOnlineDeviceList: %s mUserDeviceList: %s",
                        checkedOnlineDevices.size(), userDeviceList.size());
            }
            if (checkedOnlineDevices.size() == userDeviceList.size()) {
                return autoSelectDevice();
            }
        }
        return false;
    }

    public boolean selectUserDevice(List<Device> deviceList) {
        if (selectDevice != null) {
            Logger2.formatAndLog(TAG, "selectUserDevice 1 ==> " + selectDevice);
            return false;
        }
        this.userDeviceList = deviceList;
        // Type 1 is the mode saved for a user device; unlike selectGroupDevice, a match here
        // returns false.
        if (selectDeviceType == 1) {
            for (Device d : deviceList) {
                if (d.deviceId.equals(selectDeviceId)) {
                    selectDevice = d;
                    Logger2.formatAndLog(TAG, "selectUserDevice 2 ==> " + selectDevice);
                    return false;
                }
            }
            if (selectDevice == null) {
                selectDeviceType = -1;
                selectDeviceId = "";
            }
        }
        boolean b = autoSelectDevice();
        Logger2.formatAndLog(TAG, "selectUserDevice 3 ==> ret: %s", b);
        return b;
    }

    /**
     * A non-null device is saved to preferences and to the id and type fields; null deletes the
     * saved keys but leaves the fields unchanged.
     */
    public void setSelectDevice(Device currDevice) {
        selectDevice = currDevice;
        if (currDevice != null) {
            PrefsUtils.putString(deviceIdKey, currDevice.deviceId);
            PrefsUtils.putInt(deviceTypeKey, currDevice.mode);
            selectDeviceId = currDevice.deviceId;
            selectDeviceType = currDevice.mode;
            Logger2.formatAndLog(TAG, "setSelectDevice: " + currDevice.deviceId + " type: " + currDevice.mode);
        } else {
            PrefsUtils.remove(deviceIdKey);
            PrefsUtils.remove(deviceTypeKey);
        }
    }

}
