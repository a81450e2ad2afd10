/*
 * Exposes five event channels: three carry a String, one carries a VideoConfigBean and one carries
 * nothing. Each accessor looks up its LiveEvent in EventCenter.INSTANCE by a fixed key and payload
 * class and casts the result.
 */
package com.quarevo.modular.eventbus.generated.events;

import event.EventDefine;
import app.event.LiveEvent;
import eventbus.EventCenter;

import com.prinono.cloud.core.aircontrol.bean.VideoConfigBean;

public class EventDefineOfPublishStream implements EventDefine {
    private EventDefineOfPublishStream() {}

    public static LiveEvent<String> adbRateAllowUsbDebug() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.PublishStream$$adbRateAllowUsbDebug", String.class, false, false);
    }

    public static LiveEvent<String> onConfigurationChanged() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.PublishStream$$onConfigurationChanged", String.class, false, false);
    }

    public static LiveEvent<String> onPageNameChange() {
        return (LiveEvent<String>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.PublishStream$$onPageNameChange", String.class, false, false);
    }

    /**
     * The payload type is Void, so null is the only value this channel can carry. This is also the
     * only accessor here whose first flag is true.
     */
    public static LiveEvent<Void> pushStreamSuccess() {
        return (LiveEvent<Void>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.PublishStream$$pushStreamSuccess", Void.class, true, false);
    }

    public static LiveEvent<VideoConfigBean> videoConfigChange() {
        return (LiveEvent<VideoConfigBean>) EventCenter.INSTANCE.get("com.prinono.cloud.core.aircontrol.event.PublishStream$$videoConfigChange", VideoConfigBean.class, false, false);
    }
}
