/*
 * Exposes one String channel, fetched from EventCenter.INSTANCE by its fixed key and cast to
 * LiveEvent<String>.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

public class EventDefineOfRoomEvent implements EventDefine {
    private EventDefineOfRoomEvent() {}

    public static LiveEvent<String> onRoomUserOpChange() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.core.room.event.RoomEvent$$onRoomUserOpChange", String.class, true, false);
    }
}
