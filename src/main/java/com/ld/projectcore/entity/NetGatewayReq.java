package com.ld.projectcore.entity;

/**
 * Asks the server for the network gateway to use for a cloud phone.
 */
public class NetGatewayReq {
    public String deviceId;
    public String region;
}
