/*
 * Event-bus interface declaring three callbacks: air-control connect result, air-control screen
 * state, and rotation text.
 */
package com.prinono.cloud.core.phone2phone;

import com.ld.cloud.core.LdMessage;

import eventbus.EventBusInterface;

@EventBusInterface
public interface Phone2PhoneEvent {

    LdMessage.AirControlConnectRes onAirControlConnectRes();

    LdMessage.AirControlScreenState onAirControlScreenState();

    String onRotationChanged();
}
