package com.bralavan.connect.pay.entry;

/**
 * One paid or presented VIP order (userVip/querySuccVipOrder). Times: createtime as
 * "yyyy-MM-dd'T'HH:mm:ss", effect* in seconds.
 */
public class PayRecord {
    public int ordertype;
    public int status;
    public int viptype;
    public String productkind = "";
    public String paymenttype;
    public String createtime;
    public long effectstarttime;
    public long effectendtime;

    @Override
    public String toString() {
        return "PayRecord{ordertype=" + ordertype + ", status=" + status + ", viptype=" + viptype + ", productkind='" + productkind
                + "', paymenttype='" + paymenttype + "', createtime='" + createtime + "'}";
    }
}
