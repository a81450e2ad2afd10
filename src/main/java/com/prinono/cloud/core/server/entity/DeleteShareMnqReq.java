/*
 * Request fields: uid, sourceid, msid and a shareuid.
 */
package com.prinono.cloud.core.server.entity;

public class DeleteShareMnqReq {
    public String uid;
    public String sourceid;
    public int msid;
    public String shareuid;
}
