package com.bralavan.connect.pay.entry;

/**
 * Outcome of one pay channel call. resultStatus uses the PayChannel status codes ("9000" = paid).
 */
public class PayResult {
    public String resultStatus;
    public String memo;
    public Object extra;

    public PayResult() {
    }

    public PayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public boolean isSuccessful() {
        return "9000".equals(resultStatus);
    }

    @Override
    public String toString() {
        return "PayResult{resultStatus='" + resultStatus + "', memo='" + memo + "', extra=" + extra + '}';
    }
}
