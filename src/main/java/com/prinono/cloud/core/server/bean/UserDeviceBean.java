/*
 * Serializable description of one device as returned by the server, with its ids, names, stream
 * ids, online status and two nested lists; Gson reads channel from either of two JSON keys.
 */
package com.prinono.cloud.core.server.bean;

import com.google.gson.annotations.SerializedName;
import com.prinono.cloud.core.server.entity.EumResp;
import com.prinono.cloud.core.server.entity.RoomInfoResp;

import java.io.Serializable;
import java.util.List;

public class UserDeviceBean implements Serializable {

    public int pcid;
    public String deviceUID;

    /**
     * Gson accepts sourceid or channel when reading and writes sourceid; if both keys appear, the
     * later one in the JSON wins.
     */
    @SerializedName(value = "sourceid", alternate = "channel")
    public String channel;
    public String devicename;
    public String devicetype;
    public String srcid;
    public String headportraiturl;
    public String username;
    public String rcmac;
    public String roomId;
    public String controlStreamId;
    public String bigStreamId;
    public String smallStreamId;
    public int status;//1 在线  2离线
    /**
     * Element types must also be Serializable, or Java-serializing a bean with a non-empty list
     * fails.
     */
    public List<EumResp> mnqsharelist;
    public List<RoomInfoResp> mnqroomlist;

    @Override
    public String toString() {
        // Leaves out devicetype, srcid, headportraiturl, username and mnqroomlist.
        return "UserDeviceBean{" +
                "pcid=" + pcid +
                ", deviceUID='" + deviceUID + '\'' +
                ", channel='" + channel + '\'' +
                ", devicename='" + devicename + '\'' +
                ", rcmac='" + rcmac + '\'' +
                ", roomId='" + roomId + '\'' +
                ", controlStreamId='" + controlStreamId + '\'' +
                ", bigStreamId='" + bigStreamId + '\'' +
                ", smallStreamId='" + smallStreamId + '\'' +
                ", status=" + status +
                ", mnqsharelist=" + mnqsharelist +
                '}';
    }
}
