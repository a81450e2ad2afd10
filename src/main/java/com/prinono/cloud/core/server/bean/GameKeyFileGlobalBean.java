/*
 * Plain holder for one config key, its value and language.
 */
package com.prinono.cloud.core.server.bean;

public class GameKeyFileGlobalBean {

    int id;
    public String configKey;
    public String configValue;
    public String language;
}
