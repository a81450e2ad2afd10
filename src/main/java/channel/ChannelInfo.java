/*
 * Recording control for one device. Each command builds an OperateRecordReq, and send() wraps it
 * in a Msg for a player window index and sends it over the LinkCoreManager channel with a 15 s
 * timeout. Replies are handed to the main thread. Successful record or execute commands, and
 * OperateRecordNotify messages, update the per-window RecordStatus map and then notify every
 * listener. A successful list reply replaces the cached record files.
 */
package channel;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;
import com.prinono.cloud.core.control.record.RecordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cloud.holder.LinkCoreManager;
import session.UserSession;

/**
 * Recording on one device (channel id = device id): record and execute commands for its player
 * windows go out as OperateRecordReq over the device channel; replies and OperateRecordNotify keep
 * each window's RecordStatus. Callbacks run on the main thread.
 */
public class ChannelInfo {
    /**
     * Query operate codes; applyState ignores anything above 15, so these never change a window's
     * status.
     */
    public static final int OP_LIST = 25;
    public static final int OP_GET_INFO = 26;

    public final String deviceId;
    public int index;
    /**
     * Window indexes attached to every merge request; a null list is stored as empty.
     */
    public List<Integer> mergeIndexes = new ArrayList<>();
    /**
     * Keyed by window index. Entries are created on first read and never removed.
     */
    private final Map<Integer, RecordStatus> statuses = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so a listener can remove itself while notifyStatus is iterating.
     */
    private final List<RecordStatusListener> listeners = new CopyOnWriteArrayList<>();
    private List<MergeFile> recordFiles = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public ChannelInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMergeIndexes(List<Integer> indexes) {
        mergeIndexes = indexes == null ? new ArrayList<>() : indexes;
    }

    public RecordStatus getRecordStatus(int index) {
        // An unknown window gets a new idle status (state 0, empty ids) that stays in the map, so
        // later reads and notifications share the same object.
        RecordStatus status = statuses.get(index);
        if (status == null) {
            status = new RecordStatus();
            statuses.put(index, status);
        }
        return status;
    }

