package com.prinono.cloud.view.group;

/** One player to put in a group (rcmnq/addGroupMnq). */
public class GroupingUpdateInfo {
    public String channelid;
    public String mnqname;
    public int msid;
    public String rcmac;
}
