package com.prinono.cloud.core.server.bean;

/** A key-config file: configKey is its URL, configValue its MD5. */
public class GameKeyFileBean {
    public String configKey;
    public String configValue;
}
