/*
 * Request fields: a uid plus the sourceid and msid.
 */
package com.prinono.cloud.core.server.entity;

public class RecycleEumReq {
    public String uid;
    public String sourceid;
    public int msid;
}
