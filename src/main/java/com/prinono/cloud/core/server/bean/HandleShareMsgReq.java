/*
 * Request fields: the account uid, a numeric id and a status.
 */
package com.prinono.cloud.core.server.bean;

public class HandleShareMsgReq {
    public String uid;
    public int id;
    public int status;
}
