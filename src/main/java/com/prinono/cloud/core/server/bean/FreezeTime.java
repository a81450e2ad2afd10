package com.prinono.cloud.core.server.bean;

/** Seconds left of an account freeze. */
public class FreezeTime {
    public long residuetime;
}
