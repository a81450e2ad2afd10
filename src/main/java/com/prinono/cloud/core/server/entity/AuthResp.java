/*
 * Holds a numeric appid and an appsign string, both serializable.
 */
package com.prinono.cloud.core.server.entity;

import java.io.Serializable;

/** Stream service credentials. */
public class AuthResp implements Serializable {
    public long appid;
    public String appsign;
}
