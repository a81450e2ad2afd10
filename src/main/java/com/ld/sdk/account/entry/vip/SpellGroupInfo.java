/*
 * Serializable group-buy with its code, status, total size and member list.
 */
package com.ld.sdk.account.entry.vip;

/** A group-buy. */
public class SpellGroupInfo implements java.io.Serializable {
    public String spellGroupCode;
    public int status;
    public int groupTotalNum;
    /**
     * Starts as an empty list, so a group whose member list was never set iterates with no
     * members.
     */
    public java.util.List<SpellGroupDetailList> spellGroupDetailList = new java.util.ArrayList<>();
}
