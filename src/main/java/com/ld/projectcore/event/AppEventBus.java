/*
 * Interface marked with EventBusInterface, declaring one Integer-valued method and one
 * Locale-valued method.
 */
package com.ld.projectcore.event;

import java.util.Locale;

import eventbus.EventBusInterface;

@EventBusInterface
public interface AppEventBus {

    public Integer gpingChange();

    public Locale onLocaleChange();

}
