/*
 * Event-bus interface with one callback that returns a String.
 */
package com.prinono.cloud.core.room.event;

import eventbus.EventBusInterface;

@EventBusInterface
public interface RoomEvent {
    String onRoomUserOpChange();
}
