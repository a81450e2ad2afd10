/*
 * Serializable bundle of settings handed to the account SDK at init: ids, key and secret, file and
 * directory paths, server URLs, and the isAutoInit flag. All are public fields with no defaults.
 */
package com.ld.sdk.account.entry.info;

/** Settings given to the account SDK at init. */
public class InitInfo implements java.io.Serializable {
    public String gameId;
    public String channelId;
    public String sunChannelId;
    public String appKey;
    public String rootDir;
    public String channelFile;
    public String newAccountFile;
    public String hostUrl;
    public String welfareUrl;
    public String syncUrl;
    public String appSecret;
    public String channel;
    public String sunChannel;
    public boolean isAutoInit;
}
