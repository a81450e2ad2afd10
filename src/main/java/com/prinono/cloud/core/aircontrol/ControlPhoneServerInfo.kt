package com.prinono.cloud.core.aircontrol

import app.stream.StreamEventHandler

import java.io.Serializable

/**
 * 用于缓存云真机推流参数等信息
 */
data class ControlPhoneServerInfo(
    var fps: Int = -1, //帧率
    var bitrate: Int = -1, //比特率
    var maxSize: Int = -1,//最大边最大值

    var roomId: String = "", //房间号
    var videoStreamId: String = "", //推流ID
    var broadcastingId: String = "", //广播流ID
    var videoStreamIsPublish: Boolean = false, //推流流是否真正发布
    var broadcastingIsPublish: Boolean = false,//广播流是否真正发布
    var roomLoginState: StreamEventHandler.RoomLoginState = StreamEventHandler.RoomLoginState.CONNECTING,

) :
    Serializable {
    /**
     * roomLoginState becomes LOGGED_OUT, not the constructor's CONNECTING, so a cleared instance differs
     * from a new one.
     */
    fun clear() {
        fps = -1
        bitrate = -1
        maxSize = -1
        videoStreamId = ""
        broadcastingId = ""
        videoStreamIsPublish = false
        broadcastingIsPublish = false
        roomId = ""
        roomLoginState = StreamEventHandler.RoomLoginState.LOGGED_OUT
    }

    /**
     * Checks only the three ids. The fps, bitrate, publish flags and login state are not
     * considered.
     */
    fun isInit(): Boolean {
        return roomId.isNotEmpty() && videoStreamId.isNotEmpty() && broadcastingId.isNotEmpty()
    }
}
