/*
 * Caches the parameters of a cloud phone connect request. setDataFromLDMsg copies every request
 * field together with the response id. clear restores the constructor defaults except devicesType,
 * which keeps its last value.
 */
package com.prinono.cloud.core.aircontrol

import com.ld.cloud.core.LdMessage

import java.io.Serializable

/**
 * 用于缓存云真机连接信息
 */
data class ConnectPhoneInfo(
    var fps: Int = -1, //帧率
    var bitrate: Int = -1, //比特率
    var deviceID: Long = -1, //期望设备ID
    var deviceName: String = "",//期望设备Name
    var mode: Int = -1,
    var maxSize: Int = -1,//最大边最大值
    var responseId: Int = 0,
    var devicesType: LdMessage.DevicesType = LdMessage.DevicesType.TYPE_ANDROID
) :
    Serializable {
    fun clear() {
        fps = -1
        bitrate = -1
        deviceID = -1
        deviceName = ""
        mode = -1
        maxSize = -1
        responseId = 0
    }


    /**
     * The responseId is supplied by the caller rather than read from req.
     */
    fun setDataFromLDMsg(req: LdMessage.AirControlConnectReq, responseId: Int) {
        this.deviceID = req.deviceID
        this.deviceName = req.deviceName
        this.bitrate = req.bitrate
        this.fps = req.fps
        this.maxSize = req.maxSize
        this.mode = req.mode
        this.devicesType = req.devicesType
        this.responseId = responseId
    }

}
