package com.ld.projectcore.entity;

/**
 * The gateway the server recommends: its address and port.
 */
public class NetGatewayResp {
    public String ip;
    public int port;
}
