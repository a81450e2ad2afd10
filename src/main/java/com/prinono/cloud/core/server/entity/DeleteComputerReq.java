/*
 * Request fields: uid, devicename, rcmac and a numeric pcid.
 */
package com.prinono.cloud.core.server.entity;

public class DeleteComputerReq {
    public String uid;
    public String devicename;
    public String rcmac;
    public int pcid;
}
