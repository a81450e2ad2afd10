package com.ld.projectcore.entity;

/**
 * The server's answer to the version check. update_type: 1 forced (the app exits unless it
 * updates), 2 warned on start, 3 offered only when the user checks.
 */
public class AppUpdateBean {
    public static final int TYPE_FORCED = 1;
    public static final int TYPE_WARN = 2;
    public static final int TYPE_CHECK = 3;

    public int version_code;
    public String version_name;
    public String update_content;
    public String download_url;
    public int update_type;

    public boolean isForcedUpdate() {
        return update_type == TYPE_FORCED;
    }

    public boolean isWarnUpdate() {
        return update_type == TYPE_WARN;
    }

    public boolean isCheckUpdate() {
        return update_type == TYPE_CHECK;
    }

    @Override
    public String toString() {
        return "AppUpdateBean{version_code=" + version_code + ", update_type=" + update_type + ", download_url='" + download_url + "'}";
    }
}
