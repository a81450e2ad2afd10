/*
 * Serializable carrier of one game role report. Every field is a public String, so numeric values
 * such as level, money and power arrive as text.
 */
package com.ld.sdk.account.entry.info;

/** A game role report. */
public class GameInfo implements java.io.Serializable {
    public String gameId;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public String level;
    public String partyName;
    public String money;
    public String roleType;
    public String vipLevel;
    public String powerNum;
}
