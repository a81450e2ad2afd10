/*
 * Exposes five event channels that all carry an EditMenuItem. Each accessor fetches its LiveEvent
 * from EventCenter.INSTANCE by a fixed key, with both flags false. Since the payload type is
 * shared, only the key tells the channels apart.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

import com.prinono.cloud.view.preview.menu.EditMenuItem;

public class EventDefineOfShortcutKeyUpDataEvent implements EventDefine {
    private EventDefineOfShortcutKeyUpDataEvent() {}

    /**
     * A listener picks the channel by accessor: a LiveEvent taken from saveCustomShortcutKey, for
     * example, is fetched under a different key from this one even though both carry EditMenuItem.
     */
    public static LiveEvent<EditMenuItem> deleteCustomShortcutKey() {
        return (LiveEvent<EditMenuItem>) EventCenter.INSTANCE.get("com.prinono.cloud.view.preview.menu.ShortcutKeyUpDataEvent$$deleteCustomShortcutKey", EditMenuItem.class, false, false);
    }

    public static LiveEvent<EditMenuItem> saveCustomGameCallMouseKey() {
        return (LiveEvent<EditMenuItem>) EventCenter.INSTANCE.get("com.prinono.cloud.view.preview.menu.ShortcutKeyUpDataEvent$$saveCustomGameCallMouseKey", EditMenuItem.class, false, false);
    }

    public static LiveEvent<EditMenuItem> saveCustomGameEditShortcutKey() {
        return (LiveEvent<EditMenuItem>) EventCenter.INSTANCE.get("com.prinono.cloud.view.preview.menu.ShortcutKeyUpDataEvent$$saveCustomGameEditShortcutKey", EditMenuItem.class, false, false);
    }

    public static LiveEvent<EditMenuItem> saveCustomGameShortcutKey() {
        return (LiveEvent<EditMenuItem>) EventCenter.INSTANCE.get("com.prinono.cloud.view.preview.menu.ShortcutKeyUpDataEvent$$saveCustomGameShortcutKey", EditMenuItem.class, false, false);
    }

    public static LiveEvent<EditMenuItem> saveCustomShortcutKey() {
        return (LiveEvent<EditMenuItem>) EventCenter.INSTANCE.get("com.prinono.cloud.view.preview.menu.ShortcutKeyUpDataEvent$$saveCustomShortcutKey", EditMenuItem.class, false, false);
    }
}
