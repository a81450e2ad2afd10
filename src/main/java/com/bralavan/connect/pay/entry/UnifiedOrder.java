package com.bralavan.connect.pay.entry;

/**
 * The pay-side order made for an Order (pay/unified/create); its id is polled with pay/unified/query.
 */
public class UnifiedOrder {
    public long id;
    public String orderno;

    @Override
    public String toString() {
        return "UnifiedOrder{id=" + id + ", orderno='" + orderno + "'}";
    }
}