    /** The windows running the execution named code. */
    public List<Integer> getIndexes(String code) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, RecordStatus> e : statuses.entrySet()) {
            int state = e.getValue().state;
            // States 12 to 14 are executing, paused and resumed. For example, a window in state 15
            // (finished) with a matching code is left out.
            if (e.getValue().code.equals(code) && state >= 12 && state <= 14) list.add(e.getKey());
        }
        return list;
    }

    public List<MergeFile> getRecordFiles() {
        return recordFiles;
    }

    public void addRecordStatusListener(RecordStatusListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeRecordStatusListener(RecordStatusListener listener) {
        listeners.remove(listener);
    }

    /** Record (1..4) or execute (11..14) command for the window at index; fileId names the file run. */
    public void sendRecordCommand(int operate, int index, String fileId, MergeCallback callback) {
        // A null fileId is sent as "" because protobuf setters reject null.
        send(index, req(operate).setFileId(fileId == null ? "" : fileId), (ok, rsp) -> {
            // Local state changes only after the device accepts. For example, operate 12 with
            // fileId "a" sets the state to 12, sets fileId and code to "a", and resets
            // executeTimes.
            if (ok) applyState(index, operate, fileId);
            if (callback != null) callback.onResult(ok);
        });
    }

    public void sendRecordInfo(int operate, int index, String fileId, RecordInfo info, MergeCallback callback) {
        send(index, req(operate).setFileId(fileId).setRecordInfo(new Gson().toJson(info)), (ok, rsp) -> {
            if (callback != null) callback.onResult(ok);
        });
    }

    public void sendRenameCommand(int operate, int index, String fileId, String name, MergeCallback callback) {
        send(index, req(operate).setFileId(fileId).setName(name), (ok, rsp) -> {
            if (callback != null) callback.onResult(ok);
        });
    }

    /** Merges the files (id → delay, in order) into a new recording. */
    public void merge(int operate, int index, Map<String, Integer> files, MergeCallback callback) {
        LdMessage.OperateRecordReq.Builder req = req(operate).addAllIndexes(mergeIndexes);
        for (Map.Entry<String, Integer> e : files.entrySet()) {
            // A null delay is sent as 0. Items follow the map's iteration order, so the order is
            // kept only if the caller passes an ordered map.
            req.addMergeFiles(LdMessage.RecordMergeItem.newBuilder().setFileId(e.getKey()).setDelay(e.getValue() == null ? 0 : e.getValue()));
        }
        send(index, req, (ok, rsp) -> {
            if (callback != null) callback.onResult(ok);
        });
    }

    public void fetchRecordFiles(int index, RecordListCallback callback) {
        send(index, req(OP_LIST), (ok, rsp) -> {
            if (ok) {
                List<MergeFile> files = new ArrayList<>();
                for (LdMessage.RecordFile f : rsp.getOperateRecordRsp().getFilesList()) {
                    MergeFile file = new MergeFile();
                    file.fileId = f.getFileId();
                    file.fileName = f.getFileName();
                    file.createTime = f.getCreateTime();
                    files.add(file);
                }
                // Only a successful reply replaces the cache. On failure the callback gets null
                // and the earlier list stays.
                recordFiles = files;
            }
            if (callback != null) callback.callback(ok ? recordFiles : null);
        });
    }

    public void fetchRecordInfo(int index, String fileId, RecordInfoCallback callback) {
        send(index, req(OP_GET_INFO).setFileId(fileId), (ok, rsp) -> {
            RecordInfo info = null;
            if (ok) {
                String json = rsp.getOperateRecordRsp().getRecordInfo();
                // An empty info string yields a default RecordInfo, so a successful reply never
                // gives the callback null.
                info = json.isEmpty() ? new RecordInfo() : new Gson().fromJson(json, RecordInfo.class);
            }
            if (callback != null) callback.onResult(info);
        });
    }

    /** OperateRecordNotify from the device (StreamMediaController.onReceive). */
    public void onRecordNotify(LdMessage.Msg msg) {
        LdMessage.OperateRecordNotify notify = msg.getOperateRecordNotify();
        // The window comes from the message's own index, not from this object's index field.
        int idx = msg.getUniIndexEmu();
        // Posted so status writes and listener calls happen on the main thread, like the command
        // replies.
        main.post(() -> {
            RecordStatus status = getRecordStatus(idx);
            status.state = notify.getState();
            status.fileId = notify.getFileId();
            status.code = notify.getCode();
            status.duration = notify.getDuration();
            status.executeTimes = notify.getExecuteTimes();
            notifyStatus(idx);
        });
    }

    private void applyState(int idx, int operate, String fileId) {
        // Codes above 15, such as OP_LIST (25) and OP_GET_INFO (26), leave the status unchanged
        // and notify no one.
        if (operate > 15) return;
        RecordStatus status = getRecordStatus(idx);
        status.state = operate;
        // Starting a recording (operate 2) resets the count of recorded seconds.
        if (operate == 2) status.duration = 0;
        if (operate == 12) {
            status.fileId = fileId == null ? "" : fileId;
            status.code = status.fileId;
            status.executeTimes = 0;
        }
        notifyStatus(idx);
    }

    private void notifyStatus(int idx) {
        RecordStatus status = getRecordStatus(idx);
        for (RecordStatusListener l : listeners) l.onRecordStatusChanged(idx, status);
    }

    private static LdMessage.OperateRecordReq.Builder req(int operate) {
        return LdMessage.OperateRecordReq.newBuilder().setOperate(operate);
    }

    private interface Reply {
        void onReply(boolean ok, LdMessage.Msg rsp);
    }

    private void send(int index, LdMessage.OperateRecordReq.Builder body, Reply reply) {
        MsgRequest request = new MsgRequest();
        request.channelId = deviceId;
        request.msgBody = LdMessage.Msg.newBuilder().setType(LdMessage.Msg.Type.OperateRecordReq).setUid(UserSession.getUid())
                .setDeviceID(UserSession.getDeviceId()).setUniIndexEmu(index).setOperateRecordReq(body).build();
        request.timeout = 15000;
        request.listener = w -> {
            // A reply that is not an LdMessage.Msg is treated as absent and passed to isMsgSuccess
            // as null.
            LdMessage.Msg rsp = w.msg instanceof LdMessage.Msg ? (LdMessage.Msg) w.msg : null;
            boolean ok = MsgWrapper.isMsgSuccess(w.error, rsp);
            // Moves to the main thread, so every Reply, and the status changes and callbacks it
            // triggers, runs there.
            main.post(() -> reply.onReply(ok, rsp));
        };
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }
}
