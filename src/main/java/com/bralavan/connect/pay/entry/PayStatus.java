package com.bralavan.connect.pay.entry;

/**
 * State of a unified order; notifyStatus is "CALLBACK_SUCCESS" once the pay channel confirmed it.
 */
public class PayStatus {
    public long id;
    public String notifyStatus;

    @Override
    public String toString() {
        return "PayStatus{id=" + id + ", notifyStatus='" + notifyStatus + "'}";
    }
}
