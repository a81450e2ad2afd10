/*
 * Request fields: a uid and its token string.
 */
package com.prinono.cloud.core.server.entity;

public class AuthReq {
    public String uid;
    public String token;
}
