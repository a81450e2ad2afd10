/*
 * Exposes three event channels whose payloads are two nested LdMessage types and a String. Each
 * accessor fetches its LiveEvent from EventCenter.INSTANCE by key and payload class and casts it
 * to that type. Here both flags are false, unlike the channels in EventDefineOfAppEventBus.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

import com.ld.cloud.core.LdMessage;

public class EventDefineOfPhone2PhoneEvent implements EventDefine {
    private EventDefineOfPhone2PhoneEvent() {}

    /**
     * The nested message class is passed as a class literal, so EventCenter receives the exact
     * payload type alongside the key.
     */
    public static LiveEvent<LdMessage.AirControlConnectRes> onAirControlConnectRes() {
        return (LiveEvent<LdMessage.AirControlConnectRes>) EventCenter.INSTANCE.get("com.prinono.cloud.core.phone2phone.Phone2PhoneEvent$$onAirControlConnectRes", LdMessage.AirControlConnectRes.class, false, false);
    }

    public static LiveEvent<LdMessage.AirControlScreenState> onAirControlScreenState() {
        return (LiveEvent<LdMessage.AirControlScreenState>) EventCenter.INSTANCE.get("com.prinono.cloud.core.phone2phone.Phone2PhoneEvent$$onAirControlScreenState", LdMessage.AirControlScreenState.class, false, false);
    }

    public static LiveEvent<String> onRotationChanged() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.core.phone2phone.Phone2PhoneEvent$$onRotationChanged", String.class, false, false);
    }
}
