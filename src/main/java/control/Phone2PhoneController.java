/*
 * Lets this phone control another phone: a connection request goes over the app's message channel,
 * and the streams go through the shared StreamClient. A caller typically calls requestConnection,
 * waits for the onAirControlConnectRes event, then calls loginRoom, starts the video, message and
 * control streams with the ids from that reply, sends touches and keys, and ends with stopStreams.
 * Every stream call looks up the client from LinkCoreManager again. The single instance keeps the
 * video listener between startPlayVideo and stopStreams.
 */
package control;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.aircontrol.bean.Phone2PhoneReqInfo;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfPhone2PhoneEvent;

import java.util.Locale;

import app.cloud.holder.LinkCoreManager;
import app.input.KeyEventSender;
import app.stream.StreamClient;
import app.stream.StreamEventHandler;
import session.UserSession;

/**
 * This phone controlling another phone of the account: the connection is asked for over the
 * app's channel; the other phone's video, message and control streams go through the stream SDK,
 * and touches and keys are sent on its control stream.
 */
public class Phone2PhoneController {
    /**
     * One shared instance, so videoListener belongs to whichever session started video last.
     */
    private static final Phone2PhoneController INSTANCE = new Phone2PhoneController();

    public static Phone2PhoneController getInstance() {
        return INSTANCE;
    }

    public StreamEventHandler.PlayerListener videoListener;

    /**
     * Looked up on each call instead of stored, so it always uses the client the user manager
     * holds now.
     */
    private StreamClient client() {
        return LinkCoreManager.getInstance().getUserManager().getStreamClientMgr();
    }

    /** Asks the phone for the connection; its answer (room, stream ids, screen) is posted as onAirControlConnectRes. */
    public void requestConnection(String deviceId) {
        MsgRequest request = new MsgRequest();
        // A fresh sequence number lets the channel match the reply to this request.
        request.reqId = MessageUtils.getNextSeq();
        request.channelId = deviceId;
        request.msgBody = LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.AirControlConnectReq)
                .setAirControlConnectReq(LdMessage.AirControlConnectReq.newBuilder().setDeviceName(Build.MODEL)).build();
        request.listener = wrapper -> {
            // Only a successful Msg reply is posted; errors and replies of other types are dropped
            // without notice.
            if (wrapper.msg instanceof LdMessage.Msg && MsgWrapper.isMsgSuccess(wrapper.error, (LdMessage.Msg) wrapper.msg)) {
                EventDefineOfPhone2PhoneEvent.onAirControlConnectRes().post(((LdMessage.Msg) wrapper.msg).getAirControlConnectRes());
            }
        };
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }

    public void closeConnection(String deviceId) {
        // Closing is sent as a text command through KeyEventSender, not on the control stream.
        KeyEventSender.send(deviceId, 0, "aircontrol --close " + deviceId);
    }

    public void loginRoom(String roomId) {
        client().login(roomId, null);
    }

    public void startPlayVideo(String roomId, String videoStreamId, StreamEventHandler.PlayerListener listener) {
        // Stored so that stopStreams can pass the same listener to stopPlay.
        videoListener = listener;
        client().startPlay(roomId, videoStreamId, listener);
    }

    public void startPlayMessage(String roomId, String msgStreamId) {
        // The message stream is subscribed to, but the data it receives is ignored.
        client().subscribe(roomId, msgStreamId, (streamId, data) -> { });
    }

    public void startPublishControl(String roomId, String controlStreamId) {
        client().startPublish(roomId, controlStreamId, null);
    }

    /** A touch on the view, as fractions of its size, on the control stream. */
    public void sendTouchEvent(MotionEvent event, View view, String roomId, String controlStreamId) {
        // A view that is not yet laid out has zero size; dividing by it would produce Infinity or
        // NaN, so the touch is dropped.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        // Coordinates are sent as fractions of the view, with four decimals: x 540 on a
        // 1080-pixel-wide view becomes 0.5000. Locale.US keeps a dot as the decimal separator.
        send(roomId, controlStreamId, String.format(Locale.US, "touch --action %d --x %.4f --y %.4f",
                event.getActionMasked(), event.getX() / view.getWidth(), event.getY() / view.getHeight()));
    }

    public void sendKeyCode(String roomId, String controlStreamId, LdMessage.AndroidKeyCode code) {
        // Sends the key's numeric protobuf value, not its name.
        send(roomId, controlStreamId, "keycode --code " + code.getNumber());
    }

    private void send(String roomId, String controlStreamId, String cmd) {
        // Wraps the text command in a CommandReq Msg and serializes it to protobuf bytes.
        byte[] data = LdMessage.Msg.newBuilder().setType(LdMessage.Msg.Type.CommandReq)
                .setCommandReq(LdMessage.CommandReq.newBuilder().setCmd(cmd)).build().toByteArray();
        // Sent as real-time sequential data on the room's control stream, without a callback for
        // the result.
        client().getSequentialDataManager(roomId).sendRealTimeSequentialData(data, controlStreamId, null);
    }

    public void setAudioMute(String videoStreamId, boolean mute) {
        client().mutePlayAudio(videoStreamId, mute);
    }

    public void stopStreams(Phone2PhoneReqInfo info) {
        StreamClient client = client();
        // Uses the stored videoListener, so this should pair with the last startPlayVideo call.
        client.stopPlay(info.roomId, info.videoStreamId, videoListener);
        client.unsubscribe(info.roomId, info.msgStreamId);
        client.stopPublish(info.roomId, info.controlStreamId, null);
        // Logout comes last, after play, subscribe and publish are stopped in the room.
        client.logout(info.roomId, null);
        // Clearing roomId marks the info as no longer tied to a room.
        info.roomId = "";
    }
}
