/*
 * Request fields: a uid and an id held as text.
 */
package com.prinono.cloud.core.server.bean;

public class IDReq {
    public String uid;
    public String id;
}
