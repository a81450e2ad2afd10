// Stand-in for a PC's recording service, answered through ChannelServer: keeps each phone's
// recordings (name, creation time, run settings as the app's JSON) in memory and answers the app's
// OperateRecordReq (see LdMessage.proto for the operate codes).
package server.channel;

import com.ld.cloud.core.LdMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;

public final class RecordStore {
    public static final class Rec {
        public String id, name, created, info = "";
    }

    /** Recordings per "<sourceid>/<phone index>". */
    public static final Map<String, List<Rec>> files = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1);

    private RecordStore() {
    }

    public static List<Rec> of(String sourceid, int index) {
        return files.computeIfAbsent(sourceid + "/" + index, k -> new ArrayList<>());
    }

    static Rec find(List<Rec> list, String id) {
        for (Rec r : list) if (r.id.equals(id)) return r;
        return null;
    }

    static Rec add(List<Rec> list, String prefix) {
        Rec r = new Rec();
        r.id = String.valueOf(IDS.getAndIncrement());
        r.name = prefix + "_" + r.id + ".record";
        r.created = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        list.add(r);
        return r;
    }

    static void answer(String sourceid, LdMessage.Msg req, LdMessage.Msg.Builder rsp) {
        LdMessage.OperateRecordReq op = req.getOperateRecordReq();
        List<Rec> list = of(sourceid, req.getUniIndexEmu());
        LdMessage.OperateRecordRsp.Builder out = LdMessage.OperateRecordRsp.newBuilder().setOperate(op.getOperate());
        rsp.setType(LdMessage.Msg.Type.OperateRecordRsp);
        synchronized (list) {
            Rec r = find(list, op.getFileId());
            switch (op.getOperate()) {
                case 1:
                    add(list, "Record");
                    break;
                case 12:
                case 21:
                case 23:
                case 24:
                case 26:
                    if (r == null) {
                        rsp.setErrorCode(LdMessage.ErrorCode.ERR_FileNotExist);
                        break;
                    }
                    if (op.getOperate() == 21) r.info = op.getRecordInfo();
                    if (op.getOperate() == 23) list.remove(r);
                    if (op.getOperate() == 24) {
                        if (op.getName().trim().isEmpty()) rsp.setErrorCode(LdMessage.ErrorCode.ERR_ParseError);
                        else r.name = op.getName().trim();
                    }
                    if (op.getOperate() == 26) out.setRecordInfo(r.info);
                    break;
                case 22:
                    if (op.getMergeFilesCount() < 2) rsp.setErrorCode(LdMessage.ErrorCode.ERR_ParseError);
                    else add(list, "Merge");
                    break;
                default:
                    break;
            }
            for (Rec f : list) {
                out.addFiles(LdMessage.RecordFile.newBuilder().setFileId(f.id).setFileName(f.name).setCreateTime(f.created));
            }
        }
        rsp.setOperateRecordRsp(out);
        StandInServer.log("record " + sourceid + "/" + req.getUniIndexEmu() + " op " + op.getOperate() + " " + op.getFileId() + " -> " + rsp.getErrorCode());
    }
}
