/*
 * Serializable VIP change notice. The two-argument constructor fills only id and changeType,
 * leaving the text fields null and addTime zero.
 */
package com.ld.sdk.account.entry.vip;

/** A VIP change notice to show once. */
public class UserVipChangePopup implements java.io.Serializable {
    public int id;
    public int changeType;
    public String title;
    public String content;
    public String popupText;
    public int addTime;

    public UserVipChangePopup() {
    }

    public UserVipChangePopup(int id, int changeType) {
        this.id = id;
        this.changeType = changeType;
    }
}
