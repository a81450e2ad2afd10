/*
 * Reply body of the SDK init call, carrying only a sid, which is read through getSid.
 */
package com.ld.smile.bean;

public class InitBean {
    private String sid;

    public String getSid() {
        return sid;
    }
}
