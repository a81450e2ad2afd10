/*
 * Gives typed access to two event channels. Each method asks EventCenter.INSTANCE for the
 * LiveEvent stored under a fixed "owner$$name" key with its payload class, then casts the result
 * to the matching generic type.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

import java.util.Locale;

public class EventDefineOfAppEventBus implements EventDefine {
    private EventDefineOfAppEventBus() {}

    public static LiveEvent<Integer> gpingChange() {
        return (LiveEvent<Integer>) EventCenter.INSTANCE.get("com.ld.projectcore.event.AppEventBus$$gpingChange", Integer.class, true, false);
    }

    public static LiveEvent<Locale> onLocaleChange() {
        return (LiveEvent<Locale>) EventCenter.INSTANCE.get("com.ld.projectcore.event.AppEventBus$$onLocaleChange", Locale.class, true, false);
    }
}
