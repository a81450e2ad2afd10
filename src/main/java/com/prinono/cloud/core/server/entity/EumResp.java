package com.prinono.cloud.core.server.entity;

import java.io.Serializable;
import java.util.List;

/** One emulator (msid) on a PC and the accounts it is shared with. */
public class EumResp implements Serializable {
    public int mnqid;
    public int msid;
    public String mnqname;
    public String channel;
    public List<userShareBean> userShareList;

    public static class userShareBean implements Serializable {
        public String uid;
        public String username;
        public int isoperate;
    }
}
