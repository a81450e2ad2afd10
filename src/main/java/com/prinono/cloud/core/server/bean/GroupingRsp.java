/*
 * Holds num, groupid, owneruid and groupname for one group entry; toString prints all four,
 * quoting only the string fields.
 */
package com.prinono.cloud.core.server.bean;

public class GroupingRsp {
    public int num;
    public int groupid;
    public String owneruid;
    public String groupname;

    @Override
    public String toString() {
        return "GroupingRsp{" +
                "num=" + num +
                ", groupid=" + groupid +
                ", owneruid='" + owneruid + '\'' +
                ", groupname='" + groupname + '\'' +
                '}';
    }
}
