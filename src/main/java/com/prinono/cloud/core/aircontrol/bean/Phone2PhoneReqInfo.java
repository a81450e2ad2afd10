package com.prinono.cloud.core.aircontrol.bean;

import android.text.TextUtils;

/** The streams another phone opened for this one to control it, and its screen size. */
public class Phone2PhoneReqInfo {
    public String roomId = "";
    public String videoStreamId = "";
    public String msgStreamId = "";
    public String controlStreamId = "";
    public int phoneScreenWidth;
    public int phoneScreenHeight;

    /** The room and all three streams are known. */
    public boolean isComplete() {
        return !TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(videoStreamId) && !TextUtils.isEmpty(msgStreamId)
                && !TextUtils.isEmpty(controlStreamId);
    }
}
