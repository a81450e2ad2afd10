/*
 * Request fields: a uid, a sourceid and an msid.
 */
package com.prinono.cloud.core.server.bean;

public class OpLogReqBean {
    public String uid;
    public String sourceid;
    public int msid;
}
