/*
 * Home-screen events marked with EventBusInterface; each method names an event, and its return
 * type is the type of value that event carries.
 */
package com.prinono.cloud.view.home;

import app.device.Device;

import com.prinono.cloud.core.device.Player;

import eventbus.EventBusInterface;

@EventBusInterface
public interface HomeEventBus {

    Integer scanDeviceOnline();

    String newDeviceOnline();

    Player playerRoomInfoChange();

    Integer selectTab();

    String showDeviceDropList();

    Device modifyDeviceName();

    Integer createNewEmulator();
}
