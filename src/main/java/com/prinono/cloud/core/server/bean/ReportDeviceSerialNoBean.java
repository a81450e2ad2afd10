/*
 * Carries uid, sourceid and serialno, set only by the constructor; the class offers no method to
 * read or change them.
 */
package com.prinono.cloud.core.server.bean;

public class ReportDeviceSerialNoBean {

    private String uid;
    private String sourceid;
    private String serialno;

    public ReportDeviceSerialNoBean(String uid, String sourceid, String serialno) {
        this.uid = uid;
        this.sourceid = sourceid;
        this.serialno = serialno;
    }
}
