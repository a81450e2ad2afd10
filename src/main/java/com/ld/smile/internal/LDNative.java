package com.ld.smile.internal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Turns cache keys into fixed file/pref names (MD5 hex of the key). */
public final class LDNative {
    public static final LDNative INSTANCE = new LDNative();

    private LDNative() {
    }

    public String encrypt(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            return key;
        }
    }
}
