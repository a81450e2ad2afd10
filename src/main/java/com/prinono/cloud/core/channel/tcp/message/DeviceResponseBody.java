package com.prinono.cloud.core.channel.tcp.message;

/** Server notice 10004: this phone was frozen (2) or signed out (1). */
public class DeviceResponseBody {
    public int changeType;
    public long residuetime;
    public String recoveryMsg = "";
}
