/*
 * Exposes seven event channels, each as a static accessor. Every accessor passes
 * EventCenter.INSTANCE a fixed string key, its payload class and two flags, and casts the returned
 * object to a LiveEvent of that payload type. Payloads are Integer, String, Device or Player. In
 * every accessor here the flags are true then false.
 */
package com.quarevo.modular.eventbus.generated.events;

import app.device.Device;
import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

import com.prinono.cloud.core.device.Player;

public class EventDefineOfHomeEventBus implements EventDefine {
    /**
     * The private constructor keeps the class from being instantiated; it exists only for its
     * static accessors.
     */
    private EventDefineOfHomeEventBus() {}

    public static LiveEvent<Integer> createNewEmulator() {
        return (LiveEvent<Integer>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$createNewEmulator", Integer.class, true, false);
    }

    /**
     * The key string, not the method name, is what selects the channel, so renaming a method
     * leaves the key it passes unchanged.
     */
    public static LiveEvent<Device> modifyDeviceName() {
        return (LiveEvent<Device>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$modifyDeviceName", Device.class, true, false);
    }

    public static LiveEvent<String> newDeviceOnline() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$newDeviceOnline", String.class, true, false);
    }

    public static LiveEvent<Player> playerRoomInfoChange() {
        return (LiveEvent<Player>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$playerRoomInfoChange", Player.class, true, false);
    }

    public static LiveEvent<Integer> scanDeviceOnline() {
        return (LiveEvent<Integer>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$scanDeviceOnline", Integer.class, true, false);
    }

    public static LiveEvent<Integer> selectTab() {
        return (LiveEvent<Integer>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$selectTab", Integer.class, true, false);
    }

    public static LiveEvent<String> showDeviceDropList() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.view.home.HomeEventBus$$showDeviceDropList", String.class, true, false);
    }
}
