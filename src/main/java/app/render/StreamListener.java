/*
 * Callback contract for one stream: its start, with stream and data-stream ids, view size,
 * rotation and preview state; received messages and commands with a code; quality changes per
 * stream id; and debug-state updates. The CODE_ integers are declared alongside it.
 */
package app.render;

import com.ld.cloud.core.LdMessage;

import state.PreviewState;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

import app.stream.DebugInfoData;

public interface StreamListener {
    int CODE_NONE = 0;
    int CODE_10001 = 10001;
    int CODE_10002 = 10002;
    int CODE_10003 = 10003;
    int CODE_10004 = 10004;
    int CODE_10005 = 10005;
    int CODE_20001 = 20001;
    int CODE_20002 = 20002;

    void onStreamStart(int code, String stream, String dataStream, int viewSizeW, int viewSizeH, int drawRotation, PreviewState previewState);

    void onMessageReceived(int code, LdMessage.Msg msg);

    void onCommandReceived(int code, LdMessage.Msg msg);

    void onQualityChanged(String streamID, ZegoStreamQualityLevel quality, ZegoStreamQualityLevel receiveQuality);

    void onStreamStateChanged(DebugInfoData debugInfoData);
}
