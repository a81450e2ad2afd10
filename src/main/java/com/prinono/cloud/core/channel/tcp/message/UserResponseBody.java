package com.prinono.cloud.core.channel.tcp.message;

/** Server notice 10007: the user's name (1), password (3) changed or the account was cancelled (6). */
public class UserResponseBody {
    public int changeType;
    public String portrait = "";
    public String username = "";

    @Override
    public String toString() {
        return "{changeType=" + changeType + ", username=" + username + "}";
    }
}
