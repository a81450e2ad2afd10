/*
 * Exposes a single payload-free channel: its LiveEvent<Void> is fetched from EventCenter.INSTANCE
 * by key, with flags true then false.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

public class EventDefineOfRefreshListener implements EventDefine {
    private EventDefineOfRefreshListener() {}

    public static LiveEvent<Void> connectPhoneRefresh() {
        return (LiveEvent<Void>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.RefreshListener$$connectPhoneRefresh", Void.class, true, false);
    }
}
