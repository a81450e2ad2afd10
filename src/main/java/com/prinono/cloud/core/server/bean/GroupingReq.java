package com.prinono.cloud.core.server.bean;

import java.util.List;

/** A group call: the group, its new name or the players to add or remove. */
public class GroupingReq {
    public String uid;
    public int groupid;
    public String groupname;
    public List<?> mnqlist;
}
