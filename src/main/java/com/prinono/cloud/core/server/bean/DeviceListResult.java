/*
 * Gson maps the JSON keys pclist, grouplist and phonelist to three lists; pclist and phonelist
 * both hold UserDeviceBean entries.
 */
package com.prinono.cloud.core.server.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceListResult {

    @SerializedName("pclist")
    public List<UserDeviceBean> deviceList;

    @SerializedName(value = "grouplist")
    public List<GroupingRsp> groupList;
    @SerializedName(value = "phonelist")
    public List<UserDeviceBean> phonelist;

}
